/*
 * Holds one event entry of a SelriTia header's headerEvents or keyEvents array: ids, a title and a
 * subtitle. It is parcelled as id, title, subtitle, entryId, and the Parcel constructor reads them
 * back in that order. Serializable lets it travel inside the Serializable SelriTiaHeader.
 */
package com.drametor.entities.content.selritia;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelriTiaHeaderEvents implements Parcelable, Serializable {

    public int id;

    public String title;

    public String subtitle;

    public int entryId;


    public SelriTiaHeaderEvents() {

    }

    public SelriTiaHeaderEvents(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.entryId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.entryId);
    }

    /**
     * SelriTiaHeader passes this to createTypedArray to rebuild its event arrays.
     */
    public static final Creator<SelriTiaHeaderEvents> CREATOR = new Creator<SelriTiaHeaderEvents>() {
        @Override
        public SelriTiaHeaderEvents createFromParcel(Parcel source) {
            return new SelriTiaHeaderEvents(source);
        }

        @Override
        public SelriTiaHeaderEvents[] newArray(int size) {
            return new SelriTiaHeaderEvents[size];
        }
    };
}
