/*
 * Holds the activity and live match screen class shared by competition views, and maps a player's
 * role id to a background colour and a role name.
 */
package com.dalnoren.mcclient.view.competitions;

import android.graphics.Color;
import android.view.View;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

/** Views of the competitions' screens; a match opens in the given live match screen. */
public class CompetitionViewUtils {

	/**
	 * Index 0 is the fallback for ids outside 1 to 4, which is why this array has one more entry
	 * than ROLE_NAMES.
	 */
	private static final int[] ROLE_COLORS = { Color.GRAY, Color.rgb(0xF9, 0xA8, 0x25), Color.rgb(0x1E, 0x88, 0xE5),
			Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xE5, 0x39, 0x35) };

	private static final int[] ROLE_NAMES = { R.string.role_goalkeeper, R.string.role_defender, R.string.role_midfielder,
			R.string.role_forward };

	private final CommonAbstractActivity activity;

	private final Class<?> liveMatchActivityClass;

	public CompetitionViewUtils(CommonAbstractActivity activity, Class<?> liveMatchActivityClass) {
		this.activity = activity;
		this.liveMatchActivityClass = liveMatchActivityClass;
	}

	public CommonAbstractActivity getActivity() {
		return activity;
	}

	public Class<?> getLiveMatchActivityClass() {
		return liveMatchActivityClass;
	}

	/** Colours the view by the player's role: 1 goalkeeper, 2 defender, 3 midfielder, 4 forward. */
	public void paintRoleViewBackground(int positionId, View view) {
		// Ids 1 to 4 pick their own colour; any other id, such as 0 or 7, falls back to gray at
		// index 0.
		view.setBackgroundColor(ROLE_COLORS[positionId >= 1 && positionId <= 4 ? positionId : 0]);
	}

	public String getRoleName(int positionId) {
		// ROLE_NAMES starts at the goalkeeper, hence the minus one: id 2 reads ROLE_NAMES[1], the
		// defender string; out-of-range ids give an empty string.
		return positionId >= 1 && positionId <= 4 ? activity.getString(ROLE_NAMES[positionId - 1]) : "";
	}
}
