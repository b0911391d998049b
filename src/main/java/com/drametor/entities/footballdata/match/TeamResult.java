/*
 * Records one side's head-to-head wins, split into home and away, together with the team they
 * belong to. It is Parcelable and compares by value across all four fields.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.common.Team;

import java.util.Objects;

public class TeamResult implements Parcelable {

    public int wins;

    public int homeWins;

    public int awayWins;

    public Team team;

    public TeamResult() {
    }

    /**
     * No check ties wins to homeWins plus awayWins, so each count is carried as given.
     */
    public TeamResult(Parcel in) {
        wins = in.readInt();
        homeWins = in.readInt();
        awayWins = in.readInt();
        team = in.readParcelable(Team.class.getClassLoader());
    }

    public static final Creator<TeamResult> CREATOR = new Creator<TeamResult>() {
        @Override
        public TeamResult createFromParcel(Parcel in) {
            return new TeamResult(in);
        }

        @Override
        public TeamResult[] newArray(int size) {
            return new TeamResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * hashCode hashes the same four fields, so equal results share a hash and behave consistently
     * as set members or map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TeamResult that = (TeamResult) o;
        return wins == that.wins &&
                homeWins == that.homeWins &&
                awayWins == that.awayWins &&
                Objects.equals(team, that.team);
    }

    @Override
    public int hashCode() {
        return Objects.hash(wins, homeWins, awayWins, team);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(wins);
        parcel.writeInt(homeWins);
        parcel.writeInt(awayWins);
        // The team is written with flags 0 and read back using Team's class loader.
        parcel.writeParcelable(team, 0);
    }
}
