/*
 * Holds the header of a SelriTia item: ids, titles, description, update time, two event arrays and
 * an optional lead media item that is either an ArticleItem or a PhotoItem. Because leadMedia is
 * declared as the base ContentItem, writeToParcel first writes an int marker naming the concrete
 * class. The Parcel constructor reads that marker to choose a class loader, or to skip the media.
 * All other fields are read in the order they are written.
 */
package com.drametor.entities.content.selritia;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.news.ArticleItem;
import com.drametor.entities.content.photo.PhotoItem;

import java.io.Serializable;

public class SelriTiaHeader implements Parcelable, Serializable {

    /**
     * These markers precede the lead media in the parcel. With 0, no media follows, so the reader
     * must not try to read one.
     */
    private static final int TYPE_LEAD_MEDIA_NONE = 0;

    private static final int TYPE_LEAD_MEDIA_ARTICLE = 1;

    private static final int TYPE_LEAD_MEDIA_PHOTO = 2;


    public int id;

    public long selriTiaId;

    public String title;

    public String subtitle;

    public long updateTime;

    public String description;

    public SelriTiaHeaderEvents[] headerEvents;

    public SelriTiaHeaderEvents[] keyEvents;

    public ContentItem leadMedia;


    public SelriTiaHeader() {

    }

    public SelriTiaHeader(Parcel in) {
        this.id = in.readInt();
        this.selriTiaId = in.readLong();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.updateTime = in.readLong();
        this.description = in.readString();
        // Both arrays are rebuilt through SelriTiaHeaderEvents.CREATOR, and a null array written
        // by writeTypedArray reads back as null.
        this.headerEvents = in.createTypedArray(SelriTiaHeaderEvents.CREATOR);
        this.keyEvents = in.createTypedArray(SelriTiaHeaderEvents.CREATOR);
        int mediaType = in.readInt();
        if (mediaType == TYPE_LEAD_MEDIA_ARTICLE) {
            this.leadMedia = in.readParcelable(ArticleItem.class.getClassLoader());
        } else if (mediaType == TYPE_LEAD_MEDIA_PHOTO) {
            this.leadMedia = in.readParcelable(PhotoItem.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.selriTiaId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeLong(this.updateTime);
        dest.writeString(this.description);
        dest.writeTypedArray(headerEvents, flags);
        dest.writeTypedArray(keyEvents, flags);
        // For example, a PhotoItem writes 2 and then the item, and on reading, 2 selects
        // PhotoItem's class loader. Any other ContentItem subclass, or null, writes 0 and is left
        // out, so leadMedia is null after a round trip.
        if (leadMedia instanceof ArticleItem) {
            dest.writeInt(TYPE_LEAD_MEDIA_ARTICLE);
            dest.writeParcelable(this.leadMedia, flags);
        } else if (leadMedia instanceof PhotoItem)
        {
            dest.writeInt(TYPE_LEAD_MEDIA_PHOTO);
            dest.writeParcelable(this.leadMedia, flags);
        } else
        {
            dest.writeInt(TYPE_LEAD_MEDIA_NONE);
        }

    }

    public static final Creator<SelriTiaHeader> CREATOR = new Creator<SelriTiaHeader>() {
        @Override
        public SelriTiaHeader createFromParcel(Parcel source) {
            return new SelriTiaHeader(source);
        }

        @Override
        public SelriTiaHeader[] newArray(int size) {
            return new SelriTiaHeader[size];
        }
    };
}
