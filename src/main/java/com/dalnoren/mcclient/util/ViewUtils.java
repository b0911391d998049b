/*
 * Fills Android views for football matches, two-leg knockout ties and league classification rows
 * from MatchVO and TeamVO data, loading crest images through a shared resources manager.
 * fillMatchView is the central path: its shorter overloads delegate to it, it sizes each team
 * column to half the given width, fills the score, date, info and title views only when the layout
 * contains them, and then calls updateMinuteAfterChangeState, which may start the controller's
 * minute counter task. The info line comes from composeMatchInfoText, which maps the match state
 * to a localized label, and the title comes from getMatchTitleLabel when the match has none.
 * Tapping a match opens LiveMatchActivity with the game id under LIVE_MATCH_KEY.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.facebook.android.R;
import com.dalnoren.mcclient.activities.competitions.LiveMatchActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Class to help set views painting's helper
 *
 */
public class ViewUtils {

	private static final String LOG_TAG = "ViewUtils";

	public static final String FOOTBALL_LEAGUE_COMPETITION_ID = "LigaES";
	
	
	/**
	 * Used by every fill method to load crest images from a URL into an ImageView. It is obtained
	 * once, when the class is initialised.
	 */
	private static ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

	/**
	 * Pattern convertDate uses to parse the date string held in MatchVO.
	 */
	public static SimpleDateFormat serverDateFormatter = new SimpleDateFormat("yyyy-mm-dd");
	/**
	 * Pattern convertDate uses to format the parsed date for display.
	 */
	public static SimpleDateFormat clientDateFormatter = new SimpleDateFormat("dd/mm/yy");
	
	public static Map<String,Integer> competitionsIcons = new HashMap<String, Integer>();
	
	/**
	 * Delegates with no preset crest drawables, so both crests are loaded from the match's URLs.
	 */
	public static void fillMatchView(final Context context, View matchView, final MatchVO match, int viewWidth, boolean hasMatchDetailsLink) {
		fillMatchView(context, matchView, match, viewWidth, null, null, hasMatchDetailsLink);
	}
	
	/**
	 * Same as above, but always attaches the click handler that opens the live match screen.
	 */
	public static void fillMatchView(final Context context, View matchView, final MatchVO match, int viewWidth) {
		fillMatchView(context, matchView, match, viewWidth, null, null, true);
	}
	/**
	 * Fills the matchView container with all necessary information: Home and
	 * Visit team labels and crest images will be added; the score, date, info
	 * and title are added when the view contains a place for them
	 */
	public static void fillMatchView(final Context context, View matchView, final MatchVO match, int viewWidth, Drawable homeCrestImage, Drawable visitCrestImage, boolean hasMatchDetailsLink) {
		// homeTeamLabel, homeTeamCrest, visitTeamLabel and visitTeamCrest are used without a null
		// check, so every layout passed here must contain them. The score, date, info, title and
		// container views are optional. Each label gets half of viewWidth; for example, 480 gives
		// 240 pixels per side.
		TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);
		LinearLayout.LayoutParams homeLabelParams = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
		homeTeamLabel.setLayoutParams(homeLabelParams);
		homeTeamLabel.setText(match.getHomeTeamLabel());

		LinearLayout homeTeamContainer =  (LinearLayout) matchView.findViewById(R.id.homeTeamContainer);				
		if(homeTeamContainer!= null) {	
			// The container's existing LayoutParams object is changed in place rather than
			// replaced, so it keeps whatever params type its parent assigned.
			homeTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			homeTeamContainer.getLayoutParams().width = viewWidth/2;
		}
		
		ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
		// A supplied drawable takes priority; otherwise the resources manager loads the image from
		// the home crest URL.
		if(homeCrestImage!=null) {
			homeTeamCrest.setImageDrawable(homeCrestImage);
		} else {
			resManager
					.setImageForSource(match.getHomeCrestUrl(), homeTeamCrest);
		}
		
		
				
		TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
		LinearLayout.LayoutParams visitLabelParams = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
		vistTeamLabel.setLayoutParams(visitLabelParams);
		vistTeamLabel.setText(match.getVisitTeamLabel());
		
	
		LinearLayout visitTeamContainer =  (LinearLayout) matchView.findViewById(R.id.visitTeamContainer);	
		if(visitTeamContainer!= null) {
			
			visitTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			visitTeamContainer.getLayoutParams().width = viewWidth/2;
		}
		
		
		ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
		if(visitCrestImage!=null) {
			visitTeamCrest.setImageDrawable(visitCrestImage);
		} else {
			resManager
					.setImageForSource(match.getVisitCrestUrl(),
							visitTeamCrest);
		}
		
		// Match's score
		TextView matchScore = (TextView) matchView.findViewById(R.id.matchScore);
		if (matchScore != null) {
			// Results are concatenated as returned; for example, home 2 and visit 1 give "2 - 1".
			matchScore.setText(match.getHomeResult() + " - " + match.getVisitResult());
		}
		
		
		// Match's date
		TextView matchDate = (TextView) matchView.findViewById(R.id.matchDate);
		// convertDate returns an empty string when parsing fails, so the date view is then set to
		// empty text.
		if (matchDate != null)
			matchDate.setText(convertDate(match.getDate()));

		// Match's info
		TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
		if (matchInfo != null) {
			// Uses the match's stored minute and the default variant, which is not a calendar
			// score and is for football.
			matchInfo.setText(composeMatchInfoText(context, match, match.getMinute()));
		}
		
		// Match's title
		TextView titleView = (TextView) matchView.findViewById(R.id.matchTitle);
		if (titleView != null) {
			// A title set on the match wins. Otherwise one is derived from its competition phase,
			// and that result may be empty.
			String title = match.getMatchTitleLabel();
			if(title == null) {
				title = getMatchTitleLabel(context, match);
			}
			titleView.setText(title);
		}
		
