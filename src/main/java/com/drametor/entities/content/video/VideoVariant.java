/*
 * Describes one rendition of a video (size, aspect ratio, bitrate, codec, format, frame rate,
 * duration, URL and tags) and passes it through a Parcel or Java serialization.
 */
package com.drametor.entities.content.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.content.generic.ContentTag;

import java.io.Serializable;
import java.util.List;

public class VideoVariant implements Parcelable, Serializable {

    public double aspectRatio;
    public String displayAspectRatio;
    public int bitrate;
    public String codec;
    public long duration;
    public String format;
    public int frameRate;
    public int height;
    public String mediaId;
    public int width;
    public String url;
    public List<ContentTag> tags;

    /**
     * Fields are read in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both methods, or every later value is read from the wrong offset.
     */
    public VideoVariant(Parcel in) {
        super();
        this.aspectRatio = in.readDouble();
        this.displayAspectRatio = in.readString();
        this.bitrate = in.readInt();
        this.codec = in.readString();
        this.duration = in.readLong();
        this.format = in.readString();
        this.frameRate = in.readInt();
        this.height = in.readInt();
        this.mediaId = in.readString();
        this.width = in.readInt();
        this.url = in.readString();
        // createTypedArrayList uses ContentTag.CREATOR directly and returns an ArrayList, or null
        // when writeTypedList was given null.
        this.tags = in.createTypedArrayList(ContentTag.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(aspectRatio);
        dest.writeString(displayAspectRatio);
        dest.writeInt(bitrate);
        dest.writeString(codec);
        dest.writeLong(duration);
        dest.writeString(format);
        dest.writeInt(frameRate);
        dest.writeInt(height);
        dest.writeString(mediaId);
        dest.writeInt(width);
        dest.writeString(url);
        dest.writeTypedList(tags);
    }

    /**
     * VideoItem reads its variant array through this CREATOR.
     */
    public static final Parcelable.Creator<VideoVariant> CREATOR = new Creator<VideoVariant>() {
        @Override
        public VideoVariant createFromParcel(Parcel source) {
            return new VideoVariant(source);
        }

        @Override
        public VideoVariant[] newArray(int size) {
            return new VideoVariant[size];
        }
    };
}
