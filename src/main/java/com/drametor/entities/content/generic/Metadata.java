/*
 * Generic content metadata holding two optional strings that Gson maps from hyphenated JSON keys.
 * It travels as a Parcelable and is Serializable, and it exposes only getters.
 */
package com.drametor.entities.content.generic;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Metadata implements Parcelable, Serializable {

    @SerializedName("premium-price")
    private String premiumPrice;
    @SerializedName("coaching-profession")
    private String coachingProfession;

	/**
	 * Reads premiumPrice and then coachingProfession, matching writeToParcel; swapping either side
	 * would swap the two values.
	 */
	public Metadata(Parcel in) {
        premiumPrice = in.readString();
        coachingProfession = in.readString();
	}

	public Metadata() { }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(premiumPrice);
        dest.writeString(coachingProfession);
	}

	public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
		@Override
		public Metadata createFromParcel(Parcel in) {
			return new Metadata(in);
		}

		@Override
		public Metadata[] newArray(int size) {
			return new Metadata[size];
		}
	};

    public String getCoachingProfession() {
	    return coachingProfession;
    }

    /**
     * This returns the raw JSON string unparsed, or null when the key was absent.
     */
    public String getPremiumPrice() {
	    return premiumPrice;
    }
}
