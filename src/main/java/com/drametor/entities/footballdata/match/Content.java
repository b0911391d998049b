/*
 * Carries one match record (teams, gameweek, kickoff, ground, status strings, attendance and
 * clock) between Android components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in the same sequence, starting with gameweek and ending with id, which differs from
 * the declaration order. Any field that is added or moved must change in both places at the same
 * position, or every later read picks up the wrong value.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.Clock;
import com.drametor.entities.footballdata.fixture.Gameweek;
import com.drametor.entities.footballdata.fixture.Ground;
import com.drametor.entities.footballdata.fixture.Kickoff;
import com.drametor.entities.footballdata.fixture.Team;

import java.util.ArrayList;
import java.util.List;

public class Content implements Parcelable {

    public int id;

    public List<Team> teams = new ArrayList<>();

    public Gameweek gameweek;

    public Kickoff kickoff;

    public Ground ground;

    public boolean neutralGround;

    public String status;

    public String phase;

    public String outcome;

    public int attendance;

    public Clock clock;

    public Content() {
    }

    /**
     * When teams was written as null, createTypedArrayList returns null here, which replaces the
     * empty default list.
     */
    public Content(Parcel in) {
        gameweek = in.readParcelable(Gameweek.class.getClassLoader());
        kickoff = in.readParcelable(Kickoff.class.getClassLoader());
        teams = in.createTypedArrayList(Team.CREATOR);
        ground = in.readParcelable(Ground.class.getClassLoader());
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        neutralGround = in.readByte() != 0;
        status = in.readString();
        phase = in.readString();
        outcome = in.readString();
        attendance = in.readInt();
        clock = in.readParcelable(Clock.class.getClassLoader());
        id = in.readInt();
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nested objects are written with flags 0 rather than the incoming flags, and are read
        // back using each class's own loader.
        parcel.writeParcelable(gameweek, 0);
        parcel.writeParcelable(kickoff, 0);
        parcel.writeTypedList(teams);
        parcel.writeParcelable(ground, 0);
        parcel.writeByte((byte) (neutralGround ? 1 : 0));
        parcel.writeString(status);
        parcel.writeString(phase);
        parcel.writeString(outcome);
        parcel.writeInt(attendance);
        parcel.writeParcelable(clock, 0);
        parcel.writeInt(id);
    }
}
