package com.dalnoren.mcclient.adapters.twitter;

import org.json.JSONObject;

/** The Twitter feed's configuration: the club's account and hashtag. */
public class TwitterConfiguration {

	private final String accountName;

	private final String hashtag;

	public TwitterConfiguration(JSONObject json) {
		accountName = json.optString("accountName");
		hashtag = json.optString("hashtag");
	}

	public String getAccountName() { return accountName; }
	public String getHashtag() { return hashtag; }
}
