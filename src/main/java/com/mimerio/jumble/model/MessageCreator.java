/*
 * Rebuilds a Message from a Parcel through its parcel constructor and allocates Message arrays,
 * acting as its Parcelable creator.
 */
package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements Parcelable.Creator<Message> {

    @Override
    public Message createFromParcel(Parcel in) {
        return new Message(in);
    }

    @Override
    public Message[] newArray(int size) {
        return new Message[size];
    }
}
