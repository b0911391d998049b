/*
 * Holds a photo content item as a list of variants of different sizes and tags, and picks one
 * variant by tag label, by nearest height, by nearest width, or by largest width. getPhotoByType
 * tries an exact tag-label match first and then falls back to the nearest width, so it yields null
 * only when there are no variants. Parcelling appends the variant list after the superclass
 * fields, and the Parcel constructor mirrors this.
 */
package com.drametor.entities.content.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;

import java.util.List;

public class PhotoItem extends ContentItem implements Parcelable {

    /**
     * These label strings are meant to be matched exactly against each variant's tag label in
     * getPhotoByType.
     */
    public static final String TYPE_THUMBNAIL_RETINA = "Thumbnail (Retina)";
    public static final int TYPE_THUMBNAIL_RETINA_SIZE = 624;
    public static final String TYPE_ARTICLE_HERO_RETINA = "Standard Article Hero - Phablet (Retina)";
    public static final int TYPE_ARTICLE_HERO_RETINA_SIZE = 1280;
    public static final String TYPE_STANDARD_ARTICLE_HERO = "Standard Article Hero - Desktop";
    public static final String TYPE_SMALL_PLAYER_PHOTO = "Player Photo Small (Retina)";
    public static final String TYPE_PLAYER_PHOTO = "Player Photo (Retina)";

    public List<PhotoVariant> variants;

    public PhotoItem(Parcel in) {
        super(in);
        this.variants = in.createTypedArrayList(PhotoVariant.CREATOR);
    }

    public PhotoItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scans for the variant whose height differs least from size. Ties keep the earliest index
     * because the test is strictly less-than. For example, heights 300, 600 and 900 with size 750
     * give differences 450, 150 and 150, so the 600 variant wins. A null or empty list returns
     * null.
     */
    public PhotoVariant getPhotoBestFitForHeight(int size) {
        if (variants != null && variants.size() > 0) {
            int resultId = 0;
            int min = Math.abs(variants.get(0).getHeight() - size);
            int k;
            for (k = 0; k < variants.size(); k++)
            {
                if (Math.abs(variants.get(k).getHeight() - size) < min)
                {
                    resultId = k;
                    min = Math.abs(variants.get(k).getHeight() - size);
                }
            }

            return variants.get(resultId);
        }

        return null;
    }

    /**
     * Works like the height search but on width. For example, widths 624 and 1280 with size 1000
     * give differences 376 and 280, so the 1280 variant is returned.
     */
    public PhotoVariant getPhotoBestFitForWidth(int size) {
        if (variants != null && variants.size() > 0) {
            int resultId = 0;
            int min = Math.abs(variants.get(0).getWidth() - size);
            int k;
            for (k = 0; k < variants.size(); k++)
            {
                if (Math.abs(variants.get(k).getWidth() - size) < min)
                {
                    resultId = k;
                    min = Math.abs(variants.get(k).getWidth() - size);
                }
            }

            return variants.get(resultId);
        }

        return null;
    }

    public PhotoVariant getPhotoByType(String type, int defWidth) {
        if (variants != null) {
            for (PhotoVariant variant : variants) {
                // The label match is exact and case-sensitive, the first match in list order wins,
                // and variants with no tag or no label are skipped.
                if (variant.getTag() != null && variant.getTag().getLabel() != null && variant.getTag().getLabel().equals(type)) {
                    return variant;
                }
            }
        }
        // Reached when no label matched or the list is null. The width search then returns null
        // for a null or empty list.
        return getPhotoBestFitForWidth(defWidth);
    }

    /**
     * Returns null for a null or empty list. Among equal widths the first variant stays, since
     * only a strictly greater width replaces it.
     */
    public PhotoVariant getPhotoWithBiggestWidth() {
        PhotoVariant result = null;
        if (variants != null) {
            for (PhotoVariant variant : variants) {
                if (result == null || variant.getWidth() > result.getWidth()) {
                    result = variant;
                }
            }
        }

        return result;
    }

    @Override
    public String getType() {
        return "photo";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.variants);
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
