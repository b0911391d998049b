/*
 * Describes a broadcaster with its abbreviation, country, name, link URL and TV shows, passes it
 * through a Parcel, and can pick out one streaming URL from the first show.
 */
package com.drametor.entities.footballdata.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Broadcaster implements Parcelable {
    public String abbreviation;
    public String country;
    public String name;
    public ArrayList<TvShows> tvShows;
    public String url;

    public Broadcaster() {
    }

    public Broadcaster(Parcel in) {
        abbreviation = in.readString();
        country = in.readString();
        name = in.readString();
        tvShows = in.createTypedArrayList(TvShows.CREATOR);
        // url is last in the stream, after tvShows, matching writeToParcel.
        this.url = in.readString();
    }


    public String getLinkUrl() {
        return url;
    }

    /**
     * Returns the first streaming URL of the first show, or null when tvShows is null or empty,
     * its first entry is null, or that show has no streaming URLs; e.g. shows with URLs
     * ["u1","u2"] and ["u3"] give "u1".
     */
    public String getStreamingURLs() {
        if (tvShows != null && tvShows.size() > 0 && tvShows.get(0) != null) {
            if (tvShows.get(0).streamingURLs != null && tvShows.get(0).streamingURLs.size() > 0) {
                return tvShows.get(0).streamingURLs.get(0);
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abbreviation);
        dest.writeString(country);
        dest.writeString(name);
        dest.writeTypedList(tvShows);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<Broadcaster> CREATOR = new Parcelable.Creator<Broadcaster>() {
        public Broadcaster createFromParcel(Parcel in) {
            return new Broadcaster(in);
        }

        public Broadcaster[] newArray(int size) {
            return new Broadcaster[size];
        }
    };
}
