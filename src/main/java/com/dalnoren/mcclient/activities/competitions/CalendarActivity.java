package com.dalnoren.mcclient.activities.competitions;

import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.activities.AbstractActivity;

public class CalendarActivity extends AbstractActivity {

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
