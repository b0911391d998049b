/*
 * Holds an event's x and y pitch coordinates and moves them through a Parcel as two floats.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pitch position of an event.
 */
public class Location implements Parcelable {

    public float x;
    public float y;

    public Location() {
    }

    public Location(Parcel in) {
        // x is read first because it is written first; swapping the reads would mirror the
        // position across the diagonal without any error.
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
