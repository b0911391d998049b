// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, not served here at the media3 version in use): the HLS rendition group and name of a track.
package androidx.media3.exoplayer.hls;

import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;

public final class HlsTrackMetadataEntry implements Metadata.Entry {
    @Nullable
    public final String groupId;
    @Nullable
    public final String name;

    public HlsTrackMetadataEntry(@Nullable String groupId, @Nullable String name) {
        this.groupId = groupId;
        this.name = name;
    }

    /** Reads what writeToParcel wrote. */
    public HlsTrackMetadataEntry(Parcel in) {
        this(in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
    }

    public static final Creator<HlsTrackMetadataEntry> CREATOR = new Creator<HlsTrackMetadataEntry>() {
        @Override
        public HlsTrackMetadataEntry createFromParcel(Parcel in) {
            return new HlsTrackMetadataEntry(in);
        }

        @Override
        public HlsTrackMetadataEntry[] newArray(int size) {
            return new HlsTrackMetadataEntry[size];
        }
    };
}
