package com.dalnoren.mcclient.util;

import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;

import org.json.JSONObject;

public class AdRulesUtils {

	/** Reads an ad rule from the JSON that a live match's "ad" event carries. */
	public static AdServerRule convertJsonToAdRule(JSONObject json) {
		return AdServerRule.fromJson(json);
	}
}
