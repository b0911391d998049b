package com.dalnoren.mcclient.adapters.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

/**
 * The client's configuration properties (service base URLs, brand team id ...), as the server sends
 * them; kept in preferences so that they hold across starts.
 */
public class HelpController extends CommonAbstractDataController {

	private static final HelpController instance = new HelpController();

	public static HelpController getInstance() {
		return instance;
	}

	private HelpController() {
		super();
	}

	private SharedPreferences prefs() {
		return context == null ? null : context.getSharedPreferences("mcclient_configuration", Context.MODE_PRIVATE);
	}

	public String getConfigurationProperty(String key) {
		SharedPreferences prefs = prefs();
		return prefs == null ? null : prefs.getString(key, null);
	}

	public void setConfigurationProperty(String key, String value) {
		SharedPreferences prefs = prefs();
		if (prefs != null) {
			prefs.edit().putString(key, value).apply();
		}
	}
}
