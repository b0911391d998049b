/*
 * Holds a text article (summary, body, author, link, related references and an optional lead media
 * item) and carries it across Android parcels. The Parcel constructor reads its own fields in the
 * same order that writeToParcel writes them, after the superclass part, so the two must change
 * together. getPhotoByType hands the lookup to the lead media when that media reports the type
 * "photo", and returns the URL of the variant it picks.
 */
package com.drametor.entities.content.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.generic.ContentReferenceItem;
import com.drametor.entities.content.photo.PhotoItem;
import com.drametor.entities.content.photo.PhotoVariant;

import java.util.List;

@Deprecated
public class ArticleItem extends ContentItem implements Parcelable {

    public String summary;

    public String body;

    /**
     * writeParcelable records the concrete class of the lead media, so readParcelable can rebuild
     * the right subclass through ContentItem's class loader; a null value round-trips as null.
     */
    public ContentItem leadMedia;

    public List<ContentReferenceItem> related;

    public String author;

    public String hotlinkUrl;

    /** A featured article, as the news mapper reads it: tagged content-type-news--featured. */
    public boolean isFeatured() {
        return hasTag("content-type-news--featured");
    }

    public ArticleItem() {

    }

    public ArticleItem(Parcel in) {
        super(in);
        this.summary = in.readString();
        this.body = in.readString();
        this.leadMedia = in.readParcelable(ContentItem.class.getClassLoader());
        // Every element is rebuilt with ContentReferenceItem.CREATOR, and a null list written by
        // writeTypedList reads back as null.
        this.related = in.createTypedArrayList(ContentReferenceItem.CREATOR);
        this.author = in.readString();
        this.hotlinkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.summary);
        dest.writeString(this.body);
        dest.writeParcelable(this.leadMedia, flags);
        dest.writeTypedList(this.related);
        dest.writeString(this.author);
        dest.writeString(this.hotlinkUrl);
    }

    /**
     * Returns null when there is no lead media or its type is not "photo". The cast assumes that a
     * "photo" type means a PhotoItem. PhotoItem.getPhotoByType falls back to the nearest width, so
     * the inner null branch is reached only when that photo has no variants.
     */
    public String getPhotoByType(String typeName, int defWidth) {
        if (leadMedia != null && leadMedia.type != null && leadMedia.type.equals("photo")) {
            PhotoVariant photoSource = ((PhotoItem) leadMedia).getPhotoByType(typeName, defWidth);
            if (photoSource != null) {
                return photoSource.getUrl();
            }
            else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getType() {
        return "text";
    }

    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel source) {
            return new ArticleItem(source);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };
}
