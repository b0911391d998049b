/*
 * Carries a single error string and passes it through a Parcel as one string.
 */
package com.drametor.entities.content.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTokenErrorResponse implements Parcelable {

    public String error;

    /**
     * The only constructor takes a Parcel, so instances are built by unparceling, usually via
     * CREATOR, and error is whatever string was written there, possibly null.
     */
    public VideoTokenErrorResponse(Parcel in) {
        error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoTokenErrorResponse> CREATOR = new Creator<VideoTokenErrorResponse>() {
        @Override
        public VideoTokenErrorResponse createFromParcel(Parcel in) {
            return new VideoTokenErrorResponse(in);
        }

        @Override
        public VideoTokenErrorResponse[] newArray(int size) {
            return new VideoTokenErrorResponse[size];
        }
    };
}
