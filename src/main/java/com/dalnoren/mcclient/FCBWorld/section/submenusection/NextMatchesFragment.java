/*
 * Reuses ResultsFragment's list handling to show the upcoming matches of one team. The query keeps
 * only matches dated after now, earliest first. The row adapter hides the result area and shows
 * ticket and status markers instead. teamId, listView and getDao are inherited from the base
 * class. For teams 3, 5 and 8, a legend is shown and each row marks optional matches. An inflated
 * no-data view takes the place of an empty list.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class NextMatchesFragment extends ResultsFragment {

	private static final String SCREEN_NAME = "/calendari/";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		return view;
	}

	@Override
	protected int getViewResId() {
		return R.layout.fragment_next_matches;
	}

	@Override
	protected void recoverComponents(View view) {

		super.recoverComponents(view);
		// Teams 3, 5 and 8 show the legend for optional matches
		if ((teamId == 3)
				|| (teamId == 5)
				|| (teamId == 8)) {
			LinearLayout legendLayout = (LinearLayout) view
					.findViewById(R.id.legend_required_layout);
			// The legend view may be absent from the layout, so a null lookup is skipped.
			if (legendLayout != null)
				legendLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		setHeading(R.string.Next_games);
	}

	private class NextMatchesListAdapter extends ResultsListAdapter {

		public NextMatchesListAdapter(Context context, int resource) {
			super(context, resource);
		}

		/**
		 * Shows a ticket link only when the team has a tickets section and the match's
		 * ticket-sales value is non-empty, with null counting as empty. A tap logs an analytics
		 * event under "calendari-" plus the sport name, with "home - visitor" as the label. It
		 * then opens the ticket-sales value as a URI with ACTION_VIEW.
		 */
		@Override
		protected void setResult(ResultsListAdapter.ViewHolder holder,
				final Match match) {

			if (FCBUtils.hasTicketsSection(teamId) && !FCBUtils.nvl(match.getTicketSales(), "").isEmpty()) {
				holder.matchTicketContainer.setVisibility(View.VISIBLE);
				holder.matchTickets.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MyApplication.setAnalyticsEvent("calendari-"
                                + FCBUtils.getAnalyticsSportNameByTeamId(teamId),
                                "comprar-entrades",
                                match.getLocalTeamName() + " - "
                                        + match.getVisitorTeamName());
                        Uri uri = Uri.parse(match.getTicketSales());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        getActivity().overridePendingTransition(
                                R.anim.slide_left, R.anim.slide_left_out);

                    }
                });
            } else {
                holder.matchTicketContainer.setVisibility(View.GONE);
            }
            // Upcoming matches have no result yet, so that area is always hidden. The exclamation
            // icon marks matches that are not yet confirmed.
            holder.matchResultContainer.setVisibility(View.GONE);
            holder.exclamationIcon
                    .setVisibility(match.getConfirmed() ? View.GONE : View.VISIBLE);
            // For any other team the question icon is left as the row layout sets it.
            if ((teamId == 3)
                    || (teamId == 5)
                    || (teamId == 8)) {
                holder.questionIcon
                        .setVisibility(match.isOptional() ? View.VISIBLE
                                : View.GONE);
            }
        }
	}

	@Override
	protected String getScreenPrefix() {
		return SCREEN_NAME;
	}

	@Override
	protected List<Match> getDataFromDB() throws SQLException {

		QueryBuilder<Match, Integer> qb = (QueryBuilder<Match, Integer>) getDao()
				.queryBuilder();

		// Keeps this team's matches strictly later than the current moment, earliest first, with
		// no row limit.
		qb.where().gt("matchDate", new Date()).and().eq("teamId", teamId);
		qb.orderBy("matchDate", true);

		return qb.query();
	}

	@Override
	protected BaseAdapter createListAdapter() {

		// Resource id 0 is passed on, as in the base adapter setup.
		return new NextMatchesListAdapter(getActivity(), 0);
	}

	@Override
	protected void setEmptyView() {
		// The no-data view is added to the list's parent at full size and registered as the list's
		// empty view. ListView then shows it only while the adapter has no rows.
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.nodata_layout, null);
		((ViewGroup) (listView.getParent())).addView(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		listView.setEmptyView(view);
	}
}
