/*
 * Groups one team's statistics: id is matched against the home and away ids in StatsMatch, and
 * data holds the named values. Parcelled as the int id followed by the typed detail list.
 */
package com.drametor.entities.footballdata.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsMatchDataArray implements Parcelable {

    public int id;
    public ArrayList<StatsMatchDataDetail> data;

    public StatsMatchDataArray() {
    }

    /**
     * Reads id before data, the same order writeToParcel uses; reversing only one side would
     * misread the parcel.
     */
    public StatsMatchDataArray(Parcel in) {
        this.id = in.readInt();
        this.data = in.createTypedArrayList(StatsMatchDataDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeTypedList(this.data);
    }

    public static final Parcelable.Creator<StatsMatchDataArray> CREATOR = new Parcelable.Creator<StatsMatchDataArray>() {
        @Override
        public StatsMatchDataArray createFromParcel(Parcel source) {
            return new StatsMatchDataArray(source);
        }

        @Override
        public StatsMatchDataArray[] newArray(int size) {
            return new StatsMatchDataArray[size];
        }
    };
}
