/*
 * Groups a birth date, birth country and place, moving them through a Parcel with the date and
 * country as nested parcelables.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Date and place of birth.
 */
public class PlayerBirth implements Parcelable {

    public TimeStampModel date;
    public PlayerCountry country;
    public String place;

    public PlayerBirth() {
    }

    public PlayerBirth(Parcel in) {
        // Same order as writeToParcel: date, country, place; a null date or country written comes
        // back as null.
        date = in.readParcelable(TimeStampModel.class.getClassLoader());
        country = in.readParcelable(PlayerCountry.class.getClassLoader());
        place = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(date, flags);
        dest.writeParcelable(country, flags);
        dest.writeString(place);
    }

    public static final Creator<PlayerBirth> CREATOR = new Creator<PlayerBirth>() {
        @Override
        public PlayerBirth createFromParcel(Parcel in) {
            return new PlayerBirth(in);
        }

        @Override
        public PlayerBirth[] newArray(int size) {
            return new PlayerBirth[size];
        }
    };
}
