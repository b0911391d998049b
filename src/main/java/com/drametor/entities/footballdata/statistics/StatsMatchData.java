/*
 * Wraps the list of per-team statistic groups that StatsMatch searches by team id, and parcels it
 * as a typed list through StatsMatchDataArray.CREATOR.
 */
package com.drametor.entities.footballdata.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsMatchData implements Parcelable {

    public ArrayList<StatsMatchDataArray> array;

    public StatsMatchData() {
    }

    public StatsMatchData(Parcel in) {
        // A null list written by writeToParcel reads back as null, which is why StatsMatch checks
        // array before looping over it.
        this.array = in.createTypedArrayList(StatsMatchDataArray.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.array);
    }

    public static final Parcelable.Creator<StatsMatchData> CREATOR = new Parcelable.Creator<StatsMatchData>() {
        @Override
        public StatsMatchData createFromParcel(Parcel source) {
            return new StatsMatchData(source);
        }

        @Override
        public StatsMatchData[] newArray(int size) {
            return new StatsMatchData[size];
        }
    };
}
