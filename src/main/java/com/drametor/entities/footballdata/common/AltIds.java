/*
 * Wraps a team's alternate identifier, the opta string, for parcelling and serialization. There is
 * no no-argument constructor, so an instance needs either a value or a Parcel. Team treats any
 * non-null AltIds as having an opta id, even when the string inside is null.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AltIds implements Parcelable, Serializable {

    String opta;

    public AltIds(String opta) {
        this.opta = opta;
    }

    public AltIds(Parcel in) {
        opta = in.readString();
    }

    public static final Creator<AltIds> CREATOR = new Creator<AltIds>() {
        @Override
        public AltIds createFromParcel(Parcel in) {
            return new AltIds(in);
        }

        @Override
        public AltIds[] newArray(int size) {
            return new AltIds[size];
        }
    };

    public String getOpta() {
        return opta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opta);
    }
}
