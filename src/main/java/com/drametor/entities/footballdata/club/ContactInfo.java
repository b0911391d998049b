/*
 * Pairs a contact type with its info string for a club, rebuilt from a Parcel or through Java
 * serialization. The Parcel constructor reads type then info, the same order writeToParcel writes
 * them, and swapping either side would swap the two values.
 */
package com.drametor.entities.footballdata.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContactInfo implements Parcelable, Serializable {
    public String type;
    public String info;

    public ContactInfo() {
    }

    public ContactInfo(Parcel in) {
        type = in.readString();
        info = in.readString();
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(info);
    }
}
