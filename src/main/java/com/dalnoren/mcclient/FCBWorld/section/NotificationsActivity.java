/*
 * Shows the notifications screen by setting the activity_notifications layout on creation; all
 * other behaviour is inherited from FCBActivity.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

/**
 * 
 * Notifications screen
 *
 */

public class NotificationsActivity extends FCBActivity {
	

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_notifications);
		}
		
		

	

}
