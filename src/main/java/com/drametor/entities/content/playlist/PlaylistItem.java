/*
 * Extends a content item with a cover item and a list of entries, appending both after the base
 * fields in the parcel layout.
 */
package com.drametor.entities.content.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;

import java.util.List;

/**
 * A playlist: its cover item and its entries. ContentItemParser re-parses the cover by its own type.
 */
public class PlaylistItem extends ContentItem implements Parcelable {

    public ContentItem coverItem;
    public List<PlayListItemDetail> items;

    public PlaylistItem() {
    }

    public PlaylistItem(Parcel in) {
        // The base fields come first in the parcel, so they must be read before coverItem and
        // items.
        super(in);
        coverItem = in.readParcelable(ContentItem.class.getClassLoader());
        items = in.createTypedArrayList(PlayListItemDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the cover's class name, so readParcelable rebuilds it as that
        // class, a ContentItem subclass included.
        dest.writeParcelable(coverItem, flags);
        dest.writeTypedList(items);
    }

    /**
     * Shadows ContentItem.CREATOR so that reading a PlaylistItem parcel yields this class.
     */
    public static final Creator<PlaylistItem> CREATOR = new Creator<PlaylistItem>() {
        @Override
        public PlaylistItem createFromParcel(Parcel in) {
            return new PlaylistItem(in);
        }

        @Override
        public PlaylistItem[] newArray(int size) {
            return new PlaylistItem[size];
        }
    };
}
