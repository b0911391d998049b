/*
 * Stores one set of table figures (played, won, drawn, lost, goals for and against, goal
 * difference, points) as plain ints and parcels them as eight consecutive ints. Entry keeps three
 * of these, for overall, home and away.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EntryDetail implements Parcelable, Serializable {
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    /**
     * Stored as received rather than computed from goalsFor minus goalsAgainst, so nothing here
     * keeps the two consistent.
     */
    public int goalsDifference;
    public int points;

    public EntryDetail() {

    }

    /**
     * Reads the eight ints in the same order writeToParcel writes them; swapping two lines would
     * silently swap those two values.
     */
    public EntryDetail(Parcel in) {
        this.played = in.readInt();
        this.won = in.readInt();
        this.drawn = in.readInt();
        this.lost = in.readInt();
        this.goalsFor = in.readInt();
        this.goalsAgainst = in.readInt();
        this.goalsDifference = in.readInt();
        this.points = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.played);
        dest.writeInt(this.won);
        dest.writeInt(this.drawn);
        dest.writeInt(this.lost);
        dest.writeInt(this.goalsFor);
        dest.writeInt(this.goalsAgainst);
        dest.writeInt(this.goalsDifference);
        dest.writeInt(this.points);
    }

    public static final Parcelable.Creator<EntryDetail> CREATOR = new Parcelable.Creator<EntryDetail>() {
        @Override
        public EntryDetail createFromParcel(Parcel source) {
            return new EntryDetail(source);
        }

        @Override
        public EntryDetail[] newArray(int size) {
            return new EntryDetail[size];
        }
    };
}
