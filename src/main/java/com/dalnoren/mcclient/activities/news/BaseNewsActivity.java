/*
 * Shows the news titles for one sport, and opens a detail screen when one is tapped.
 * generateConcreteContent builds an empty list and sends the request to NewsSPController. The
 * answer arrives later as a handler message, because getControllers subscribes this screen to that
 * controller with a filter that accepts every message. handleDataMessage then refills the items
 * list and the adapter's titles in the same order, and the click listener depends on that order to
 * map a row back to its item.
 */
package com.dalnoren.mcclient.activities.news;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.newsSP.NewItemList;
import com.dalnoren.mcclient.adapters.newsSP.NewsList;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/** The news of the sport named by the "sportName" extra, from the club's news server; an item opens its detail. */
public class BaseNewsActivity extends AbstractActivity {

	/**
	 * Kept index-aligned with the adapter's rows, so a row position is also an index here.
	 */
	private final List<NewItemList> items = new ArrayList<NewItemList>();

	private ArrayAdapter<String> adapter;

	@Override
	protected View generateConcreteContent() {
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes items directly. This holds only while handleDataMessage
				// rebuilds items and the adapter together.
				NewItemList item = items.get(position);
				Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
				i.putExtra("newId", item.getId());
				i.putExtra("hashtag", item.getHashtag());
				i.putExtra("likeCount", item.getLikeCount());
				i.putExtra("title", item.getTitle());
				i.putExtra("imageUrl", item.getImageUrl());
				startActivity(i);
			}
		});
		String sport = getIntent().getStringExtra("sportName");
		// The sport is upper-cased before the request, so "football" is sent as "FOOTBALL". With
		// no sportName extra, "GENERAL" is sent.
		NewsSPController.getInstance().getNews(getString(com.dalnoren.mcclient.R.string.net_conf_brand),
				PreferencesUtils.getUsername(this), CommonUtils.getAppLanguage(this), 1,
				HelpController.getInstance().getConfigurationProperty("newsSP.baseUrl"), sport != null ? sport.toUpperCase() : "GENERAL");
		return list;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[] { new ControllerTuple(NewsSPController.getInstance(), allHandlerFilter) };
	}

	/** Message 520: a page of news arrived. */
	@Override
	protected void handleDataMessage(Message msg) {
		// Other messages and null payloads are ignored, so the current rows stay on screen.
		if (msg.what == MSG_NEWS_HOME && msg.obj != null) {
			// Both lists are cleared before refilling, so a later answer replaces the rows instead
			// of appending to them.
			items.clear();
			items.addAll(((NewsList) msg.obj).getNewsList());
			adapter.clear();
			for (NewItemList item : items) {
				adapter.add(item.getTitle());
			}
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return getSportHeader(getIntent().getStringExtra("sportName"));
	}

	@Override
	protected String getNavigationPath() {
		// The path uses the sportName extra exactly as given, not upper-cased as in the request.
		return "f_news/s_" + getIntent().getStringExtra("sportName");
	}
}
