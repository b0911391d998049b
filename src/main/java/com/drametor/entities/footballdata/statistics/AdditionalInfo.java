/*
 * Carries no state: the parcel constructor reads nothing and writeToParcel writes nothing, so
 * inside a parcel an instance consists only of the class name that writeParcelable records before
 * it.
 */
package com.drametor.entities.footballdata.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalInfo implements Parcelable {
    public AdditionalInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new Parcelable.Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel source) {
            return new AdditionalInfo(source);
        }

        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };
}
