package com.dalnoren.mcclient.adapters.fotomatch;

import org.json.JSONException;
import org.json.JSONObject;

/** A FotoMatch promotion (photo contest): its state (2 closed) and its header and background look. */
public class Promotion {

	private int id = -1;
	private int state;
	private String backgroundColor = "FFFFFF";
	private String headerImageUrl;
	private String backgroundImgUrl;

	/** Reads a promotion kept as JSON; an unreadable one gives the default promotion. */
	public static Promotion jsonToPromotion(String json) {
		Promotion promotion = new Promotion();
		try {
			JSONObject o = new JSONObject(json);
			promotion.id = o.optInt("id", -1);
			promotion.state = o.optInt("state");
			promotion.backgroundColor = o.optString("backgroundColor", "FFFFFF");
			promotion.headerImageUrl = o.optString("headerImageUrl", null);
			promotion.backgroundImgUrl = o.optString("backgroundImgUrl", null);
		} catch (JSONException e) {
			android.util.Log.w("Promotion", "Unreadable promotion: " + e.getMessage());
		}
		return promotion;
	}

	public int getId() { return id; }
	public int getState() { return state; }
	/** RRGGBB, without "#". */
	public String getBackgroundColor() { return backgroundColor; }
	public String getHeaderImageUrl() { return headerImageUrl; }
	public String getBackgroundImgUrl() { return backgroundImgUrl; }
}
