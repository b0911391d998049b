package com.dalnoren.mcclient.adapters.twitter;

import java.util.ArrayList;
import java.util.List;

/** The tweets of the club's feed, newest first. */
public class Tweets {

	private final List<Tweet> tweets = new ArrayList<Tweet>();

	public List<Tweet> getTweets() {
		return tweets;
	}
}
