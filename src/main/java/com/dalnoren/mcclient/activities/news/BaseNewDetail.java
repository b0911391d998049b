/*
 * Builds a vertical layout in code for one news item, using only the extras that the news list
 * puts in its intent.
 */
package com.dalnoren.mcclient.activities.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.activities.AbstractActivity;

/** One news item: its title, image, hashtag and likes, as the list passed them. */
public class BaseNewDetail extends AbstractActivity {

	@Override
	protected View generateConcreteContent() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("title"));
		title.setTextSize(20);
		layout.addView(title);
		String imageUrl = getIntent().getStringExtra("imageUrl");
		// Without an imageUrl extra, no image view is added, so the footer follows the title
		// directly.
		if (imageUrl != null) {
			ImageView image = new ImageView(this);
			resManager.setImageForSource(imageUrl, image);
			layout.addView(image);
		}
		TextView footer = new TextView(this);
		String hashtag = getIntent().getStringExtra("hashtag");
		// An absent hashtag drops its part, and an absent likeCount shows 0. For hashtag "#goal"
		// and 12 likes, the footer reads "#goal  ♥ 12".
		footer.setText((hashtag != null ? hashtag + "  " : "") + "\u2665 " + getIntent().getIntExtra("likeCount", 0));
		layout.addView(footer);
		return layout;
	}

	@Override
	protected String getSectionNameForHeader() {
		// The header repeats the title extra, which is null when the intent carries none.
		return getIntent().getStringExtra("title");
	}

	@Override
	protected String getNavigationPath() {
		return "f_news/s_detail";
	}
}
