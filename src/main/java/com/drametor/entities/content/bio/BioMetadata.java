/*
 * Player bio metadata that Gson fills from JSON using the hyphenated keys. Fields without an
 * annotation, such as height, weight, nationality and honours, map by their Java names. It travels
 * inside BioItem as a Parcelable and is also Serializable. writeToParcel and the Parcel
 * constructor must stay in the same field order.
 */
package com.drametor.entities.content.bio;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parcel layout is three nullable Integers, seven strings, a flag, three more strings, then the
 * honours.
 */
public class BioMetadata implements Parcelable, Serializable {

    /**
     * This is a boxed Integer, so a missing number stays null; BioItem.compareTo depends on that
     * to place such players first.
     */
    @SerializedName("shirt-number")
    public Integer shirtNumber;
    public Integer height;
    public Integer weight;
    @SerializedName("social-handle-viber")
    public String handleViber;
    @SerializedName("social-handle-dugout")
    public String handleDugout;
    @SerializedName("social-handle-youtube")
    public String handleYoutube;
    @SerializedName("social-handle-facebook")
    public String handleFacebook;
    @SerializedName("social-handle-instagram")
    public String handleInstagram;
    @SerializedName("social-handle-twitter")
    public String handleTwitter;
    @SerializedName("social-stream")
    public String socialStream;
    @SerializedName("is-coaching-staff")
    public boolean isCoachingStaff;
    public String nationality;
    @SerializedName("storyteller-highlights-tag")
    public String highlightsTag;
    /**
     * Honour.sortHonours can reorder this list into club, personal and other groups.
     */
    public ArrayList<Honour> honours;
    @SerializedName("override-hero-image-url")
    public String overrideHeroImage;

    public BioMetadata(Parcel in) {
        // Nullable numbers are written as values so that null survives the round trip
        shirtNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        handleViber = in.readString();
        handleDugout = in.readString();
        handleYoutube = in.readString();
        handleFacebook = in.readString();
        handleInstagram = in.readString();
        handleTwitter = in.readString();
        socialStream = in.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written in writeToParcel.
        isCoachingStaff = in.readInt() != 0;
        nationality = in.readString();
        highlightsTag = in.readString();
        overrideHeroImage = in.readString();
        // The honours are read last because writeToParcel writes them after the three trailing
        // strings.
        honours = in.createTypedArrayList(Honour.CREATOR);
    }

    public BioMetadata() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shirtNumber);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeString(handleViber);
        dest.writeString(handleDugout);
        dest.writeString(handleYoutube);
        dest.writeString(handleFacebook);
        dest.writeString(handleInstagram);
        dest.writeString(handleTwitter);
        dest.writeString(socialStream);
        dest.writeInt(isCoachingStaff ? 1 : 0);
        dest.writeString(nationality);
        dest.writeString(highlightsTag);
        dest.writeString(overrideHeroImage);
        // A null list is written as such and reads back as null.
        dest.writeTypedList(honours);
    }

    public static final Creator<BioMetadata> CREATOR = new Creator<BioMetadata>() {
        @Override
        public BioMetadata createFromParcel(Parcel in) {
            return new BioMetadata(in);
        }

        @Override
        public BioMetadata[] newArray(int size) {
            return new BioMetadata[size];
        }
    };
}