		// The listener captures the final match reference, so it sends the game id of the match at
		// fill time. When the link flag is false, no listener is set or cleared, so a reused view
		// keeps any earlier one.
		if(hasMatchDetailsLink) {
			matchView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), LiveMatchActivity.class);
					intent.putExtra("LIVE_MATCH_KEY", match.getGameId());
					v.getContext().startActivity(intent);					
				}
			});
		}
		
		// Runs after the views are filled, so a minute set here on a state change shows only on a
		// later fill.
		updateMinuteAfterChangeState(match);
	}
	
	/**
	 * Fills a two-leg tie: team names and crests come only from firstMatch, while each leg
	 * supplies its own score and date, and each half of the view links to its own match. Dates are
	 * shown raw, without convertDate, and every view looked up here must exist in the layout.
	 */
	public static void fillKnockoutRoundView(View matchView, final MatchVO firstMatch, final MatchVO secondMatch, int viewWidth, boolean hasMatchDetailsLink) {
		int width = viewWidth / 2;
		
		LinearLayout firstPart = (LinearLayout) matchView.findViewById(R.id.firstPart);
		firstPart.setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
		LinearLayout secondPart = (LinearLayout) matchView.findViewById(R.id.secondPart);
		secondPart.setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
		TextView firstMatchScore = (TextView) matchView.findViewById(R.id.firstMatchScore);
		// Scores use a hyphen without spaces, for example "1-0", unlike the spaced form in
		// fillMatchView.
		firstMatchScore.setText(firstMatch.getHomeResult() + "-" + firstMatch.getVisitResult());
		TextView firstMatchDate = (TextView) matchView.findViewById(R.id.firstMatchDate);
		firstMatchDate.setText(firstMatch.getDate());
		
		TextView homeTeam = (TextView) matchView.findViewById(R.id.homeTeam);
		String text = firstMatch.getHomeTeamLabel();
		homeTeam.setText(text);
		
		ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
		resManager.setImageForSource(firstMatch.getHomeCrestUrl(), homeTeamCrest);
		
		ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
		resManager.setImageForSource(firstMatch.getVisitCrestUrl(), visitTeamCrest);
		
		TextView visitTeam = (TextView) matchView.findViewById(R.id.visitTeam);
		text = firstMatch.getVisitTeamLabel();
		visitTeam.setText(text);
		
		TextView secondMatchScore = (TextView) matchView.findViewById(R.id.secondMatchScore);
		secondMatchScore.setText(secondMatch.getHomeResult() + "-" + secondMatch.getVisitResult());
		TextView secondMatchDate = (TextView) matchView.findViewById(R.id.secondMatchDate);
		secondMatchDate.setText(secondMatch.getDate());
		if(hasMatchDetailsLink) {
			firstPart.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), LiveMatchActivity.class);
					intent.putExtra("LIVE_MATCH_KEY", firstMatch.getGameId());
					v.getContext().startActivity(intent);					
				}
			});

			secondPart.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), LiveMatchActivity.class);
					intent.putExtra("LIVE_MATCH_KEY", secondMatch.getGameId());
					v.getContext().startActivity(intent);					
				}
			});
			
			
		}
	}	
	
	
	
	/**
	 * Parses with serverDateFormatter and reformats with clientDateFormatter. On a ParseException
	 * the error is logged and an empty string is returned.
	 */
	private static String convertDate(String date) {
		String result = "";
		try {
			Date d = serverDateFormatter.parse(date);
			result = clientDateFormatter.format(d);

		} catch (ParseException pe) {
			Log.e(LOG_TAG, " Error parsing the date", pe);
		}
		return result;
	}

	/**
	 * Adjusts the live minute right after a state change. Kickoff (previous "-", now "1T") sets
	 * minute 1 and starts the shared minute counter task if none exists; the restart after half
	 * time (previous "HT", now "2T") sets minute 45. Any other transition leaves the minute
	 * unchanged. Both states must be non-null, because equals is called on them.
	 */
	public static void updateMinuteAfterChangeState(MatchVO match) {
		CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
		String currentState = match.getState();
		String previousState = match.getPreviousState();
		
		if(currentState.equals("1T") && previousState.equals("-")) {
			match.setMinute(1);
			// Checking for an existing task keeps a single counter running even when several
			// matches kick off at the same time.
			if(competitionsController.getMatchTimeTask() == null) {
				competitionsController.startMatchMinutesCounterTask();
			}
		} else
		if(currentState.equals("2T") && previousState.equals("HT")) {
			match.setMinute(45);
		}
	}
	
	/**
	 * Default variant: not a calendar score, and the sport is football.
	 */
	public static SpannableStringBuilder composeMatchInfoText(Context context, MatchVO match, int minute) {
		return composeMatchInfoText(context, match, minute, false, "football");
	}

	/**
	 * Builds one unstyled text from a single label chosen in order: matchStatus 2 first, then the
	 * state codes in the order below, then a fallback of the match date for calendars or the
	 * starting time otherwise. For state "1T" and minute 23, the text is the match_minute string,
	 * " 23 - ", then the first-half string.
	 */
	public static SpannableStringBuilder composeMatchInfoText(Context context, MatchVO match, int minute, boolean calendarScore, String sport) {
		SpannableStringBuilder spannedResult = new SpannableStringBuilder();
		
		String result = null;

		// Status 2: match finished
		if (match.getMatchStatus() == 2) {
			// In the calendar, finished football matches show the calendar label instead of the
			// finished text; for other sports, the finished text is always shown.
			if(calendarScore && sport.equals("football")) {
				result = context.getString(R.string.calendar_view_match_label);
			}
			else {
			result = context.getString(R.string.match_finished);
			}
		} else if(match.getState().equals("1T")) {
			result = context.getString(R.string.match_minute) + " " + minute + " - " + context.getString(R.string.match_first_half);
		} else if(match.getState().equals("2T")) {
			result = context.getString(R.string.match_minute) + " " + minute + " - " + context.getString(R.string.match_second_half);
		} else if(match.getState().equals("ET")) {
			result = context.getString(R.string.match_minute) + " " + minute + " - " + context.getString(R.string.match_extra_time);
		} else if(match.getState().equals("11M")) {
			result = context.getString(R.string.match_penalties_time);
		} else if(match.getState().equals("HT")) {
			result = context.getString(R.string.match_half_time);
		}
		else if(match.getState().equals("FT")) {
			result = context.getString(R.string.match_finished);
		}
		else if(match.getState().equals("Pst")) {
			result = context.getString(R.string.match_postponed);
					}
		else if(match.getState().equals("Ssp")) {
			result = context.getString(R.string.match_suspended);
							}
		else {
			if(calendarScore) {	
				result = match.getDate(); 
			} else {
			result = match.getStartingtime(); }
		}
		
		
		spannedResult.append(result);

		return spannedResult;
	}
	
	/**
	 * Returns the match's own title if it has one. Otherwise it looks up the match's competition
	 * phase. League and group-league phases give the calendar_week string plus the game week, and
	 * other phases give their label. A missing competition name or an unknown phase gives an empty
	 * string.
	 */
	public static String getMatchTitleLabel(Context context, MatchVO match) {
		String matchTitleLabel;
		
		if(match.getMatchTitleLabel() != null) {
			matchTitleLabel = match.getMatchTitleLabel();
		} else {
			matchTitleLabel = "";
			if(match.getCompetitionName() != null) {
				Competition comp = CompetitionsDataController.getInstance().getCompetition(match.getCompetitionName());
				CompetitionPhase matchPhase = comp.getCompetitionPhase(match.getPhaseName());
				if(matchPhase != null) {
					if(matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE) || matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE)) {
						matchTitleLabel = context.getString(R.string.calendar_week) + " " + match.getGameWeek();
					} else {
						matchTitleLabel = matchPhase.getLabel();
					}
				} 
			}
		}
		
		return matchTitleLabel;
	}
	/**
	 * Creates a full-width line one pixel high for a TableRow. It is inset on both sides by the
	 * classification_separator_line_padding dimension and coloured with classification_sep_bar.
	 */
	public static View getClassificationSeparatorView(Context context) {
		View sepView = new View(context);
		TableRow.LayoutParams params = new TableRow.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);

		int margin = context.getResources().getDimensionPixelSize(
				com.dalnoren.mcclient.R.dimen.classification_separator_line_padding);
		params.leftMargin = margin;
		params.rightMargin = margin;

		sepView.setLayoutParams(params);
		sepView.setBackgroundResource(com.dalnoren.mcclient.R.color.classification_sep_bar);

		return sepView;
	}

	/**
	 * Inflates a new row with no parent, so the caller must add it to the table. The position is
	 * shown as given (3 shows "3"), and team statistics go to setText exactly as TeamVO returns
	 * them.
	 */
	public static View paintClassificationRow(Context context, TeamVO team, int position) {
		TableRow row = (TableRow) View.inflate(context, R.layout.classification_league_row,
				null);

		TextView positionView = (TextView) row.findViewById(R.id.teamPosition);
		positionView.setText(Integer.toString(position));

		ImageView crestView = (ImageView) row.findViewById(R.id.teamCrest);
		resManager.setImageForSource(team.getCrestImageUrl(), crestView);

		TextView teamView = (TextView) row.findViewById(R.id.teamName);
		teamView.setText(team.getTeamLabel());

		TextView points = (TextView) row.findViewById(R.id.classif_points_field);
		points.setText(team.getPoints());

		TextView matches = (TextView) row.findViewById(R.id.matches_played_field);
		matches.setText(team.getMatches());

		TextView wonMatches = (TextView) row.findViewById(R.id.matches_won_field);
		wonMatches.setText(team.getWonMatches());

		TextView drawMatches = (TextView) row.findViewById(R.id.matches_draw_field);
		drawMatches.setText(team.getTiedMatches());

		TextView lostMatches = (TextView) row.findViewById(R.id.matches_lost_field);
		lostMatches.setText(team.getLostMatches());

		TextView scoredGoals = (TextView) row.findViewById(R.id.scored_goals_field);
		String goals = team.getScoredGoals();
		// Goal totals longer than three characters, such as "1000", drop to 9sp so they fit the
		// column; shorter ones keep the layout's text size.
		if(goals.length()>3) {							
		scoredGoals.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9); }
		scoredGoals.setText(goals);

		TextView concededGoals = (TextView) row.findViewById(R.id.conceded_goals_field);
		// Same rule as for scored goals; getReceivedGoals must not return null, because its length
		// is read.
		if(team.getReceivedGoals().length()>3) {			
			concededGoals.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9); }

		concededGoals.setText(team.getReceivedGoals());

		return row;
	}
}
