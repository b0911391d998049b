/*
 * Holds one club's identity, location, contact details, metadata and list of teams, and moves it
 * between Android components as a Parcel or through Java serialization. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, from founded through
 * competition, because Parcel values carry no names. getFirstTeam and getImportantTeam both scan
 * teams for a FIRST team that has alternate ids, and hasLinks reads the attached metadata.
 */
package com.drametor.entities.footballdata.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.common.ClubMetadata;
import com.drametor.entities.footballdata.common.Team;

import java.io.Serializable;
import java.util.ArrayList;

public class Club implements Parcelable, Serializable {
    private static final String PL2 = "U21";
    private static final String U18 = "U18";
    public Integer id;
    private String name;
    public String shortName;
    public String abbr;
    public Integer founded;

    public int competition;
    public int season;

    public ClubMetadata metadata;

    public String country;
    public String city;
    public String postalCode;

    public ArrayList<ContactInfo> contactInfo;

    public ArrayList<Team> teams;

    public Club() {
    }

    public Club(Parcel in) {
        // readValue is paired with writeValue so that a null Integer survives the round trip,
        // which readInt could not do.
        founded = (Integer) in.readValue(Integer.class.getClassLoader());
        country = in.readString();
        city = in.readString();
        postalCode = in.readString();
        contactInfo = in.createTypedArrayList(ContactInfo.CREATOR);
        teams = in.createTypedArrayList(Team.CREATOR);
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
        abbr = in.readString();
        metadata = in.readParcelable(ClubMetadata.class.getClassLoader());
        season = in.readInt();
        competition = in.readInt();
    }

    /**
     * Returns the first team, in list order, whose type is FIRST and whose altIds is set. It
     * returns null for a null or empty list or when no team matches, and each team it scans must
     * have a non-null teamType because equals is called on it.
     */
    public Team getFirstTeam() {
        if (teams != null && teams.size() > 0) {
            for (Team team : teams) {
                if (team.teamType.equals(Team.TYPE_FIRST) && team.altIds != null) {
                    return team;
                }
            }
        }
        return null;
    }

    // Falls back to the last team checked when no first team with ids is found
    public Team getImportantTeam() {
        Team team = null;
        if (teams != null && teams.size() > 0) {
            // With exactly one team, that team is returned whatever its type or ids.
            if (teams.size() == 1) {
                return teams.get(0);
            } else {
                for (Team candidate : teams) {
                    team = candidate;
                    if (team.teamType.equals(Team.TYPE_FIRST) && team.altIds != null) {
                        return team;
                    }
                }
            }
        }
        return team;
    }

    /**
     * True when the Android club app link is non-null and non-empty, otherwise when the website
     * is. Metadata must be set or this throws. Example: app link "" and website "x" gives true.
     */
    public boolean hasLinks() {
        String androidClubAppLink = metadata.androidClubAppLink;
        if (androidClubAppLink != null && !androidClubAppLink.equals("")) {
            return true;
        } else {
            String website = metadata.website;
            return website != null && !website.equals("");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(founded);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(postalCode);
        dest.writeTypedList(contactInfo);
        dest.writeTypedList(teams);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(abbr);
        dest.writeParcelable(metadata, flags);
        dest.writeInt(season);
        dest.writeInt(competition);
    }

    /**
     * Parcelable needs this static CREATOR field, and the platform calls createFromParcel, which
     * hands off to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<Club> CREATOR = new Creator<Club>() {
        @Override
        public Club createFromParcel(Parcel in) {
            return new Club(in);
        }

        @Override
        public Club[] newArray(int size) {
            return new Club[size];
        }
    };
}
