/*
 * Holds the four paging numbers of a list response and moves them through a Parcel as four ints,
 * or through Java serialization.
 */
package com.drametor.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Paging block of a content or fixtures list: the page returned, the page count, the page size and the
 * total number of entries.
 */
public class ContentPageInfo implements Parcelable, Serializable {

    public int page;
    public int numPages;
    public int pageSize;
    public int numEntries;

    /**
     * Leaves all four numbers at 0.
     */
    public ContentPageInfo() {
    }

    /**
     * Reads the ints in writeToParcel's order; swapping either side would mix up fields without
     * error, e.g. numPages would land in page.
     */
    public ContentPageInfo(Parcel in) {
        page = in.readInt();
        numPages = in.readInt();
        pageSize = in.readInt();
        numEntries = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(numPages);
        dest.writeInt(pageSize);
        dest.writeInt(numEntries);
    }

    public static final Creator<ContentPageInfo> CREATOR = new Creator<ContentPageInfo>() {
        @Override
        public ContentPageInfo createFromParcel(Parcel in) {
            return new ContentPageInfo(in);
        }

        @Override
        public ContentPageInfo[] newArray(int size) {
            return new ContentPageInfo[size];
        }
    };
}
