/*
 * Fills the match-detail header: team logos and names, the competition, and then one of two
 * blocks. The not-started block holds the date, ticket link and unconfirmed icon; the started
 * block holds the live minute or finished text, plus the score. setMatch stores the match and
 * copies its live status and minute, and fillData redraws the views from those. fillData runs from
 * both setMatch and onStart, so whichever call comes last after the views exist draws the header.
 * Match status 0 selects the not-started block, 1 a live match, and any other value a finished
 * one.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MatchDetailHeaderFragment extends FCBFragment {

	private ImageView localLogo;
	private ImageView visitorLogo;
	private TextView localName;
	private TextView visitorName;
	private TextView competitionText;

	private LinearLayout startedLayout;
	private TextView matchMinuteText;
	private TextView matchResultText;
	private TextView matchFinishedText;

	private LinearLayout nonStartedLayout;
	private TextView matchDateText;
	private TextView matchTickets;
	private ImageView nonConfirmedIcon;
	
	private Match match;
	private DisplayImageOptions imageOptions;
	
	private Integer currentMinute;
	private String currentStatus;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_match_detail_header, null);

		createImageOptions();
		recoverComponents(view);
		return view;
	}

	private void recoverComponents(View view) {
		localLogo = (ImageView) view.findViewById(R.id.match_detail_header_local_logo);
		visitorLogo = (ImageView) view.findViewById(R.id.match_detail_header_visitor_logo);
		localName = (TextView) view.findViewById(R.id.match_detail_header_local_name);
		visitorName = (TextView) view.findViewById(R.id.match_detail_header_visitor_name);
		competitionText = (TextView) view.findViewById(R.id.match_detail_header_info_game);
		startedLayout = (LinearLayout) view.findViewById(R.id.match_detail_header_started_layout);
		matchMinuteText = (TextView) view.findViewById(R.id.match_detail_header_match_minute);
		matchResultText = (TextView) view.findViewById(R.id.match_detail_header_match_result);
		matchFinishedText = (TextView) view.findViewById(R.id.match_detail_header_finished);
		nonStartedLayout = (LinearLayout) view.findViewById(R.id.match_detail_header_non_started_layout);
		matchDateText = (TextView) view.findViewById(R.id.match_detail_header_date);
		matchTickets = (TextView) view.findViewById(R.id.match_detail_header_tickets);
		nonConfirmedIcon = (ImageView) view.findViewById(R.id.match_detail_header_nonConfirmed_icon);

	}

	private void createImageOptions() {
		imageOptions = FCBUtils.createMatchImageOptions();
	}

	public void setMatch(Match match) {
		this.match = match;
		// The match must not be null here. Live status and minute are copied at this point, so the
		// minute text reflects the last setMatch call.
		currentStatus = match.getLiveStatus();
		currentMinute = match.getLiveMinute();
		fillData();
	}

	@Override
	public void onStart() {
		super.onStart();
		fillData();
	}

	private void fillData() {
		// Does nothing until the fragment is added. A match set earlier is shown by onStart.
		if (match != null && isAdded()) {
			ImageLoader.getInstance().displayImage(match.getLocalTeamLogo(), localLogo, imageOptions);
			ImageLoader.getInstance().displayImage(match.getVisitorTeamLogo(), visitorLogo, imageOptions);

			String noDataString = getResources().getString(R.string.noData);
			localName.setText(FCBUtils.nvlEmpty(match.getLocalTeamName(), noDataString));
			visitorName.setText(FCBUtils.nvlEmpty(match.getVisitorTeamName(), noDataString));
			
			// Without a competition, the noData text stands in for the match name.
			if (match.getCompetition() != null) {
				competitionText.setText(FCBUtils.getMatchName(match, getResources()));
			}
			else {
				competitionText.setText(noDataString);
			}
			
			// Match not started
			if (match.getStatus() == 0) {
				startedLayout.setVisibility(View.GONE);
				nonStartedLayout.setVisibility(View.VISIBLE);
				// Not confirmed icon
				nonConfirmedIcon.setVisibility(!match.getConfirmed() ? View.VISIBLE : View.GONE);
				
				// Ticket Sales URL
				String ticketSalesURL = match.getTicketSales();
				// The ticket link is shown only for a non-null, non-empty URL. On a tap, the
				// listener reads the URL from the fragment's match field, logs an analytics event
				// and opens the URL with an ACTION_VIEW intent.
				if(ticketSalesURL != null && !ticketSalesURL.isEmpty()){
					matchTickets.setVisibility(View.VISIBLE);
					matchTickets.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							MyApplication.setAnalyticsEvent("calendari-futbol", "comprar-entrades", match.getLocalTeamName() + " - " + match.getVisitorTeamName());	
							Uri uri = Uri.parse(match.getTicketSales());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
						}
					});
					
				}
				else {
					// Hidden explicitly because fillData may rerun on the same views after a match
					// that showed the link.
					matchTickets.setVisibility(View.GONE);
				}

				// Date and time
				matchDateText.setText(match.getConfirmed() ? DateUtil.getShortDateTimeFormat(match.getMatchDate()) : DateUtil.getShortDateFormat(match.getMatchDate()));
			}
			// Match started
			else {
				// Both layouts are set in each branch because fillData reruns on the same views
				// when the status changes.
				nonStartedLayout.setVisibility(View.GONE);
				startedLayout.setVisibility(View.VISIBLE);

				// Match is being played
				if (match.getStatus() == 1) {
					matchFinishedText.setVisibility(View.GONE);
					matchMinuteText.setVisibility(View.VISIBLE);
					// A half-time status (compared case-insensitively with the half_time string)
					// always shows 45 before the status. Any other status shows the copied minute,
					// e.g. minute 67 gives "67' " followed by the status text. With no status,
					// only the minute is shown, e.g. "67'".
					if (currentStatus != null) {
						if (currentStatus.equalsIgnoreCase(getResources().getString(R.string.half_time))) {
							matchMinuteText.setText("45' " + currentStatus);
						} else {
							matchMinuteText.setText(currentMinute + "' " + currentStatus);
						}
					} else {
						matchMinuteText.setText(String.valueOf(match.getLiveMinute()) + "\'");
					}

				} else {
					matchFinishedText.setVisibility(View.VISIBLE);
					matchMinuteText.setVisibility(View.GONE);
				}

				// Result
				matchResultText.setText(match.getLocalTeamResult() + " - " + match.getVisitorTeamResult());
			}
		}
	}

}
