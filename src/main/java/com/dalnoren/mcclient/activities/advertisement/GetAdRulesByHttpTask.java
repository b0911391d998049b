/*
 * Fetches a navigation section's ad rules in the background and hands them to
 * AdvertismentController. params[0] is the ad server url and params[1] the section. Each element
 * of the JSON array in the reply becomes one AdServerRule, kept in array order.
 */
package com.dalnoren.mcclient.activities.advertisement;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Asks the ad server (the splash URL) for the rules of a navigation section: a JSON array of rules. */
public class GetAdRulesByHttpTask extends BaseAsyncTask<String, Void, List<AdServerRule>> {

	/**
	 * Saved in doInBackground2 so onPostExecute2 stores the rules under the same section.
	 */
	private String section;

	public GetAdRulesByHttpTask(CommonAbstractActivity activity) {
		super(activity);
	}

	@Override
	protected List<AdServerRule> doInBackground2(String... params) throws Exception {
		String url = params[0];
		section = params[1];
		// Uses & when the url already has a query: ads?x=1 with section news gives
		// ads?x=1&section=news, and plain ads gives ads?section=news.
		String separator = url.contains("?") ? "&" : "?";
		byte[] data = AppController.getInstance().getServerResourceInput(url + separator + "section=" + section).getData();
		// The body is decoded as UTF-8 and must be a JSON array; anything else throws
		// JSONException out of doInBackground2.
		JSONArray array = new JSONArray(new String(data, "UTF-8"));
		List<AdServerRule> rules = new ArrayList<AdServerRule>();
		for (int i = 0; i < array.length(); i++) {
			rules.add(AdServerRule.fromJson(array.getJSONObject(i)));
		}
		return rules;
	}

	@Override
	protected void onPostExecute2(List<AdServerRule> rules) {
		AdvertismentController.getInstance().storeAdRulesForNavigationSection(section, rules);
	}

	@Override
	protected void processError(Exception ex) {
		// Without rules the screen shows no advertisements.
	}
}
