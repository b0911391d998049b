/*
 * Shows a match's chronicle article through the MatchPreviaFragment display, changing only the
 * article id, the analytics section name and when the section appears.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.os.Bundle;
import android.view.View;

import com.dalnoren.mcclient.FCBWorld.model.Match;

public class MatchCronicaFragment extends MatchPreviaFragment implements IGameDetailSection {

	private static final String SECTION_SCREEN_NAME = "cronica";
	
	@Override
	public boolean isSectionVisible(Match matchData) {
		// Shown only for status 1 or 2 with a chronicle article set; status 0 or a null article
		// hides it.
		return ((1 == matchData.getStatus() || 2 == matchData.getStatus()) && (matchData.getCronicaArticle()!= null)) ? true : false; 
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		if (savedInstanceState.isEmpty()) {
			// Keeps the saved bundle non-empty
			savedInstanceState.putBoolean("bug:fix", true);
		}

	}

	protected void recoverComponents(View view) {
		super.recoverComponents(view);
		bodyTextView.setForceCloseDialogs(false);
	}

	@Override
	protected Integer getArticleId() {
		return match != null ? match.getCronicaArticle() : null;
	}
	
	@Override
	protected String getSectionScreenName() {
		return SECTION_SCREEN_NAME;
	}
	
}
