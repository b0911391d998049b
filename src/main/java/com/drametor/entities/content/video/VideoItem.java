/*
 * Extends a content item with video data (views, duration, thumbnail, media identifiers and an
 * array of variants) and parcels them after the parent's fields.
 */
package com.drametor.entities.content.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.photo.PhotoItem;

public class VideoItem extends ContentItem implements Parcelable {

    public long views;
    public String thumbnailUrl;
    public long duration;
    public VideoVariant[] variants;
    public PhotoItem thumbnail;
    public String mediaGuid;
    public String mediaId;

    public VideoItem() {
    }

    public VideoItem(Parcel in) {
        // Parent fields come first, mirroring writeToParcel; each following read must match the
        // write order exactly.
        super(in);
        views = in.readLong();
        thumbnailUrl = in.readString();
        duration = in.readLong();
        // createTypedArray uses VideoVariant.CREATOR directly, so no class name is stored; a null
        // array written by writeTypedArray comes back as null.
        variants = in.createTypedArray(VideoVariant.CREATOR);
        thumbnail = in.readParcelable(PhotoItem.class.getClassLoader());
        mediaGuid = in.readString();
        mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(views);
        dest.writeString(thumbnailUrl);
        dest.writeLong(duration);
        dest.writeTypedArray(variants, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeString(mediaGuid);
        dest.writeString(mediaId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public long getViews() {
        return views;
    }

    public long getDuration() {
        // Returns the stored duration scaled by 1000, e.g. a stored 90 is returned as 90000; the
        // field is unchanged, so code reading duration directly still sees 90.
        return duration * 1000;
    }
}
