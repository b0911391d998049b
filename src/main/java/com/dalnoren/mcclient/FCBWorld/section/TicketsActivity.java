/*
 * Sub-section screen that only inflates the tickets layout on top of the shared sub-section setup.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class TicketsActivity extends FCBSubSectionActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tickets);
		
	}
	
}
