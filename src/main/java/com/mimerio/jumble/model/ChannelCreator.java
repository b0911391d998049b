/*
 * Rebuilds a Channel from a Parcel through its parcel constructor and allocates Channel arrays,
 * acting as its Parcelable creator.
 */
package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelCreator implements Parcelable.Creator<Channel> {

    @Override
    public Channel createFromParcel(Parcel in) {
        return new Channel(in);
    }

    @Override
    public Channel[] newArray(int size) {
        return new Channel[size];
    }
}
