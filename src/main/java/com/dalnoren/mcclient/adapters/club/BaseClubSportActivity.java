package com.dalnoren.mcclient.adapters.club;

import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.activities.AbstractActivity;

public class BaseClubSportActivity extends AbstractActivity {

	@Override
	protected View generateConcreteContent() {
		return new LinearLayout(this);
	}

	@Override
	protected String getSectionNameForHeader() {
		return "";
	}

	@Override
	protected String getNavigationPath() {
		return "";
	}
}
