/*
 * Rebuilds a Server from a Parcel through its parcel constructor and allocates Server arrays,
 * acting as its Parcelable creator.
 */
package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServerCreator implements Parcelable.Creator<Server> {

    @Override
    public Server createFromParcel(Parcel in) {
        return new Server(in);
    }

    @Override
    public Server[] newArray(int size) {
        return new Server[size];
    }
}
