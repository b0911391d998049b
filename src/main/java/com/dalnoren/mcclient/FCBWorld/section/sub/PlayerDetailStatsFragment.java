/*
 * Shows one member's match statistics: two progress wheels plus text counters for goals, assists
 * or saves, results, minutes, fouls and cards. The caller passes the member in through setMember.
 * onCreateView then inflates the layout and binds every widget into fields, and onActivityCreated
 * fills them from the member's MemberStats. setMember has to be called before onActivityCreated,
 * because the member is read once there and a later setMember does not redraw. A null member or
 * null stats leaves the widgets as the layout defines them.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Member;
import com.dalnoren.mcclient.FCBWorld.model.MemberStats;
import com.dalnoren.mcclient.FCBWorld.util.ProgressWheel;

/**
 * The player detail stats fragment
 */
public class PlayerDetailStatsFragment extends FCBFragment {

	/**
	 * Widgets bound in recoverComponents; each is null until onCreateView has run.
	 */
	private ProgressWheel member_stat_wheel_games_wins;
	private TextView member_stats_matches_value;
	private ProgressWheel member_stat_wheel_games_played;
	private TextView member_stat_minutes_played_value;
	private TextView member_stat_goals_text;
	private TextView member_stat_goals;
	private TextView member_stat_assists_text;
	private TextView member_stat_num_assists;
	private TextView member_stat_num_wins;
	private TextView member_stat_num_losts;
	private TextView member_stat_num_lineup;
	private TextView member_stat_num_sub;
	private TextView member_stat_num_faults_make;
	private TextView member_stat_num_faults_receive;
	private TextView member_stat_num_yellow_cards;
	private TextView member_stat_num_red_cards;
	/**
	 * Member to display, set by setMember and read once by populate.
	 */
	private Member member;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to the fragment's
		// container itself.
		final View view = inflater.inflate(R.layout.fragment_member_stats, container, false);

		recoverComponents(view);

		return view;
	}

	/**
	 * Find the view components
	 * 
	 * @param view
	 */
	private void recoverComponents(final View view) {
		member_stat_wheel_games_wins = (ProgressWheel) view.findViewById(R.id.member_stat_wheel_games_wins);
		member_stats_matches_value = (TextView) view.findViewById(R.id.member_stats_matches_value);
		member_stat_wheel_games_played = (ProgressWheel) view.findViewById(R.id.member_stat_wheel_games_played);
		member_stat_minutes_played_value = (TextView) view.findViewById(R.id.member_stat_minutes_played_value);
		member_stat_goals_text = (TextView) view.findViewById(R.id.member_stat_goals_text);
		member_stat_goals = (TextView) view.findViewById(R.id.member_stat_goals);
		member_stat_num_assists = (TextView) view.findViewById(R.id.member_stat_num_assists);
		member_stat_assists_text = (TextView) view.findViewById(R.id.member_stat_assists_text);
		member_stat_num_wins = (TextView) view.findViewById(R.id.member_stat_num_wins);
		member_stat_num_losts = (TextView) view.findViewById(R.id.member_stat_num_losts);
		member_stat_num_lineup = (TextView) view.findViewById(R.id.member_stat_num_lineup);
		member_stat_num_sub = (TextView) view.findViewById(R.id.member_stat_num_sub);
		member_stat_num_faults_make = (TextView) view.findViewById(R.id.member_stat_num_faults_make);
		member_stat_num_faults_receive = (TextView) view.findViewById(R.id.member_stat_num_faults_receive);
		member_stat_num_yellow_cards = (TextView) view.findViewById(R.id.member_stat_num_yellow_cards);
		member_stat_num_red_cards = (TextView) view.findViewById(R.id.member_stat_num_red_cards);
	}

	/**
	 * Sets the member whose stats are shown
	 * @param member
	 */
	public void setMember(Member member) {
		this.member = member;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so the widget fields are already bound when populate writes to
		// them.
		populate(member);
	}

	/**
	 * Display the screen data
	 * 
	 * @param member
	 */
	private void populate(Member member) {

		if (member != null) {
			MemberStats stats = member.getMemberStats();

			if (stats != null) {
				
				//Show Lost goals if we have no scored goals and we have lost ones
				if ((stats.getGoalsScored() == null) && (stats.getGoalsReceived() != null)) {
					// The label matches the number chosen below: when scored goals are null and
					// received goals are set, the number shown is the goals conceded.
					member_stat_goals_text.setText(R.string.Goals_conceded);
				}
				else
				{
					member_stat_goals_text.setText(R.string.Goals);
				}

				//Set the goals scored, or the conceded ones if there are no scored goals
				member_stat_goals.setText(stats.getGoalsScored() != null ? String.valueOf(stats.getGoalsScored()) : ((stats.getGoalsReceived() != null) ? String.valueOf(stats.getGoalsReceived()) : "0"));

				// Same fallback for the second counter: assists if present, else saves, else "0".
				// When both are null, the label reads Saves over a 0.
				member_stat_assists_text.setText(stats.getAssists() != null ? R.string.Assists : R.string.Saves);
				member_stat_num_assists.setText(stats.getAssists() != null ? String.valueOf(stats.getAssists()) : ((stats.getSaves() != null) ? String.valueOf(stats.getSaves()) : "0"));

				//Share of games won over games played, in degrees of the wheel
				int member_stat_wheel_games_wins_value;
				// A zero count would make the integer division below throw ArithmeticException, so
				// an empty record draws an empty wheel.
				if (stats.getGamesPlayed() == 0){
					
					member_stat_wheel_games_wins_value=0;
				} else{
					
					// Multiplying before dividing keeps the integer share: 7 wins of 10 games
					// gives 7*360/10 = 252 degrees, whereas 7/10 first would give 0.
					member_stat_wheel_games_wins_value=(stats.getGamesWon()*360/stats.getGamesPlayed());
				}
				member_stat_wheel_games_wins.setProgress(member_stat_wheel_games_wins_value);
				member_stats_matches_value.setText(String.valueOf(stats.getGamesPlayed()));

				member_stat_num_wins.setText(String.valueOf(stats.getGamesWon()));
				member_stat_num_losts.setText(String.valueOf(stats.getGamesLost()));

				//Share of minutes as substitute over minutes played, in degrees of the wheel
				int member_stat_wheel_games_played_value;
				// Guards the division below the same way as the games wheel.
				if (stats.getMinutesPlayed() == 0){
					member_stat_wheel_games_played_value=0;
					
				} else{
					// For example, 30 minutes as substitute of 90 played gives 30*360/90 = 120
					// degrees.
					member_stat_wheel_games_played_value = stats.getMinutesAsSubstitute()*360/stats.getMinutesPlayed();
				}
				
				member_stat_wheel_games_played.setProgress(member_stat_wheel_games_played_value);
				
				member_stat_minutes_played_value.setText(String.valueOf(stats.getMinutesPlayed()));
				member_stat_num_lineup.setText(String.valueOf(stats.getMinutesAsStarter()));

				member_stat_num_sub.setText(String.valueOf(stats.getMinutesAsSubstitute()));
				// Fouls and card counts are printed directly, with no fallback text, unlike the
				// goal and assist counters above.
				member_stat_num_faults_make.setText(String.valueOf(stats.getFoulsCommited()));
				member_stat_num_faults_receive.setText(String.valueOf(stats.getFoulsReceived()));
				member_stat_num_yellow_cards.setText(String.valueOf(stats.getYellowCards()));
				member_stat_num_red_cards.setText(String.valueOf(stats.getRedCards()));

			}
		}
	}
}
