/*
 * Builds the pager's pages from stored matches. calculateMatches posts loadMatches to the main
 * looper. loadMatches refills the shared matches list for the team with at most one past match and
 * the next NEXT_MATCHES upcoming ones, shows the radio layout when one of them qualifies, and
 * notifies the pager. getItemPosition returns POSITION_NONE, so each reload rebuilds every page
 * through instantiateItem, which reads the same list by position.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pages of the home header: the team's last played match (page 0) and its next matches, read from
 * the stored matches. A page of team 1 opens the game detail. The radio shows while one of them is
 * on the air.
 */
public class MatchesTopViewAdapter extends PagerAdapter {

	/**
	 * Cap on upcoming matches, so the pager holds at most three pages: one past match plus two
	 * upcoming.
	 */
	private static final int NEXT_MATCHES = 2;

	/**
	 * The past match, if any, comes first, then the upcoming ones by ascending date; getCount and
	 * instantiateItem index into this list.
	 */
	protected final List<Match> matches = new ArrayList<Match>();

	/**
	 * Filters both queries and is passed to the radio check.
	 */
	private final Integer teamId;

	private final FragmentActivity activity;

	/**
	 * Optional; while it is null, loadMatches skips the radio check.
	 */
	private LinearLayout radioLayout;

	public MatchesTopViewAdapter(Integer teamId, FragmentActivity activity) {
		this.teamId = teamId;
		this.activity = activity;
	}

	/**
	 * Takes effect only for loads that run after it is set, including a posted calculateMatches
	 * task that has not run yet.
	 */
	public void setRadioLayout(LinearLayout radioLayout) {
		this.radioLayout = radioLayout;
	}

	/**
	 * Reloads the matches from the database and refreshes the pages once the current message has run.
	 */
	public void calculateMatches() {
		// The reload runs later, on the main thread, where notifyDataSetChanged is called; the
		// database queries run on that thread too.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loadMatches();
			}
		});
	}

	private void loadMatches() {
		// Clearing first means a failed query leaves fewer pages, never stale ones.
		matches.clear();
		try {
			// The activity must implement HasDataBaseHelper; otherwise the cast throws a
			// ClassCastException, which the SQLException catch does not handle.
			Dao<Match, Integer> dao = ((HasDataBaseHelper) activity).getDatabaseHelper().getMatchDao();
			Date now = new Date();
			// Descending date, strictly before now, first row: with matches on the 1st, 10th and
			// 20th and now the 15th, this picks the 10th.
			Match last = dao.queryBuilder().orderBy("matchDate", false).where().lt("matchDate", now).and()
					.eq("teamId", teamId).queryForFirst();
			// With no past match, page 0 is the first upcoming match.
			if (last != null) {
				matches.add(last);
			}
			// Dates at or after now in ascending order, at most two: in the example above, the
			// 20th. A match dated exactly now counts as upcoming.
			matches.addAll(dao.queryBuilder().orderBy("matchDate", true).limit((long) NEXT_MATCHES).where()
					.ge("matchDate", now).and().eq("teamId", teamId).query());
		} catch (SQLException e) {
			// Whatever was added before the failure stays in the list, for example only the past
			// match if the second query fails.
			e.printStackTrace();
		}
		if (radioLayout != null) {
			// Stops at the first match that qualifies, so manageRadioVisible runs at most once per
			// load.
			for (Match match : matches) {
				if (FCBUtils.showMatchRadioIcon(teamId, match.getMatchDate())) {
					FCBUtils.manageRadioVisible(radioLayout);
					break;
				}
			}
		}
		// Also runs after a failure, so the pager matches whatever the list holds.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Match match = matches.get(position);
		View page = activity.getLayoutInflater().inflate(R.layout.fragment_match_in_list, container, false);
		((TextView) page.findViewById(R.id.match_local_name)).setText(match.getLocalTeamName());
		((TextView) page.findViewById(R.id.match_visitor_name)).setText(match.getVisitorTeamName());
		((TextView) page.findViewById(R.id.match_date)).setText(match.getConfirmed()
				? DateUtil.getShortDateTimeFormat(match.getMatchDate()) : DateUtil.getShortDateFormat(match.getMatchDate()));
		((TextView) page.findViewById(R.id.match_competition)).setText(FCBUtils.getMatchName(match, activity.getResources()));
		// The result shows only when both scores are present; otherwise the container keeps its
		// visibility from the freshly inflated layout.
		if (match.getLocalTeamResult() != null && match.getVisitorTeamResult() != null) {
			page.findViewById(R.id.match_result_container).setVisibility(View.VISIBLE);
			((TextView) page.findViewById(R.id.match_result_complete_text))
					.setText(match.getLocalTeamResult() + "  -  " + match.getVisitorTeamResult());
		}
		ImageLoader.getInstance().displayImage(match.getLocalTeamLogo(), (ImageView) page.findViewById(R.id.match_local_logo));
		ImageLoader.getInstance().displayImage(match.getVisitorTeamLogo(), (ImageView) page.findViewById(R.id.match_visitor_logo));
		// Only matches whose team id is 1 react to a tap; other pages get no listener.
		if (1 == match.getTeamId()) {
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, FCBUtils.chooseGameDetailActivity());
					intent.putExtra("gameId", match.getGameId());
					// The team id goes out as a String, while the game id keeps its own type.
					intent.putExtra("teamId", String.valueOf(match.getTeamId()));
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
				}
			});
		}
		// The adapter must add the page to the container itself before returning it as the key.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Without POSITION_NONE, the pager would keep its old pages after a reload that leaves the
		// count unchanged.
		return POSITION_NONE;
	}
}
