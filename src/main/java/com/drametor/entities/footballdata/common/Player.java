/*
 * Describes a squad or lineup member: nested name, info, birth, country, metadata and id objects
 * plus a few scalars, moved through a Parcel in one fixed order. The role checks compare the
 * info's position code with the four constants and are false when info is missing.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player (or staff member) of a squad or of a match lineup. matchShirtNumber is 0 outside a lineup.
 */
public class Player implements Parcelable {

    public Integer id;
    public PlayerName name;
    public PlayerInfo info;
    public PlayerBirth birth;
    public PlayerCountry nationalTeam;
    public int matchShirtNumber;
    public boolean captain;
    public PlayerMetadata metadata;
    public AltIds altIds;
    public Long bioId;
    /** Height in cm and weight in kg, and the date of the first-team debut, as the feed gives them. */
    public Integer height;
    public Integer weight;
    public TimeStampModel debut;

    public Player() {
    }

    public Player(Parcel in) {
        // Boxed fields go through readValue and writeValue, which keep a null; matchShirtNumber
        // and captain are primitives and default to 0 and false.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readParcelable(PlayerName.class.getClassLoader());
        info = in.readParcelable(PlayerInfo.class.getClassLoader());
        birth = in.readParcelable(PlayerBirth.class.getClassLoader());
        nationalTeam = in.readParcelable(PlayerCountry.class.getClassLoader());
        matchShirtNumber = in.readInt();
        // captain travels as one byte: 1 for true, 0 for false.
        captain = in.readByte() != 0;
        metadata = in.readParcelable(PlayerMetadata.class.getClassLoader());
        altIds = in.readParcelable(AltIds.class.getClassLoader());
        bioId = (Long) in.readValue(Long.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        // Every read must stay in writeToParcel's order; a new field has to be added at the same
        // spot on both sides.
        debut = (TimeStampModel) in.readValue(TimeStampModel.class.getClassLoader());
    }

    /**
     * Codes are matched exactly, case included, against PlayerInfo.position.
     */
    public static final String POSITION_GOALKEEPER = "G";
    public static final String POSITION_DEFENDER = "D";
    public static final String POSITION_MIDFIELDER = "M";
    public static final String POSITION_FORWARD = "F";

    public Integer getId() {
        return id;
    }

    public PlayerName getName() {
        return name;
    }

    public PlayerInfo getInfo() {
        return info;
    }

    public int getMatchShirtNumber() {
        return matchShirtNumber;
    }

    public boolean isGoalKeeper() {
        return hasPosition(POSITION_GOALKEEPER);
    }

    public boolean isDefender() {
        return hasPosition(POSITION_DEFENDER);
    }

    public boolean isMidfielder() {
        return hasPosition(POSITION_MIDFIELDER);
    }

    public boolean isForward() {
        return hasPosition(POSITION_FORWARD);
    }

    private boolean hasPosition(String position) {
        // Null info or a null position gives false; a player whose position is "G" is a goalkeeper
        // and no other role.
        return info != null && position.equals(info.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(name, flags);
        dest.writeParcelable(info, flags);
        dest.writeParcelable(birth, flags);
        dest.writeParcelable(nationalTeam, flags);
        dest.writeInt(matchShirtNumber);
        dest.writeByte((byte) (captain ? 1 : 0));
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(altIds, flags);
        dest.writeValue(bioId);
        dest.writeValue(height);
        dest.writeValue(weight);
        // writeValue writes a type tag before the value, which is what lets readValue restore a
        // null debut.
        dest.writeValue(debut);
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
