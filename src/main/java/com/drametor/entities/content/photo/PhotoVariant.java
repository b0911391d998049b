/*
 * Describes one rendition of a photo (its size, URL and tag, plus ids for its photo and tag) and
 * can be used both as a Parcelable and as a Serializable. PhotoItem reads its width, height and
 * tag label to choose a rendition. The Parcel constructor reads the seven fields in exactly the
 * order writeToParcel writes them.
 */
package com.drametor.entities.content.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentTag;

import java.io.Serializable;

public class PhotoVariant implements Parcelable, Serializable {

    private int id;

    private long photoId;

    private int width;

    private int height;

    private String url;

    /**
     * Parcelled with writeParcelable, which records its class so ContentTag's class loader can
     * rebuild it; a null tag round-trips as null.
     */
    private ContentTag tag;

    /**
     * Stored apart from tag, so it survives parcelling even when tag is null.
     */
    private int tagId;

    public PhotoVariant() {

    }

    public PhotoVariant(Parcel in) {
        this.id = in.readInt();
        this.photoId = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.url = in.readString();
        this.tag = in.readParcelable(ContentTag.class.getClassLoader());
        this.tagId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public ContentTag getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTag(ContentTag tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.photoId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.url);
        dest.writeParcelable(this.tag, flags);
        dest.writeInt(this.tagId);
    }

    public static final Creator<PhotoVariant> CREATOR = new Creator<PhotoVariant>() {
        @Override
        public PhotoVariant createFromParcel(Parcel source) {
            return new PhotoVariant(source);
        }

        @Override
        public PhotoVariant[] newArray(int size) {
            return new PhotoVariant[size];
        }
    };
}
