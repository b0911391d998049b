/*
 * Holds a display name and first and last names as three strings, parcelled in that order, with a
 * getter for each.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person's names.
 */
public class PlayerName implements Parcelable {

    public String displayName;
    public String firstName;
    public String lastName;

    public PlayerName() {
    }

    public PlayerName(Parcel in) {
        // The order must match writeToParcel exactly; all three are strings, so a swap would not
        // fail, it would silently exchange names.
        displayName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    public static final Creator<PlayerName> CREATOR = new Creator<PlayerName>() {
        @Override
        public PlayerName createFromParcel(Parcel in) {
            return new PlayerName(in);
        }

        @Override
        public PlayerName[] newArray(int size) {
            return new PlayerName[size];
        }
    };
}
