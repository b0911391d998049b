/*
 * Lightweight reference to another content item, made of three ints and two strings. It is both
 * Parcelable and Serializable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.drametor.entities.content.generic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContentReferenceItem implements Parcelable, Serializable {

    /**
     * Int fields default to 0 when Gson or the no-arg constructor leaves them unset.
     */
    public int genId;
    public int id;
    public String type;
    public String title;
    public int parentId;

    /**
     * This order must match writeToParcel exactly, since Parcel fields carry no names.
     */
    public ContentReferenceItem(Parcel in) {
        genId = in.readInt();
        id = in.readInt();
        type = in.readString();
        title = in.readString();
        parentId = in.readInt();
    }

    public ContentReferenceItem() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused because all fields are primitives or strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(genId);
        parcel.writeInt(id);
        parcel.writeString(type);
        parcel.writeString(title);
        parcel.writeInt(parentId);
    }

    public static final Creator<ContentReferenceItem> CREATOR = new Creator<ContentReferenceItem>() {
        @Override
        public ContentReferenceItem createFromParcel(Parcel in) {
            return new ContentReferenceItem(in);
        }

        @Override
        public ContentReferenceItem[] newArray(int size) {
            return new ContentReferenceItem[size];
        }
    };
}
