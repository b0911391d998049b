/*
 * Person biography content item that travels between components as a Parcelable. The inherited
 * ContentItem fields are written and read first, then the headshot, the metadata, seven strings
 * and two longs. The Parcel constructor and writeToParcel must keep that exact order. compareTo
 * sorts by shirt number from the metadata, and getPositionTag pulls a numeric position group out
 * of the inherited tags.
 */
package com.drametor.entities.content.bio;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.photo.PhotoItem;

public class BioItem extends ContentItem implements Parcelable, Comparable<BioItem> {

    public BioMetadata metadata;
    public PhotoItem headshot;
    public String position;
    public String content;
    public String nationality;
    public String knownName;
    public String forename;
    public String surname;
    public String placeOfBirth;
    public long dob;
    public long careerStartDate;

    /**
     * The superclass must read its part first, because writeToParcel writes the superclass fields
     * before these.
     */
    public BioItem(Parcel in) {
        super(in);
        headshot = in.readParcelable(PhotoItem.class.getClassLoader());
        metadata = in.readParcelable(BioMetadata.class.getClassLoader());
        position = in.readString();
        content = in.readString();
        nationality = in.readString();
        knownName = in.readString();
        forename = in.readString();
        surname = in.readString();
        placeOfBirth = in.readString();
        dob = in.readLong();
        careerStartDate = in.readLong();
    }

    @Override
    public int compareTo(BioItem o) {
        // Two items both lacking a shirt number compare as equal.
        if (metadata == null || metadata.shirtNumber == null) {
            if (o.metadata == null || o.metadata.shirtNumber == null){
                return 0;
            }
        }
        // An item without a shirt number sorts before any numbered item.
        if (metadata == null || metadata.shirtNumber == null) {
            return -1;
        } else if (o.metadata == null || o.metadata.shirtNumber == null) {
            return 1;
        }

        // Both numbers are present here; for example, shirts 7 and 10 give -3, so 7 sorts first.
        return metadata.shirtNumber - o.metadata.shirtNumber;
    }

    @Override
    public int describeContents() {
        // Defers to ContentItem, so any flags it reports also cover this subclass.
        return super.describeContents();
    }

    public BioItem() {}

    /**
     * Returns the digits of the first tag whose label contains "app-position-group", with all
     * non-digits stripped; for example, "app-position-group-2" gives 2. It returns null when no
     * tag matches or when parsing fails, such as a label without digits. It also returns null when
     * tags or a label is null, because the resulting exception is caught.
     */
    public Integer getPositionTag() {
        try {
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getLabel().contains("app-position-group")) {
                    return Integer.parseInt(tags.get(i).getLabel().replaceAll("\\D+",""));
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Superclass fields go first to match the order the Parcel constructor reads.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(headshot, i);
        parcel.writeParcelable(metadata, i);
        parcel.writeString(position);
        parcel.writeString(content);
        parcel.writeString(nationality);
        parcel.writeString(knownName);
        parcel.writeString(forename);
        parcel.writeString(surname);
        parcel.writeString(placeOfBirth);
        parcel.writeLong(dob);
        parcel.writeLong(careerStartDate);
    }

}
