/*
 * Parcelable entity with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay in step and a parcelled instance adds no data. CREATOR lets the
 * platform rebuild single instances and arrays.
 */
package com.drametor.entities.footballdata.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubOfficial implements Parcelable {
    public ClubOfficial() {
    }

    public ClubOfficial(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ClubOfficial> CREATOR = new Creator<ClubOfficial>() {
        @Override
        public ClubOfficial createFromParcel(Parcel in) {
            return new ClubOfficial(in);
        }

        @Override
        public ClubOfficial[] newArray(int size) {
            return new ClubOfficial[size];
        }
    };
}
