/*
 * Holds one playlist entry, made of a label, a type string and a content item, and moves it
 * between Android components as a Parcel or through Java serialization.
 */
package com.drametor.entities.content.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;

import java.io.Serializable;

public class PlayListItemDetail implements Parcelable, Serializable {

    public String label;

    public ContentItem response;

    public String type;

    public PlayListItemDetail() {
    }

    public PlayListItemDetail(Parcel in) {
        label = in.readString();
        // writeParcelable records the concrete class, so a ContentItem subclass such as VideoItem
        // or PromoItem is rebuilt as that subclass; the ContentItem class loader must be able to
        // find it.
        response = in.readParcelable(ContentItem.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(response, flags);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayListItemDetail> CREATOR = new Creator<PlayListItemDetail>() {

        @Override
        public PlayListItemDetail createFromParcel(Parcel in) {
            return new PlayListItemDetail(in);
        }

        @Override
        public PlayListItemDetail[] newArray(int size) {
            return new PlayListItemDetail[size];
        }
    };

}
