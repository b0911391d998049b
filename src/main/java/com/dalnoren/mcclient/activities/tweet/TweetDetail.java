package com.dalnoren.mcclient.activities.tweet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.activities.AbstractActivity;

/** One tweet: its author, date, text, image and likes, as the list passed them. */
public class TweetDetail extends AbstractActivity {

	private void addText(LinearLayout layout, String text) {
		if (text != null) {
			TextView view = new TextView(this);
			view.setText(text);
			layout.addView(view);
		}
	}

	@Override
	protected View generateConcreteContent() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		String account = getIntent().getStringExtra("accountName");
		addText(layout, getIntent().getStringExtra("userName"));
		addText(layout, account != null ? "@" + account : null);
		addText(layout, getIntent().getStringExtra("createdAt"));
		addText(layout, getIntent().getStringExtra("text"));
		String imageUrl = getIntent().getStringExtra("imageUrl");
		if (imageUrl != null) {
			ImageView image = new ImageView(this);
			resManager.setImageForSource(imageUrl, image);
			layout.addView(image);
		}
		// The favourites come as a long from the home list and as an int from the live match.
		Object favorites = getIntent().getExtras() != null ? getIntent().getExtras().get("favoriteCount") : null;
		addText(layout, "\u2665 " + (favorites != null ? favorites : 0));
		return layout;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Twitter";
	}

	@Override
	protected String getNavigationPath() {
		return "f_twitter/s_detail";
	}
}
