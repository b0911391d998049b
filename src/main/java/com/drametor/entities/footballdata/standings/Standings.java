/*
 * Wraps a competition season's standings: two flags, a timestamp and a list of Table objects, each
 * holding Entry rows. Lookups by team id either search only the first table (getTeamEntry through
 * getEntries) or every table (getEntryForTeam). sortStandingsByPosition reorders entries in place,
 * so it must run before rows are read if their order matters.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.club.CompSeason;
import com.drametor.entities.footballdata.common.TimeStampModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class Standings implements Parcelable {
    public CompSeason compSeason;
    public boolean live;
    public boolean dynamicallyGenerated;
    public ArrayList<Table> tables;
    public TimeStampModel timestamp;

    public Standings() {
        tables = new ArrayList<>();
    }

    public Standings(Parcel in) {
        tables = new ArrayList<>();
        this.compSeason = in.readParcelable(CompSeason.class.getClassLoader());
        // Booleans come back from single bytes; any non-zero byte reads as true, matching the 1 or
        // 0 that writeToParcel writes.
        this.live = in.readByte() != 0;
        this.dynamicallyGenerated = in.readByte() != 0;
        this.tables = in.createTypedArrayList(Table.CREATOR);
        this.timestamp = in.readParcelable(TimeStampModel.class.getClassLoader());
    }

    /**
     * Returns the first entry in the first table whose team id matches, or null when that table is
     * missing, has no entries, or holds no such team.
     */
    public Entry getTeamEntry(int teamId) {
        ArrayList<Entry> entries = getEntries();
        if (entries != null) {
            for (Entry item : entries) {
                if (item.team.id == teamId) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Only the first table is ever returned, so rows in later tables are invisible here; returns
     * null rather than an empty list when there is nothing to return.
     */
    public ArrayList<Entry> getEntries() {
        if (tables == null || tables.size() == 0 || tables.get(0).entries == null) {
            return null;
        } else {
            return tables.get(0).entries;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.compSeason, flags);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dynamicallyGenerated ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.tables);
        dest.writeParcelable(this.timestamp, flags);
    }

    public static final Parcelable.Creator<Standings> CREATOR = new Parcelable.Creator<Standings>() {
        @Override
        public Standings createFromParcel(Parcel source) {
            return new Standings(source);
        }

        @Override
        public Standings[] newArray(int size) {
            return new Standings[size];
        }
    };

    // Ignore that this comparison doesn't consider isLive property.
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Standings && ((Standings) obj).compSeason.id == compSeason.id);
    }

    @Override
    public int hashCode() {
        // Hashes only compSeason.id, matching equals, so two Standings for the same season get the
        // same hash whatever their tables hold.
        return compSeason == null ? 0 : Objects.hash(compSeason.id);
    }

    /**
     * Sorts each table's entries in place, ascending by position: positions 3, 1, 2 become 1, 2,
     * 3. Collections.sort is stable, so entries with equal positions keep their current order.
     */
    public void sortStandingsByPosition() {
        if (tables != null) {
            for (Table table : tables) {
                Collections.sort(table.entries, new Comparator<Entry>() {
                    @Override
                    public int compare(Entry f1, Entry f2) {
                        return f1.position == f2.position ? 0 : f1.position < f2.position ? -1 : 1;
                    }
                });
            }
        }
    }

    /**
     * Unlike getTeamEntry, walks every table in list order and returns the first entry whose team
     * id matches, or null if none does.
     */
    public Entry getEntryForTeam(int team) {
        for (Table table : tables) {
            for (Entry entry : table.entries) {
                if (entry.team.id == team) {
                    return entry;
                }
            }
        }

        return null;
    }
}
