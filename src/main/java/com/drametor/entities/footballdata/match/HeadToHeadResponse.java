/*
 * Summarises past meetings between two sides: total matches played, draws, one TeamResult per side
 * and a page of the fixtures themselves. It is Parcelable with a matching write and read order,
 * and defines value equality over all four fields. getID1 and getID2 pull the club id from the
 * first or second TeamResult.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeadToHeadResponse implements Parcelable {

    public int matchesPlayed;

    public int draws;

    /**
     * Position matters here: entry 0 feeds getID1 and entry 1 feeds getID2.
     */
    public List<TeamResult> teamResults = new ArrayList<>();

    public MatchFixtures fixtures;

    public HeadToHeadResponse() {
    }

    public HeadToHeadResponse(Parcel in) {
        matchesPlayed = in.readInt();
        draws = in.readInt();
        teamResults = in.createTypedArrayList(TeamResult.CREATOR);
        fixtures = in.readParcelable(MatchFixtures.class.getClassLoader());
    }

    public static final Creator<HeadToHeadResponse> CREATOR = new Creator<HeadToHeadResponse>() {
        @Override
        public HeadToHeadResponse createFromParcel(Parcel in) {
            return new HeadToHeadResponse(in);
        }

        @Override
        public HeadToHeadResponse[] newArray(int size) {
            return new HeadToHeadResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * List equality compares entries pairwise in order, so the same two results listed in swapped
     * order make two responses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeadToHeadResponse that = (HeadToHeadResponse) o;
        return matchesPlayed == that.matchesPlayed &&
                draws == that.draws &&
                Objects.equals(teamResults, that.teamResults) &&
                Objects.equals(fixtures, that.fixtures);
    }

    @Override
    public int hashCode() {
        return Objects.hash(matchesPlayed, draws, teamResults, fixtures);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(matchesPlayed);
        parcel.writeInt(draws);
        parcel.writeTypedList(teamResults);
        parcel.writeParcelable(fixtures, 0);
    }

    /**
     * Returns 0 instead of throwing when the list is null or empty, or when the first entry has no
     * team or club. Callers cannot tell that case apart from a real id of 0.
     */
    public int getID1(){
        if(teamResults != null && teamResults.size() > 0 && teamResults.get(0).team != null && teamResults.get(0).team.club != null){
            return teamResults.get(0).team.club.id;
        } else {
            return 0;
        }
    }

    /**
     * Needs at least two entries. With a single TeamResult, getID1 gives its club id while this
     * method returns 0.
     */
    public int getID2(){
        if(teamResults != null && teamResults.size() > 1 && teamResults.get(1).team != null && teamResults.get(1).team.club != null){
            return teamResults.get(1).team.club.id;
        } else {
            return 0;
        }
    }
}
