/*
 * Holds a player's position code, shirt number and position detail, parcelled in that order.
 */
package com.drametor.entities.footballdata.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Playing info: position code (G, D, M, F), registered shirt number and position detail.
 */
public class PlayerInfo implements Parcelable {

    /**
     * Player's role checks compare this exactly, so a lower-case code such as "g" matches no role.
     */
    public String position;
    public int shirtNum;
    public String positionInfo;

    public PlayerInfo() {
    }

    public PlayerInfo(Parcel in) {
        position = in.readString();
        // shirtNum is a primitive int, so an unset number reads as 0.
        shirtNum = in.readInt();
        positionInfo = in.readString();
    }

    public String getPosition() {
        return position;
    }

    public int getShirtNum() {
        return shirtNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
        dest.writeInt(shirtNum);
        dest.writeString(positionInfo);
    }

    public static final Creator<PlayerInfo> CREATOR = new Creator<PlayerInfo>() {
        @Override
        public PlayerInfo createFromParcel(Parcel in) {
            return new PlayerInfo(in);
        }

        @Override
        public PlayerInfo[] newArray(int size) {
            return new PlayerInfo[size];
        }
    };
}
