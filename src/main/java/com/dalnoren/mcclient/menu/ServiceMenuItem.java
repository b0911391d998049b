package com.dalnoren.mcclient.menu;

import com.dalnoren.messaging.model.MPPacketV1_0;

/** An entry of the services menu: its title and icon, the box it opens and the packet behind it. */
public class ServiceMenuItem {

	private String title;

	private String titleIconUrl;

	private String box;

	private MPPacketV1_0 mpPacket;

	private int elements;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleIconUrl() {
		return titleIconUrl;
	}

	public void setTitleIconUrl(String titleIconUrl) {
		this.titleIconUrl = titleIconUrl;
	}

	public String getBox() {
		return box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public MPPacketV1_0 getMpPacket() {
		return mpPacket;
	}

	public void setMpPacket(MPPacketV1_0 mpPacket) {
		this.mpPacket = mpPacket;
	}

	/** Unread elements of the service, shown as a badge. */
	public int getElements() {
		return elements;
	}

	public void setElements(int elements) {
		this.elements = elements;
	}
}
