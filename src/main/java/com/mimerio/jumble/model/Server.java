/*
 * Stores one server's saved connection details (id, display name, host, port, username, password)
 * and carries them across Parcels. writeToParcel and readFromParcel handle the six fields in the
 * same fixed order, which the parcel format depends on; CREATOR rebuilds instances through the
 * package-private Parcel constructor. Only host, port and credentials have getters.
 */
package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Server implements Parcelable {

    private long serverId;
    private String host;
    private String name;
    private int port;
    private String username;
    private String password;

    public Server(long id, String name, String host, int port, String username, String password) {
        this.serverId = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    /**
     * Used when a Server is rebuilt from a Parcel; it fills every field from the parcel in order.
     */
    Server(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<Server> CREATOR = new ServerCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order has to be repeated in readFromParcel, or the fields will be
        // read into the wrong slots.
        dest.writeLong(serverId);
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeString(username);
        dest.writeString(password);
    }

    public void readFromParcel(Parcel in) {
        serverId = in.readLong();
        name = in.readString();
        host = in.readString();
        port = in.readInt();
        username = in.readString();
        password = in.readString();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
