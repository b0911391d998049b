/*
 * Holds a photo id, its size variants and a direct image URL, and carries them across Android
 * parcels. The Parcel constructor reads id, variants and URL in the order writeToParcel writes
 * them, so the two must change together.
 */
package com.drametor.entities.content.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeadShot implements Parcelable {

    public long id;

    /**
     * Parcelled as a typed list and rebuilt through PhotoVariant.CREATOR, so a null list comes
     * back as null.
     */
    public List<PhotoVariant> variants;

    public String imageUrl;

    public HeadShot(long id, List<PhotoVariant> variants, String imageUrl) {
        this.id = id;
        this.variants = variants;
        this.imageUrl = imageUrl;
    }

    public HeadShot(Parcel in) {
        this.id = in.readLong();
        this.variants = in.createTypedArrayList(PhotoVariant.CREATOR);
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeTypedList(this.variants);
        dest.writeString(this.imageUrl);
    }

    public static final Parcelable.Creator<HeadShot> CREATOR = new Parcelable.Creator<HeadShot>() {
        @Override
        public HeadShot createFromParcel(Parcel source) {
            return new HeadShot(source);
        }

        @Override
        public HeadShot[] newArray(int size) {
            return new HeadShot[size];
        }
    };
}
