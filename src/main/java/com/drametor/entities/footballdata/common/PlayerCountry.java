/*
 * Holds a player's country as an ISO code, country name and demonym, exposed through getters only.
 * It can be parcelled but is not Serializable. The Parcel constructor reads isoCode, country and
 * demonym in the order writeToParcel writes them, so any new field must go at the same position on
 * both sides.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerCountry implements Parcelable {
    String isoCode;
    String country;
    String demonym;

    public PlayerCountry() {
    }

    public PlayerCountry(Parcel in) {
        isoCode = in.readString();
        country = in.readString();
        demonym = in.readString();
    }

    public static final Creator<PlayerCountry> CREATOR = new Creator<PlayerCountry>() {
        @Override
        public PlayerCountry createFromParcel(Parcel in) {
            return new PlayerCountry(in);
        }

        @Override
        public PlayerCountry[] newArray(int size) {
            return new PlayerCountry[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getDemonym() {
        return demonym;
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(country);
        dest.writeString(demonym);
    }
}
