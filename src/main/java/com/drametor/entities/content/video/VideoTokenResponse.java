/*
 * Carries a single ks string, set directly or read back from a Parcel where it is stored as one
 * string.
 */
package com.drametor.entities.content.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTokenResponse implements Parcelable {

    public String ks;

    public VideoTokenResponse(String ks) {
        this.ks = ks;
    }

    /**
     * Reads the one string writeToParcel writes; CREATOR calls this to rebuild the object on the
     * receiving side.
     */
    public VideoTokenResponse(Parcel source) {
        this.ks = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ks);
    }

    public static final Parcelable.Creator<VideoTokenResponse> CREATOR = new Creator<VideoTokenResponse>() {
        @Override
        public VideoTokenResponse createFromParcel(Parcel source) {
            return new VideoTokenResponse(source);
        }

        @Override
        public VideoTokenResponse[] newArray(int size) {
            return new VideoTokenResponse[size];
        }
    };
}
