/*
 * Builds a vertical column with one button per SERVICES entry for the sport named by the
 * "sportName" extra. Clicking a button asks the service manager for the intent of that service's
 * prefix joined with the sport, and starts the intent when one is found. The header text and the
 * navigation path are taken from the same extra.
 */
package com.dalnoren.mcclient.adapters.club;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.AbstractActivity;

/** A sport's section of the club (the "sportName" extra): opens the sport's calendar, classification, news, pictures and videos. */
public class BaseClubSportActivity extends AbstractActivity {

	/**
	 * Each pair holds a service prefix followed by the button label.
	 */
	private static final String[][] SERVICES = { { "calendar_", "Calendar" }, { "classification_", "Classification" },
			{ "news_", "News" }, { "multimedia_images_", "Pictures" }, { "multimedia_videos_", "Videos" } };

	@Override
	protected View generateConcreteContent() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final String sport = getIntent().getStringExtra("sportName");
		for (final String[] service : SERVICES) {
			Button button = new Button(this);
			button.setText(service[1]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ServicesManagerI manager = getServiceManagerInstance();
					// "basket" is sent as "basketball", so News for "basket" asks for
					// "news_basketball"; with no manager or no intent the click does nothing.
					Intent intent = manager == null ? null : manager.getIntentForPrefixedService(service[0] + ("basket".equals(sport) ? "basketball" : sport));
					if (intent != null) {
						startActivity(intent);
					}
				}
			});
			layout.addView(button);
		}
		return layout;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getSportHeader(getIntent().getStringExtra("sportName"));
	}

	@Override
	protected String getNavigationPath() {
		return "f_club/s_" + getIntent().getStringExtra("sportName");
	}
}
