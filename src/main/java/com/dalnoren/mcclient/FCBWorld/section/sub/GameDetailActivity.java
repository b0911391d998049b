package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;

/**
 * Shows the detail of the match given by the "gameId" extra (its team in "teamId") through
 * GameDetailFragment. While it is on screen, pushes about this match open nothing.
 */
public class GameDetailActivity extends FCBSubSectionActivity {

	protected int gameId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameId = getIntent().getIntExtra("gameId", 0);
		setContentView(R.layout.activity_game_detail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.setCurrentGameIdVisible(gameId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyApplication.setCurrentGameIdVisible(null);
	}
}
