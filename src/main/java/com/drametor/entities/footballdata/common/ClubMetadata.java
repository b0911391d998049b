/*
 * Carries a club's external links: social profiles, website, ticketing and Android app links. Gson
 * fills the fields from the JSON keys named in each SerializedName annotation, which differ from
 * the field names in case and spelling. The Parcel constructor reads the twelve strings in the
 * same order writeToParcel writes them.
 */
package com.drametor.entities.footballdata.common;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ClubMetadata implements Parcelable, Serializable {

    /**
     * Gson reads this JSON key rather than the field name, so renaming the field leaves parsing
     * unchanged but editing the annotation changes which key is read.
     */
    @SerializedName("Facebook_url")
    public String facebookUrl;
    @SerializedName("Instagram_url")
    public String instagramUrl;
    @SerializedName("Twitter_url")
    public String twitterUrl;
    @SerializedName("Youtube_url")
    public String youtubeUrl;
    @SerializedName("Google_url")
    public String googleUrl;

    @SerializedName("Website")
    public String website;
    @SerializedName("Display_website_URL")
    public String displayWebsiteUrl;

    @SerializedName("Ticket_info_url")
    public String ticketInfoUrl;

    @SerializedName("Buy_tickets_url")
    public String buyTicketsUrl;

    @SerializedName("internal_ticket_app_link")
    public String internalTicketAppLink;
    @SerializedName("Android_club_app_link")
    public String androidClubAppLink;

    /**
     * Declared as a String, so it holds whatever text the JSON supplies rather than a parsed
     * boolean.
     */
    @SerializedName("Display_Android_app")
    public String displayAndroidApp;

    public ClubMetadata() {
    }

    public ClubMetadata(Parcel in) {
        facebookUrl = in.readString();
        instagramUrl = in.readString();
        twitterUrl = in.readString();
        youtubeUrl = in.readString();
        googleUrl = in.readString();
        website = in.readString();
        displayWebsiteUrl = in.readString();
        ticketInfoUrl = in.readString();
        buyTicketsUrl = in.readString();
        internalTicketAppLink = in.readString();
        androidClubAppLink = in.readString();
        displayAndroidApp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facebookUrl);
        dest.writeString(instagramUrl);
        dest.writeString(twitterUrl);
        dest.writeString(youtubeUrl);
        dest.writeString(googleUrl);
        dest.writeString(website);
        dest.writeString(displayWebsiteUrl);
        dest.writeString(ticketInfoUrl);
        dest.writeString(buyTicketsUrl);
        dest.writeString(internalTicketAppLink);
        dest.writeString(androidClubAppLink);
        dest.writeString(displayAndroidApp);
    }

    public static final Creator<ClubMetadata> CREATOR = new Creator<ClubMetadata>() {
        @Override
        public ClubMetadata createFromParcel(Parcel in) {
            return new ClubMetadata(in);
        }

        @Override
        public ClubMetadata[] newArray(int size) {
            return new ClubMetadata[size];
        }
    };

    /**
     * Only checks for non-null, so an empty string still counts as a link, and ticket and app
     * links are not considered. Club.hasLinks applies a different test: a non-empty app link or
     * website.
     */
    public boolean hasLinks() {
        return website != null ||
                facebookUrl != null ||
                instagramUrl != null ||
                twitterUrl != null ||
                youtubeUrl != null ||
                googleUrl != null;
    }
}
