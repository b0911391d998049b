/*
 * Holds a show's stream URLs and moves them through a Parcel as one string list.
 */
package com.drametor.entities.footballdata.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A broadcaster's show of a fixture, with its stream URLs.
 */
public class TvShows implements Parcelable {

    public List<String> streamingURLs;

    public TvShows() {
    }

    public TvShows(Parcel in) {
        // A null list written by writeStringList comes back as null here, not as an empty list.
        streamingURLs = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(streamingURLs);
    }

    public static final Creator<TvShows> CREATOR = new Creator<TvShows>() {
        @Override
        public TvShows createFromParcel(Parcel in) {
            return new TvShows(in);
        }

        @Override
        public TvShows[] newArray(int size) {
            return new TvShows[size];
        }
    };
}
