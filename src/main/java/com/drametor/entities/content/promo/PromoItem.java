/*
 * Extends a content item with promo data (an image, target URL and id, type, link text, metadata
 * and a list of links) and flattens all of it into a Parcel after the parent's own fields.
 */
package com.drametor.entities.content.promo;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.generic.Metadata;
import com.drametor.entities.content.photo.PhotoItem;

import java.util.List;

public class PromoItem extends ContentItem implements Parcelable {

    public PhotoItem promoItem;

    public String promoUrl;

    public int promoItemId;

    public String promoItemType;

    public String linkText;

    public Metadata metadata;

    public List<PromoLink> links;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must go first, because the Parcel constructor calls super(in) before
        // reading the promo fields; the two sequences must stay in the same order, field by field.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(promoItem, flags);
        dest.writeString(promoUrl);
        dest.writeInt(promoItemId);
        dest.writeString(promoItemType);
        // description is not declared in this class; it is written between promoItemType and
        // linkText and read back at that same point.
        dest.writeString(description);
        dest.writeString(linkText);
        dest.writeParcelable(metadata, flags);
        dest.writeList(links);
    }

    public PromoItem(Parcel in) {
        super(in);
        promoItem = in.readParcelable(PhotoItem.class.getClassLoader());
        promoUrl = in.readString();
        promoItemId = in.readInt();
        promoItemType = in.readString();
        description = in.readString();
        linkText = in.readString();
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        links = in.readArrayList(PromoLink.class.getClassLoader());
    }

    public static final Creator<PromoItem> CREATOR = new Creator<PromoItem>() {
        @Override
        public PromoItem createFromParcel(Parcel in) {
            return new PromoItem(in);
        }

        @Override
        public PromoItem[] newArray(int size) {
            return new PromoItem[size];
        }
    };
}
