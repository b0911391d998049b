/*
 * Holds one standings group: its game week, group name and entries, parcelled in that order with
 * the entries as a typed list.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import java.util.List;

/**
 * One table (group) of the standings, with its entries.
 */
public class Table implements Parcelable {

    public int gameWeek;
    public String groupName;
    public ArrayList<Entry> entries;

    public Table() {
    }

    public Table(Parcel in) {
        gameWeek = in.readInt();
        groupName = in.readString();
        // Entry's CREATOR rebuilds each element; a null entries list written by writeTypedList
        // comes back as null.
        entries = in.createTypedArrayList(Entry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameWeek);
        dest.writeString(groupName);
        dest.writeTypedList(entries);
    }

    public static final Creator<Table> CREATOR = new Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel in) {
            return new Table(in);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };
}
