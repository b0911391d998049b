/*
 * Lists one sport's matches as tappable rows in a scroll view. initView paints whatever the shared
 * data controller already holds and, when it has no calendar for the sport, asks the server on a
 * background thread. The rows are painted again only when handleDataMessage receives message 30
 * naming this sport. Tapping a row starts the live match screen class that viewUtils holds,
 * passing the match's game id.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;

import java.util.List;

/** A sport's calendar: its matches, each opening the live match screen; asked of the server when not kept yet. */
public class GroupLeagueCalendarView extends ScrollView {

	private final CompetitionViewUtils viewUtils;

	private final String sport;

	/**
	 * The scroll view's single child; paint clears and refills it rather than adding children to
	 * the scroll view itself.
	 */
	private final LinearLayout rows;

	public GroupLeagueCalendarView(android.content.Context context, CompetitionViewUtils viewUtils, String sport) {
		super(context);
		this.viewUtils = viewUtils;
		this.sport = sport;
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	public void initView() {
		// Painting first puts the no-data message on screen at once while the request runs.
		paint();
		if (CompetitionsDataController.getInstance().getCalendar(sport) == null) {
			// The request runs off the main thread; a failure is only logged, so the no-data
			// message stays up.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						CompetitionsDataController.getInstance().send_getCalendar(sport);
					} catch (Exception e) {
						Log.w("GroupLeagueCalendarView", "Calendar not read: " + e.getMessage());
					}
				}
			}).start();
		}
	}

	private void paint() {
		rows.removeAllViews();
		List<MatchVO> matches = CompetitionsDataController.getInstance().getCalendar(sport);
		// A null list (not fetched yet) and an empty one both show the no-data message.
		if (matches == null || matches.isEmpty()) {
			TextView empty = new TextView(getContext());
			empty.setText(R.string.c_no_data_error_msg);
			rows.addView(empty);
			return;
		}
		for (final MatchVO match : matches) {
			TextView row = new TextView(getContext());
			row.setPadding(16, 16, 16, 16);
			row.setText(match.getDate() + "  " + match.getHomeTeamLabel() + " " + match.getHomeResult() + " - " + match.getVisitResult()
					+ " " + match.getVisitTeamLabel());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), viewUtils.getLiveMatchActivityClass());
					// Whatever screen is started must read the game id under this same key.
					intent.putExtra("LIVE_MATCH_KEY", match.getGameId());
					getContext().startActivity(intent);
				}
			});
			rows.addView(row);
		}
	}

	public String getSectionNameForHeader() {
		return getContext().getString(R.string.calendar_view_match_label);
	}

	public String getNavigationPath() {
		return "f_competitions/s_calendar_" + sport;
	}

	/** Message 30: a sport's calendar arrived. */
	public void handleDataMessage(Message msg) {
		// msg.obj must be the sport string itself; a message for another sport, or a view with a
		// null sport, is ignored.
		if (msg.what == 30 && sport != null && sport.equals(msg.obj)) {
			paint();
		}
	}
}
