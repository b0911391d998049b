/*
 * Contract for a parcelable social post exposing an id, a link and a date.
 */
package com.drametor.entities.content.social;

import android.os.Parcelable;

import java.util.Date;

public interface SocialItem extends Parcelable {

    long getUniqueId();

    String getLink();

    Date getDate();
}
