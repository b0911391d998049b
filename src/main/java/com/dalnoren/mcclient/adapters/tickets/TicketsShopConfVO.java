package com.dalnoren.mcclient.adapters.tickets;

/** A ticket shop: its id, label, icon and the URL or phone it sells through. */
public class TicketsShopConfVO {

	private final String id;
	private final String label;
	private final String iconUrl;
	private final String url;

	public TicketsShopConfVO(String id, String label, String iconUrl, String url) {
		this.id = id;
		this.label = label;
		this.iconUrl = iconUrl;
		this.url = url;
	}

	public String getId() { return id; }
	public String getLabel() { return label; }
	public String getIconUrl() { return iconUrl; }
	public String getUrl() { return url; }
}
