/*
 * Contract for match-detail tabs: each takes a touch listener and a match, and decides from the
 * match whether to appear.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.view.View;

import com.dalnoren.mcclient.FCBWorld.model.Match;

public interface IGameDetailSection {
	
	final static String SCREEN_NAME = "/resultats/futbol/";
	
	void setOnTouchListener(View.OnTouchListener touchListener);
		
	void setMatch(Match match);	
	
	boolean isSectionVisible(Match match);
}
