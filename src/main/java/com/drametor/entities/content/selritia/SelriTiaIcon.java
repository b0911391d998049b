/*
 * Holds an icon record (id, name, HTML markup and account id) that can be carried across Android
 * parcels or by Java serialization. writeToParcel writes the four fields as int, string, string,
 * int, and the Parcel constructor reads them in that exact order, so adding a field means changing
 * both together.
 */
package com.drametor.entities.content.selritia;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelriTiaIcon implements Parcelable, Serializable {

    public int id;

    public String name;

    public String html;

    public int accountId;

    public SelriTiaIcon() {

    }

    public SelriTiaIcon(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.html = in.readString();
        this.accountId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.html);
        dest.writeInt(this.accountId);
    }

    public static final Creator<SelriTiaIcon> CREATOR = new Creator<SelriTiaIcon>() {
        @Override
        public SelriTiaIcon createFromParcel(Parcel source) {
            return new SelriTiaIcon(source);
        }

        @Override
        public SelriTiaIcon[] newArray(int size) {
            return new SelriTiaIcon[size];
        }
    };
}
