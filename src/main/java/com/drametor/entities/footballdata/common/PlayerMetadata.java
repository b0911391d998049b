/*
 * Holds a player's social links, homegrown flag, club debut and all-time stat offsets, parsed by
 * Gson and passed between components as a Parcel. Fields without SerializedName map to JSON keys
 * equal to their own names, which is why the URL fields keep their capitalised, underscored names.
 * The Parcel read order must match writeToParcel exactly.
 */
package com.drametor.entities.footballdata.common;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerMetadata implements Parcelable {
    public boolean homegrown;
    public String Facebook_url;
    public String Instagram_url;
    public String Twitter_url;
    public String Youtube_url;
    public String Google_url;
    public String Profile_url;

    /**
     * When a key is absent, Gson leaves these four int offsets at their default of 0.
     */
    @SerializedName("all-time-goals-offset")
    public int goalsOffset;

    @SerializedName("all-time-assists-offset")
    public int assistsOffset;

    @SerializedName("all-time-matches-offset")
    public int appearancesOffset;

    @SerializedName("all-time-saves-offset")
    public int savesOffset;

    @SerializedName("club-debut")
    public String debut;

    public PlayerMetadata() {
    }

    public PlayerMetadata(Parcel in) {
        // A boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        homegrown = in.readByte() != 0;
        Facebook_url = in.readString();
        Instagram_url = in.readString();
        Twitter_url = in.readString();
        Youtube_url = in.readString();
        Google_url = in.readString();
        Profile_url = in.readString();
        // The offsets are read as appearances, saves, goals, assists. This is not their
        // declaration order, but it is the order writeToParcel uses.
        appearancesOffset = in.readInt();
        savesOffset = in.readInt();
        goalsOffset = in.readInt();
        assistsOffset = in.readInt();
        debut = in.readString();
    }


    public static final Creator<PlayerMetadata> CREATOR = new Creator<PlayerMetadata>() {
        @Override
        public PlayerMetadata createFromParcel(Parcel in) {
            return new PlayerMetadata(in);
        }

        @Override
        public PlayerMetadata[] newArray(int size) {
            return new PlayerMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (homegrown ? 1 : 0));
        dest.writeString(Facebook_url);
        dest.writeString(Instagram_url);
        dest.writeString(Twitter_url);
        dest.writeString(Youtube_url);
        dest.writeString(Google_url);
        dest.writeString(Profile_url);
        dest.writeInt(appearancesOffset);
        dest.writeInt(savesOffset);
        dest.writeInt(goalsOffset);
        dest.writeInt(assistsOffset);
        dest.writeString(debut);
    }

    /**
     * Only the five social URLs count, and only by being non-null; Profile_url is not checked.
     */
    public boolean hasLinks() {
        return Facebook_url != null ||
                Instagram_url != null ||
                Twitter_url != null ||
                Youtube_url != null ||
                Google_url != null;
    }
}
