/*
 * Describes one match in a team's form list: kickoff, gameweek, the participating teams, the match
 * clock and a numeric id. Entry holds a list of these plus one more for the next match, and
 * rebuilds them through CREATOR.
 */
package com.drametor.entities.footballdata.standings;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.Clock;
import com.drametor.entities.footballdata.fixture.Gameweek;
import com.drametor.entities.footballdata.fixture.Kickoff;
import com.drametor.entities.footballdata.fixture.Team;

import java.io.Serializable;
import java.util.ArrayList;

public class Form implements Parcelable, Serializable {
    public Kickoff kickoff;
    public Gameweek gameweek;
    public ArrayList<Team> teams;
    public Clock clock;
    public int id;

    public Form() {

    }

    /**
     * Field order here must mirror writeToParcel: kickoff, gameweek, teams list, clock, then id.
     */
    public Form(Parcel in) {
        this.kickoff = in.readParcelable(Kickoff.class.getClassLoader());
        this.gameweek = in.readParcelable(Gameweek.class.getClassLoader());
        this.teams = in.createTypedArrayList(Team.CREATOR);
        this.clock = in.readParcelable(Clock.class.getClassLoader());
        this.id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.kickoff, flags);
        dest.writeParcelable(this.gameweek, flags);
        // Team elements are written without their class names, so reading relies on Team.CREATOR;
        // a null list comes back as null.
        dest.writeTypedList(this.teams);
        dest.writeParcelable(this.clock, flags);
        dest.writeInt(this.id);
    }

    public static final Parcelable.Creator<Form> CREATOR = new Parcelable.Creator<Form>() {
        @Override
        public Form createFromParcel(Parcel source) {
            return new Form(source);
        }

        @Override
        public Form[] newArray(int size) {
            return new Form[size];
        }
    };
}
