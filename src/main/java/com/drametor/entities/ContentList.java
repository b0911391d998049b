/*
 * Generic page container pairing a page of items with page info; equality and hashing look only at
 * the item list, so pageInfo never affects them.
 */
package com.drametor.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class ContentList<T> implements Serializable {
    public ContentPageInfo pageInfo;
    public ArrayList<T> content;

    @Override
    public boolean equals(Object object) {
        // The raw cast means two lists with equal content are equal whatever their element type.
        return (object instanceof ContentList && Objects.equals(((ContentList) object).content, content));
    }

    @Override
    public int hashCode() {
        return Objects.hash(content);
    }
}
