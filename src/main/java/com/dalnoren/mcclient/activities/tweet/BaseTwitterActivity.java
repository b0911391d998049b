/*
 * Lists tweets as "@account: text" rows and opens TweetDetail for the tapped one.
 * generateConcreteContent builds an empty list and requests tweets from TweetController, passing
 * the brand, username, nickname, language and twitterSP.baseUrl. The answer arrives later as a
 * handler message, because getControllers subscribes this screen to that controller with a filter
 * that accepts every message. handleDataMessage rebuilds tweets and the adapter rows together,
 * keeping the row positions aligned with the list that the click listener reads.
 */
package com.dalnoren.mcclient.activities.tweet;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.twitter.Tweet;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.adapters.twitter.Tweets;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/** The club's tweets, from its Twitter feed server; a tweet opens its detail. */
public class BaseTwitterActivity extends AbstractActivity {

	private final List<Tweet> tweets = new ArrayList<Tweet>();

	private ArrayAdapter<String> adapter;

	@Override
	protected View generateConcreteContent() {
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes tweets directly, which holds only because both lists are
				// refilled in the same order. Every field is passed as an extra, and favoriteCount
				// keeps whatever type its getter returns.
				Tweet item = tweets.get(position);
				Intent i = new Intent(BaseTwitterActivity.this, TweetDetail.class);
				i.putExtra("imageUrl", item.getImageUrl());
				i.putExtra("text", item.getText());
				i.putExtra("id", item.getId());
				i.putExtra("favoriteCount", item.getFavoriteCount());
				i.putExtra("accountName", item.getAccountName());
				i.putExtra("userName", item.getUserName());
				i.putExtra("createdAt", item.getCreatedAt());
				startActivity(i);
			}
		});
		TweetController.getInstance().getTweets(getString(com.dalnoren.mcclient.R.string.net_conf_brand),
				PreferencesUtils.getUsername(this), PreferencesUtils.getNickname(this), CommonUtils.getAppLanguage(this),
				HelpController.getInstance().getConfigurationProperty("twitterSP.baseUrl"));
		return list;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[] { new ControllerTuple(TweetController.getInstance(), allHandlerFilter) };
	}

	/** Message 514: the tweets arrived. */
	@Override
	protected void handleDataMessage(Message msg) {
		// Only a non-null tweets message changes the screen. Anything else leaves the current
		// rows.
		if (msg.what == MSG_TWEETS && msg.obj != null) {
			// Clearing first makes a later answer replace the rows instead of appending to them.
			tweets.clear();
			tweets.addAll(((Tweets) msg.obj).getTweets());
			adapter.clear();
			for (Tweet tweet : tweets) {
				// For account "club" and text "Kick-off!", the row reads "@club: Kick-off!".
				adapter.add("@" + tweet.getAccountName() + ": " + tweet.getText());
			}
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Twitter";
	}

	@Override
	protected String getNavigationPath() {
		return "f_twitter/s_main";
	}
}
