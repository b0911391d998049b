/*
 * Holds one channel's state so it can be passed between Android components as a Parcelable: ids,
 * parent, position, user limit, temporary flag, name, description and its hash, plus lists of
 * linked channel ids, allowed user ids and subchannel ids. The related channels and users are kept
 * only as integer ids, not as objects. writeToParcel and readFromParcel must handle the fields in
 * exactly the same order, because a Parcel is read back in sequence with no field names. The list
 * getters return the internal lists themselves, so changes made by callers go straight into the
 * channel.
 */
package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Channel implements Parcelable {

	private int channelId;
	private int parentId;
	/**
	 * Starts at -1, and stays there until setUserLimit or a parcel read replaces it.
	 */
	private int userLimit = -1;
	private int position;

	private boolean temporary;

	private String name;
	private String description;
	/**
	 * Starts as an empty array rather than null, so writeToParcel can take its length even when no
	 * hash was ever set.
	 */
	private byte[] descriptionHash = new byte[0];

	private List<Integer> linkedChannels = new ArrayList<Integer>();
	private List<Integer> allowedUsers = new ArrayList<Integer>();

    // Internal list of all subchannels
    private List<Integer> subChannels = new ArrayList<Integer>();

	private int sortOrder;

	private int depth;

	public Channel() {}

	public Channel(int channelId, boolean temporary) {
		this.channelId = channelId;
		this.temporary = temporary;
	}

	Channel(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(channelId);
		out.writeInt(parentId);
		out.writeInt(position);
		// The flag is written as a boxed Boolean, which readFromParcel reads back with readValue
		// in the same position.
		out.writeValue(temporary);
		out.writeInt(userLimit);
		out.writeString(name);
		out.writeString(description);
		// The length goes ahead of the bytes so that readFromParcel can allocate an array of the
		// right size before readByteArray fills it.
		out.writeInt(descriptionHash.length);
		out.writeByteArray(descriptionHash);
		out.writeList(linkedChannels);
		out.writeList(allowedUsers);
		out.writeList(subChannels);
		out.writeInt(sortOrder);
		out.writeInt(depth);
	}

	public void readFromParcel(Parcel in) {
		this.channelId = in.readInt();
		this.parentId = in.readInt();
		this.position = in.readInt();
		// A null class loader is enough here because the value is a platform Boolean.
		this.temporary = (Boolean) in.readValue(null);
		this.userLimit = in.readInt();
		this.name = in.readString();
		this.description = in.readString();
		this.descriptionHash = new byte[in.readInt()];
		in.readByteArray(this.descriptionHash);
		// Each read replaces the list with a new one built from the parcel, holding the Integer
		// ids in the order they were written.
		this.linkedChannels = in.readArrayList(null);
		this.allowedUsers = in.readArrayList(null);
		this.subChannels = in.readArrayList(null);
		this.sortOrder = in.readInt();
		this.depth = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Channel> CREATOR = new ChannelCreator();

    public void addAllowedUser(int userId) {
        allowedUsers.add(userId);
    }

    public void removeAllowedUser(int userId) {
        // Boxing the id makes this call List.remove(Object), which drops the first entry equal to
        // the id; a bare int would remove by index instead.
        allowedUsers.remove(Integer.valueOf(userId));
    }

    public List<Integer> getAllowedUsers() {
		return allowedUsers;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getUserLimit() {
		return userLimit;
	}

	public void setUserLimit(int userLimit) {
		this.userLimit = userLimit;
	}

	public String getName() {
		return name;
	}

    public void setName(String name) {
		this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHash(byte[] descriptionHash) {
		this.descriptionHash = descriptionHash;
	}

	public List<Integer> getLinkedChannels() {
		return linkedChannels;
	}

	public void addLinkedChannel(int channelId) {
		this.linkedChannels.add(channelId);
	}

	public void removeLinkedChannel(int channelId) {
		// The Integer cast selects remove(Object), so the id is matched by value, not used as an
		// index.
		this.linkedChannels.remove((Integer) channelId);
	}

    public List<Integer> getSubChannels() {
        return subChannels;
    }

    public void addSubChannel(int channelId) {
        this.subChannels.add(channelId);
    }

    public void removeSubChannel(int channelId) {
        this.subChannels.remove((Integer) channelId);
    }

    public void clearSubChannels() {
        this.subChannels.clear();
    }

    public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Depth has no getter here; it is kept and carried through the parcel.
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}
}
