/*
 * Pairs a fixture with the broadcasters showing it and passes both through a Parcel, fixture
 * first.
 */
package com.drametor.entities.footballdata.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.Fixture;

import java.util.ArrayList;

public class BroadcastingSchedule implements Parcelable {

    public Fixture fixture;
    public ArrayList<Broadcaster> broadcasters;

    public BroadcastingSchedule(){}

    public BroadcastingSchedule(Parcel in) {
        // writeParcelable stores the fixture's class name, so readParcelable needs a loader that
        // can find it; a null fixture comes back as null.
        fixture = in.readParcelable(Fixture.class.getClassLoader());
        // The list carries no class names, so it must be read with Broadcaster.CREATOR, the same
        // type that was written.
        broadcasters = in.createTypedArrayList(Broadcaster.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fixture, flags);
        dest.writeTypedList(broadcasters);
    }

    public static final Creator<BroadcastingSchedule> CREATOR = new Creator<BroadcastingSchedule>() {
        public BroadcastingSchedule createFromParcel(Parcel in) {
            return new BroadcastingSchedule(in);
        }

        public BroadcastingSchedule[] newArray(int size) {
            return new BroadcastingSchedule[size];
        }
    };
}
