/*
 * Pairs a promo URL with its link text, compares by value on both fields, and round-trips through
 * a Parcel or Java serialization.
 */
package com.drametor.entities.content.promo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PromoLink implements Parcelable, Serializable {

    private String promoUrl;

    private String linkText;

    public PromoLink() {

    }

    /**
     * Reads promoUrl then linkText, the same order writeToParcel writes them.
     */
    public PromoLink(Parcel in) {
        promoUrl = in.readString();
        linkText = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PromoLink promoLink = (PromoLink) o;

        // Null-safe comparison: two null URLs match, while a null and a non-null URL do not;
        // linkText is then compared the same way.
        if (promoUrl != null ? !promoUrl.equals(promoLink.promoUrl) : promoLink.promoUrl != null) {
            return false;
        }
        return linkText != null ? linkText.equals(promoLink.linkText) : promoLink.linkText == null;

    }

    @Override
    public int hashCode() {
        // Combines both fields as equals does, so equal links hash alike; a null field counts as
        // 0, e.g. a null URL with linkText "a" gives 31 * 0 + 97 = 97.
        int result = promoUrl != null ? promoUrl.hashCode() : 0;
        result = 31 * result + (linkText != null ? linkText.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoUrl);
        dest.writeString(linkText);
    }

    public static final Creator<PromoLink> CREATOR = new Creator<PromoLink>() {
        @Override
        public PromoLink createFromParcel(Parcel in) {
            return new PromoLink(in);
        }

        @Override
        public PromoLink[] newArray(int size) {
            return new PromoLink[size];
        }
    };

    public String getLinkText() {
        return linkText;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }
}
