/*
 * Content tag of an id and a label, Parcelable and Serializable. BioItem.getPositionTag scans
 * these labels for a position group.
 */
package com.drametor.entities.content.generic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContentTag implements Parcelable, Serializable {

	private int id;
	private String label;

	/**
	 * Reads the id and then the label, the same order writeToParcel writes them.
	 */
	public ContentTag(Parcel in) {
		id = in.readInt();
		label = in.readString();
	}

	public ContentTag() { }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int argument) {
		parcel.writeInt(id);
		parcel.writeString(label);
	}

	public static final Parcelable.Creator<ContentTag> CREATOR = new Parcelable.Creator<ContentTag>() {
		@Override
		public ContentTag createFromParcel(Parcel in) {
			return new ContentTag(in);
		}

		@Override
		public ContentTag[] newArray(int size) {
			return new ContentTag[size];
		}
	};

	/**
	 * This may return null when the label was never set; callers that call methods on it must
	 * handle that.
	 */
	public String getLabel() {
		return label;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
