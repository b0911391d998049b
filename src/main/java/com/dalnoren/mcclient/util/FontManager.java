package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Loads the app's fonts from its assets once and keeps them. */
public class FontManager {

	private static final FontManager instance = new FontManager();

	public static FontManager getInstance() {
		return instance;
	}

	private final Map<String, Typeface> fonts = new HashMap<String, Typeface>();

	private Context context;

	public void setApplicationContext(Context context) {
		this.context = context;
	}

	/** The font of assets/fonts/NAME, or the default font when there is none. */
	public synchronized Typeface getFont(String name) {
		Typeface font = fonts.get(name);
		if (font == null) {
			try {
				font = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
			} catch (RuntimeException e) {
				font = Typeface.DEFAULT;
			}
			fonts.put(name, font);
		}
		return font;
	}
}
