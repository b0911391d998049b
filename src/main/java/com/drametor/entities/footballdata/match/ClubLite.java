/*
 * Holds a club's numeric id, abbreviation and name, and can travel either through Java
 * serialization or an Android Parcel. The Parcel path writes and reads the three fields in one
 * fixed order, which the constructor and writeToParcel must keep matching.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ClubLite implements Parcelable, Serializable {
    public int id;

    public String abbr;

    public String name;

    public ClubLite() {
    }

    /**
     * Reads id, abbr and name in exactly the order writeToParcel wrote them.
     */
    public ClubLite(Parcel in) {
        id = in.readInt();
        abbr = in.readString();
        name = in.readString();
    }

    public static final Creator<ClubLite> CREATOR = new Creator<ClubLite>() {
        @Override
        public ClubLite createFromParcel(Parcel in) {
            return new ClubLite(in);
        }

        @Override
        public ClubLite[] newArray(int size) {
            return new ClubLite[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(abbr);
        parcel.writeString(name);
    }
}
