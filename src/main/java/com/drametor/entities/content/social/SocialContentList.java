/*
 * Wraps one page of social content with a pagination string; equality and hashing look only at the
 * content list.
 */
package com.drametor.entities.content.social;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class SocialContentList<T> implements Serializable {
    public String pagination;
    public ArrayList<T> content;

    @Override
    public boolean equals(Object o) {
        if (o instanceof SocialContentList) {
            SocialContentList socialContentList = (SocialContentList) o;
            // Objects.equals treats two null content lists as equal.
            return Objects.equals(socialContentList.content, content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }
}
