package com.dalnoren.mcclient.FCBWorld;

import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

/**
 * A screen under a section: its toolbar, when the layout has one, shows the up arrow, and going
 * back slides the screen out to the right.
 */
public class FCBSubSectionActivity extends FCBActivityBase {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right, R.anim.slide_right_out);
	}
}
