/*
 * Wraps a SelriTia header as a content item, together with a status and a link URL; @Keep keeps
 * the class from being stripped or renamed by code shrinking. It parcels the superclass fields
 * first, then the header, status and URL, and the Parcel constructor reads them back in that
 * order.
 */
package com.drametor.entities.content.selritia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.drametor.entities.content.generic.ContentItem;

import java.io.Serializable;

@Keep
public class SelriTiaOverview extends ContentItem implements Parcelable, Serializable {

    /**
     * status holds a free string, and this is the only value named here.
     */
    public final static String STATUS_ACTIVE = "ACTIVE";

    public SelriTiaHeader header;

    public String status;

    public String hotlinkUrl;


    public SelriTiaOverview() {

    }

    public SelriTiaOverview(Parcel in) {
        super(in);
        // The header is rebuilt through SelriTiaHeader's class loader, and a null header
        // round-trips as null.
        this.header = in.readParcelable(SelriTiaHeader.class.getClassLoader());
        this.status = in.readString();
        this.hotlinkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.header, flags);
        dest.writeString(this.status);
        dest.writeString(this.hotlinkUrl);
    }

    public static final Creator<SelriTiaOverview> CREATOR = new Creator<SelriTiaOverview>() {
        @Override
        public SelriTiaOverview createFromParcel(Parcel source) {
            return new SelriTiaOverview(source);
        }

        @Override
        public SelriTiaOverview[] newArray(int size) {
            return new SelriTiaOverview[size];
        }
    };
}
