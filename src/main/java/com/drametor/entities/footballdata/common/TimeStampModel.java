/*
 * Holds a point in time as milliseconds, with a text label, a GMT offset and a completeness value.
 * It can be parcelled or serialized and compares by value.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class TimeStampModel implements Parcelable, Serializable {
    public int completeness;
    public long millis;
    public String label;
    public float gmtOffset;

    public TimeStampModel() {
    }

    /**
     * Reads int, long, String, float in the order writeToParcel writes them; any mismatch would
     * misread every later field.
     */
    public TimeStampModel(Parcel in) {
        completeness = in.readInt();
        millis = in.readLong();
        label = in.readString();
        gmtOffset = in.readFloat();
    }

    public static final Creator<TimeStampModel> CREATOR = new Creator<TimeStampModel>() {
        @Override
        public TimeStampModel createFromParcel(Parcel in) {
            return new TimeStampModel(in);
        }

        @Override
        public TimeStampModel[] newArray(int size) {
            return new TimeStampModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completeness);
        dest.writeLong(millis);
        dest.writeString(label);
        dest.writeFloat(gmtOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeStampModel)) return false;
        TimeStampModel that = (TimeStampModel) o;
        return completeness == that.completeness &&
                millis == that.millis &&
                Float.compare(that.gmtOffset, gmtOffset) == 0 &&
                Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(completeness, millis, label, gmtOffset);
    }
}
