/*
 * Carries a like count that passes through a Parcel as a single int.
 */
package com.drametor.entities.content.social.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramLikes implements Parcelable {

    private int count;

    public InstagramLikes() {}

    /**
     * Private, so parcel-based instances are built only through CREATOR.
     */
    private InstagramLikes(Parcel in) {

        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns 0 for an instance made with the no-arg constructor, since nothing in this class
     * assigns count.
     */
    public int getCount() {
        return count;
    }

    public static final Creator<InstagramLikes> CREATOR = new Creator<InstagramLikes>() {

        @Override
        public InstagramLikes createFromParcel(Parcel in) {
            return new InstagramLikes(in);
        }

        @Override
        public InstagramLikes[] newArray(int size) {
            return new InstagramLikes[size];
        }
    };
}
