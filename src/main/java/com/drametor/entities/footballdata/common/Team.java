/*
 * Models one team of a club, with its type, owning club, alternate ids and grounds, and can be
 * parcelled or serialized. Club scans a list of these for the FIRST type with altIds set.
 * getGroundByCompseason picks the ground for a competition season, and equality depends only on
 * id, names and type.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.Ground;
import com.drametor.entities.footballdata.match.ClubLite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Team implements Parcelable, Serializable {

    /**
     * Club.getFirstTeam and getImportantTeam compare teamType against this value.
     */
    public static final String TYPE_FIRST = "FIRST";
    public static final String TYPE_U21 = "PL2";
    public static final String TYPE_U18 = "U18";

    public Integer id;
    public String name;
    public String shortName;
    public String teamType;
    public ClubLite club;
    public AltIds altIds;
    public ArrayList<Ground> grounds;

    public Team() {
    }

    public Team(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
        teamType = in.readString();
        club = in.readParcelable(ClubLite.class.getClassLoader());
        altIds = in.readParcelable(AltIds.class.getClassLoader());
        grounds = in.createTypedArrayList(Ground.CREATOR);
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * Returns the first ground, in list order, whose compSeasonIds contains seasonId. With no
     * match it falls back to the first ground, and with a null or empty list it returns null.
     * Example: for ground A with ids [1] and ground B with ids [2], seasonId 2 returns B and
     * seasonId 3 returns A.
     */
    public Ground getGroundByCompseason(int seasonId) {
        if (grounds != null && grounds.size() > 0) {
            for (Ground ground : grounds) {
                for (int compSeasonId : ground.compSeasonIds) {
                    if (compSeasonId == seasonId) {
                        return ground;
                    }
                }
            }
            return grounds.get(0);
        }
        return null;
    }

    public ArrayList<Ground> getGrounds() {
        return grounds;
    }

    public String getOptaId() {
        if (hasOptaId()) {
            return altIds.getOpta();
        } else {
            return null;
        }
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Unboxes id, so it throws a NullPointerException if id was never set.
     */
    public int getTeamId() {
        return id;
    }

    public boolean hasOptaId() {
        return altIds != null;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Team team = (Team) o;
        return Objects.equals(id, team.id) &&
                Objects.equals(name, team.name) &&
                Objects.equals(shortName, team.shortName) &&
                Objects.equals(teamType, team.teamType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, shortName, teamType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(teamType);
        dest.writeParcelable(club, flags);
        dest.writeParcelable(altIds, flags);
        dest.writeTypedList(grounds);
    }
}
