/*
 * Shows the More section by setting the activity_more layout on creation; everything else comes
 * from FCBActivity.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

/**
 * 
 * "More" section screen
 *
 */
public class MoreActivity extends FCBActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}

}
