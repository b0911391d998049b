/*
 * Holds one team's row in a standings table: team info, current and starting position, overall,
 * home and away records as EntryDetail, a list of Form matches, a next match and annotations. A
 * Parcel is read back by position, so the Parcel constructor and writeToParcel must handle the
 * fields in the same order. CREATOR lets containers such as Standings rebuild lists of entries.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.TeamInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class Entry implements Parcelable, Serializable {

    public TeamInfo team;
    public int position;
    public int startingPosition;
    public EntryDetail overall;
    public EntryDetail home;
    public EntryDetail away;
    public ArrayList<Form> form;
    public Form next;
    public ArrayList<Annotation> annotations;

    public Entry() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field has to be added
     * at the same spot in both methods.
     */
    public Entry(Parcel in) {
        this.team = in.readParcelable(TeamInfo.class.getClassLoader());
        this.position = in.readInt();
        this.startingPosition = in.readInt();
        this.overall = in.readParcelable(EntryDetail.class.getClassLoader());
        this.home = in.readParcelable(EntryDetail.class.getClassLoader());
        this.away = in.readParcelable(EntryDetail.class.getClassLoader());
        this.form = in.createTypedArrayList(Form.CREATOR);
        this.next = in.readParcelable(Form.class.getClassLoader());
        this.annotations = in.createTypedArrayList(Annotation.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.team, flags);
        dest.writeInt(this.position);
        dest.writeInt(this.startingPosition);
        dest.writeParcelable(this.overall, flags);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
        // A null list is written as a -1 length marker and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.form);
        dest.writeParcelable(this.next, flags);
        dest.writeTypedList(this.annotations);
    }

    public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel source) {
            return new Entry(source);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
}
