/*
 * One named statistic with a float value, a description and an AdditionalInfo object; StatsMatch
 * compares name against the requested statistic and returns value.
 */
package com.drametor.entities.footballdata.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class StatsMatchDataDetail implements Parcelable {

    public String name;
    public float value;
    public AdditionalInfo additionalInfo;
    public String description;

    public StatsMatchDataDetail() {
    }

    /**
     * The parcel order is name, value, description, additionalInfo, which differs from the field
     * declaration order; the constructor and writeToParcel must keep matching each other, not the
     * declarations.
     */
    public StatsMatchDataDetail(Parcel in) {
        this.name = in.readString();
        this.value = in.readFloat();
        this.description = in.readString();
        this.additionalInfo = in.readParcelable(AdditionalInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeFloat(this.value);
        dest.writeString(this.description);
        // additionalInfo is written with its class name, and AdditionalInfo itself adds no data
        // after it.
        dest.writeParcelable(this.additionalInfo, flags);
    }

    public static final Parcelable.Creator<StatsMatchDataDetail> CREATOR = new Parcelable.Creator<StatsMatchDataDetail>() {
        @Override
        public StatsMatchDataDetail createFromParcel(Parcel source) {
            return new StatsMatchDataDetail(source);
        }

        @Override
        public StatsMatchDataDetail[] newArray(int size) {
            return new StatsMatchDataDetail[size];
        }
    };
}
