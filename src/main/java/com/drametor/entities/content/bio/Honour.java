/*
 * Single honour with a name, a team and a list of years, carried as a Parcelable and Serializable
 * inside BioMetadata. sortHonours groups honours by team value for display order without sorting
 * within each group.
 */
package com.drametor.entities.content.bio;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Honour implements Parcelable, Serializable {

    public String name;
    public String team;
    /**
     * Starts empty for Gson or the no-arg path, but the Parcel constructor replaces it, and a null
     * written list reads back as null.
     */
    public List<String> years = new ArrayList<>();

    static final String NATIONAL = "Example Club";
    private static final String PERSONAL = "personal";
    private static final String INTERNATIONAL = "international";

    public Honour() { }

    /**
     * The read order name, team, years must match writeToParcel.
     */
    public Honour(Parcel in) {
        name = in.readString();
        team = in.readString();
        years = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(team);
        parcel.writeStringList(years);
    }

    /**
     * Builds a new list and leaves the input untouched. Honours whose team equals NATIONAL come
     * first, then those with team "personal", then all others, each group keeping its input order.
     * Honours with a null team are dropped. For example, [A personal, B NATIONAL, C cup, D null]
     * becomes [B, A, C]. A null input throws.
     */
    public static List<Honour> sortHonours(List<Honour> honours) {
        List<Honour> sortedHonours = new ArrayList<>();
        List<Honour> clubHonours = new ArrayList<>();
        List<Honour> personalAwards = new ArrayList<>();
        List<Honour> otherTrophies = new ArrayList<>();

        for (Honour h : honours) {
            if (h.team != null) {
                if (h.team.equals(NATIONAL)) {
                    clubHonours.add(h);
                } else if (h.team.equals(PERSONAL)) {
                    personalAwards.add(h);
                } else {
                    otherTrophies.add(h);
                }
            }
        }

        sortedHonours.addAll(clubHonours);
        sortedHonours.addAll(personalAwards);
        sortedHonours.addAll(otherTrophies);

        return sortedHonours;
    }

    public static final Parcelable.Creator<Honour> CREATOR = new Parcelable.Creator<Honour>() {
        @Override
        public Honour createFromParcel(Parcel in) {
            return new Honour(in);
        }

        @Override
        public Honour[] newArray(int size) {
            return new Honour[size];
        }
    };
}
