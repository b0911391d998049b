/*
 * Keeps the fields shared by content items and moves them through a Parcel in one fixed order,
 * which a subclass extends by writing after super.writeToParcel and reading after super(in). It
 * also answers two lookups over its lists: whether a tag with a given label is present, and the id
 * of the first reference of a given type.
 */
package com.drametor.entities.content.generic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Base of every content item (article, photo, video, bio, promo, playlist). Subclasses write their
 * own fields after these, and read them back after super(in).
 */
public class ContentItem implements Parcelable, Serializable {

    public long id;
    public String type;
    public String title;
    public String subtitle;
    public String description;
    public String date;
    public long publishFrom;
    public String onDemandUrl;
    public String imageUrl;
    public List<ContentTag> tags;
    public List<ContentReferenceItem> references;

    public ContentItem() {
    }

    /**
     * Mirrors writeToParcel field for field; tags and references come back as new lists built by
     * their own CREATORs.
     */
    public ContentItem(Parcel in) {
        id = in.readLong();
        type = in.readString();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        date = in.readString();
        publishFrom = in.readLong();
        onDemandUrl = in.readString();
        imageUrl = in.readString();
        tags = in.createTypedArrayList(ContentTag.CREATOR);
        references = in.createTypedArrayList(ContentReferenceItem.CREATOR);
    }

    public String getType() {
        return type;
    }

    /**
     * True when a tag's label equals the given label exactly.
     */
    public boolean hasTag(String label) {
        // A null tag list or a null tag entry counts as no match; label itself must not be null,
        // since equals is called on it.
        if (tags != null) {
            for (ContentTag tag : tags) {
                if (tag != null && label.equals(tag.getLabel())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Id of the first reference whose type is the given one (a trailing ':' is ignored), or 0.
     */
    public int getReferenceId(String referenceType) {
        // "video:" and "video" both look for type "video"; only one trailing colon is dropped, and
        // referenceType must not be null.
        String wanted = referenceType.endsWith(":") ? referenceType.substring(0, referenceType.length() - 1) : referenceType;
        if (references != null) {
            for (ContentReferenceItem reference : references) {
                // The first matching reference wins, so later references of the same type are
                // never reached.
                if (reference != null && wanted.equals(reference.type)) {
                    return reference.id;
                }
            }
        }
        // Also returned when references is null.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeLong(publishFrom);
        dest.writeString(onDemandUrl);
        dest.writeString(imageUrl);
        dest.writeTypedList(tags);
        dest.writeTypedList(references);
    }

    /**
     * A subclass such as PlaylistItem declares its own CREATOR, so its parcel rebuilds the
     * subclass rather than this base.
     */
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };
}
