/*
 * Lists the players one team fielded in a match, split into starters and substitutes and keyed by
 * team id, and moves that data through an Android Parcel.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.common.Player;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchDetail implements Parcelable {

    public int teamId;

    public List<Player> lineup = new ArrayList<>();

    public List<Player> substitutes = new ArrayList<>();

    public TeamMatchDetail() {
    }

    public TeamMatchDetail(Parcel in) {
        teamId = in.readInt();
        // Both lists hold the same Player type, so the read order must mirror writeToParcel
        // exactly. Swapping these two lines would silently exchange starters and substitutes
        // instead of failing.
        lineup = in.createTypedArrayList(Player.CREATOR);
        substitutes = in.createTypedArrayList(Player.CREATOR);
    }

    public static final Creator<TeamMatchDetail> CREATOR = new Creator<TeamMatchDetail>() {
        @Override
        public TeamMatchDetail createFromParcel(Parcel in) {
            return new TeamMatchDetail(in);
        }

        @Override
        public TeamMatchDetail[] newArray(int size) {
            return new TeamMatchDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(teamId);
        parcel.writeTypedList(lineup);
        parcel.writeTypedList(substitutes);
    }
}
