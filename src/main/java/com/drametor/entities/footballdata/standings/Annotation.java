/*
 * Holds an annotation's type and destination strings, moved through a Parcel in that order or
 * through Java serialization.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Annotation of a standings entry; destination names where the position leads.
 */
public class Annotation implements Parcelable, Serializable {

    public String type;
    public String destination;

    public Annotation() {
    }

    public Annotation(Parcel in) {
        // Two strings in write order; a swap would not fail but would exchange type and
        // destination.
        type = in.readString();
        destination = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(destination);
    }

    public static final Creator<Annotation> CREATOR = new Creator<Annotation>() {
        @Override
        public Annotation createFromParcel(Parcel in) {
            return new Annotation(in);
        }

        @Override
        public Annotation[] newArray(int size) {
            return new Annotation[size];
        }
    };
}
