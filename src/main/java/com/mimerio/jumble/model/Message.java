package com.mimerio.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;

import java.util.List;

public class Message implements Parcelable {

	public enum Type {
		INFO,
		WARNING,
		TEXT_MESSAGE,
	}

	private Type type;
	private int actorId = -1; // Only used if TEXT_MESSAGE
	// The following three are only used if type is TEXT_MESSAGE
	private List<Channel> channels;
	private List<Channel> treeChannels;
	private List<User> users;
	private String text;
	private Time time;

	public Message() {
	}

	public Message(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Creates a message of the given type, timestamped now.
	 */
	public Message(Type type, String message) {
		this.type = type;
		this.text = message;
		this.time = new Time();
		this.time.setToNow();
	}

	/**
	 * Creates a message that is a TEXT_MESSAGE
	 *
	 * @param actor
	 *            The originating user id.
	 * @param channels
	 *            The affected channels.
	 * @param trees
	 *            The affected trees.
	 * @param users
	 *            The affected users.
	 * @param message
	 *            The message contents.
	 */
	public Message(int actor, List<Channel> channels, List<Channel> trees, List<User> users, String message) {
		this(Type.TEXT_MESSAGE, message);
		this.actorId = actor;
		this.channels = channels;
		this.treeChannels = trees;
		this.users = users;
	}

	public void readFromParcel(Parcel parcel) {
		type = Type.values()[parcel.readInt()];
		actorId = parcel.readInt();
		channels = parcel.readArrayList(Channel.class.getClassLoader());
		treeChannels = parcel.readArrayList(Channel.class.getClassLoader());
		users = parcel.readArrayList(User.class.getClassLoader());
		text = parcel.readString();
		time = new Time();
		time.set(parcel.readLong());
	}

	public String getText() {
		return text;
	}

    public Type getType() {
		return type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type.ordinal());
		dest.writeInt(actorId);
		dest.writeList(channels);
		dest.writeList(treeChannels);
		dest.writeList(users);
		dest.writeString(text);
		dest.writeLong(time.toMillis(false));
	}

	public static final Creator<Message> CREATOR = new MessageCreator();
}
