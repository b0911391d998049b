/*
 * Hosts the classification screen: after the base sub-section setup, it sets the classification
 * layout as the activity's content.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class ClassificationActivity extends FCBSubSectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classification);
	}

}
