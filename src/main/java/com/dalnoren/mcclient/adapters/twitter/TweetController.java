/*
 * Serves tweets from two sources. The club's feed and its configuration come from the app's server
 * on background threads and reach the registered handlers as MSG_TWEETS with a Tweets list, or
 * MSG_TWEET_CONFIGURATION with a TwitterConfiguration. The hashtag search, posting and picture
 * upload go through twitter4j on the caller's thread. They use the OAuth token and secret stored
 * in the preferences, and without both they return an empty list or false. The two hashtag ids on
 * the single instance carry the search's paging from one call to the next.
 */
package com.dalnoren.mcclient.adapters.twitter;

import com.dalnoren.mcclient.CommonAppMessagesI;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.util.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * Tweets: the club's feed from its server (messages 513 configuration, 514 tweets), and a match's
 * hashtag and the user's own tweets through Twitter (twitter4j), once the user signed in.
 */
public class TweetController extends CommonAbstractDataController {

	private static final String LOG_TAG = "TweetController";

	private static final TweetController instance = new TweetController();

	public static TweetController getInstance() {
		return instance;
	}

	/** Paging of the hashtag search: the oldest and newest tweet ids seen, -1 before any. */
	public long hashtagMaxId = -1;

	/**
	 * Both ids are public and no method here resets them, so searching a new hashtag keeps the
	 * previous one's paging unless a caller sets them back to -1.
	 */
	public long hashtagSinceId = -1;

	private TweetController() {
		super();
	}

	private static String get(String url) throws Exception {
		// Static so that the Runnables can call it; it reaches appController through the singleton
		// instance.
		return new String(instance.appController.getServerResourceInput(url).getData(), "UTF-8");
	}

	private static String feedUrl(String baseUrl, String path, String brand, String operatorId, String language) {
		return Uri.parse(baseUrl + path).buildUpon().appendQueryParameter("brand", brand).appendQueryParameter("operatorId", operatorId)
				.appendQueryParameter("language", language).build().toString();
	}

	public void getTweetConfiguration(final String brand, final String operatorId, final String language, final String baseUrl) {
		if (baseUrl == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(get(feedUrl(baseUrl, "/configuration", brand, operatorId, language)));
					notifyHandlers(composeMessage(CommonAppMessagesI.MSG_TWEET_CONFIGURATION, new TwitterConfiguration(json)));
				} catch (Exception e) {
					Log.e(LOG_TAG, "Twitter configuration not read", e);
				}
			}
		}).start();
	}

	public void getTweets(final String brand, final String operatorId, final String oauthToken, final String language, final String baseUrl) {
		if (baseUrl == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The oauthToken parameter is appended after the shared three, so it comes
					// last in the query.
					String url = Uri.parse(feedUrl(baseUrl, "/tweets", brand, operatorId, language)).buildUpon()
							.appendQueryParameter("oauthToken", oauthToken).build().toString();
					JSONArray array = new JSONObject(get(url)).getJSONArray("tweets");
					Tweets tweets = new Tweets();
					for (int i = 0; i < array.length(); i++) {
						tweets.getTweets().add(new Tweet(array.getJSONObject(i)));
					}
					notifyHandlers(composeMessage(CommonAppMessagesI.MSG_TWEETS, tweets));
				} catch (Exception e) {
					Log.e(LOG_TAG, "Tweets not read", e);
				}
			}
		}).start();
	}

	/** The user's Twitter access, when signed in. */
	private Twitter twitter(Context context) {
		// Both values must be stored, while isTwitterLoggedInAlready checks only the token.
		String token = PreferencesUtils.getStringPreference(context, "TWITTER_OAUTH_TOKEN");
		String secret = PreferencesUtils.getStringPreference(context, "TWITTER_OAUTH_SECRET");
		if (token == null || secret == null) {
			return null;
		}
		// getSingleton returns one shared Twitter object, so each call sets the current token on
		// that same object.
		Twitter twitter = TwitterFactory.getSingleton();
		twitter.setOAuthAccessToken(new AccessToken(token, secret));
		return twitter;
	}

	public boolean isTwitterLoggedInAlready(Context context) {
		return PreferencesUtils.getStringPreference(context, "TWITTER_OAUTH_TOKEN") != null;
	}

	/** The newest tweets of the hashtag since the last call. */
	public List<Status> getHashtagTweets(Context context, String hashtag) {
		List<Status> result = new ArrayList<Status>();
		Twitter twitter = twitter(context);
		if (twitter == null || hashtag == null) {
			return result;
		}
		try {
			Query query = new Query(hashtag);
			// The first search has no lower bound; later ones ask only for tweets newer than the
			// newest already seen.
			if (hashtagSinceId != -1) {
				query.setSinceId(hashtagSinceId);
			}
			QueryResult qr = twitter.search(query);
			result.addAll(qr.getTweets());
			for (Status status : result) {
				// Example: starting from -1 with result ids 50, 40 and 45, sinceId ends at 50 and
				// maxId at 40.
				hashtagSinceId = Math.max(hashtagSinceId, status.getId());
				hashtagMaxId = hashtagMaxId == -1 ? status.getId() : Math.min(hashtagMaxId, status.getId());
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Hashtag search failed", e);
		}
		return result;
	}

	/** Older tweets of the hashtag, before the oldest seen. */
	public List<Status> getPreviousHashtagTweets(Context context, String hashtag, int count) {
		List<Status> result = new ArrayList<Status>();
		Twitter twitter = twitter(context);
		if (twitter == null || hashtag == null) {
			return result;
		}
		try {
			Query query = new Query(hashtag);
			if (hashtagMaxId != -1) {
				// A search's max id is inclusive, so subtracting one leaves out the oldest tweet
				// already seen; with maxId 40 the search asks for ids up to 39.
				query.setMaxId(hashtagMaxId - 1);
			}
			// A count of zero or less keeps the search's default page size.
			if (count > 0) {
				query.setCount(count);
			}
			result.addAll(twitter.search(query).getTweets());
			for (Status status : result) {
				// Only the lower bound moves here; sinceId stays on the newest tweet seen.
				hashtagMaxId = hashtagMaxId == -1 ? status.getId() : Math.min(hashtagMaxId, status.getId());
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Hashtag search failed", e);
		}
		return result;
	}

	public boolean sendMessage(String text, Context context) {
		Twitter twitter = twitter(context);
		if (twitter == null) {
			// false means either not signed in or a failed update, because this method catches the
			// failure.
			return false;
		}
		try {
			twitter.updateStatus(text);
			return true;
		} catch (Exception e) {
			Log.e(LOG_TAG, "Tweet not sent", e);
			return false;
		}
	}

	public boolean uploadPic(File file, String text, Context context) throws Exception {
		Twitter twitter = twitter(context);
		// Unlike sendMessage, a failed upload is not caught, so it throws to the caller; false
		// means only that the user is not signed in.
		if (twitter == null) {
			return false;
		}
		StatusUpdate update = new StatusUpdate(text);
		update.setMedia(file);
		twitter.updateStatus(update);
		return true;
	}
}
