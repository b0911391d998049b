/*
 * Shows one player's statistics in a live match. The screen has a header with number, name and
 * position, then minutes, goals and cards, then a list of more stats, each shown as the player's
 * value over the team's. The match is looked up by intent id, and the player by lineup index plus
 * a home/visitor flag. Cached stats are painted at once. A background task always asks the server
 * for the player's stats, and for team stats when they are missing, then reads them back from the
 * match and repaints. The title bar hides the section name unless the intent asks for it.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchLineups;
import com.dalnoren.mcclient.adapters.competitions.MatchPlayerStats;
import com.dalnoren.mcclient.adapters.competitions.MatchTeamStats;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen to show live match player statistics
 * 
 */
public class BaseLiveMatchPlayerStatsActivity extends CommonAbstractActivity {

	protected CompetitionViewUtils competitionsViewUtils;

	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

	private MatchVO matchData = null;

	/**
	 * Chooses whose stats, lineup and result are read; it comes from the IS_TEAM_LOCAL_PARAM
	 * extra.
	 */
	boolean isLocalTeam = false;

	private MatchTeamStats matchTeamStats = null;

	/**
	 * The opposing side's stats, used only for the fouls-received total.
	 */
	private MatchTeamStats rivalTeamStats = null;

	private MatchPlayerStats playerStats = null;

	protected MatchLineups player = null;

	protected LinearLayout mainContainer = null;

	/**
	 * Read by the task's getProgressResource; true only when nothing was painted from cache.
	 */
	boolean mustShowProgessDialog = false;

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected View generateConcreteContent() {

		mainContainer = (LinearLayout) View.inflate(this, R.layout.live_match_player_stats_screen, null);

		// The activity class configured under liveMatchActivityClass is handed to
		// CompetitionViewUtils.
		Class activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, this);
		competitionsViewUtils = new CompetitionViewUtils(this, activityClass);

		// Get the match
		int matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
		// matchData is used below without a null check, so LIVE_MATCH_KEY must name a live match
		// the controller holds.
		matchData = competitionsController.getLiveMatch(matchId);

		// get the player
		int playerIndex = getIntent().getIntExtra("PLAYER_INDEX_PARAM", -1);

		// get the match team
		isLocalTeam = getIntent().getBooleanExtra("IS_TEAM_LOCAL_PARAM", false);

		// The same player index selects from the home or the visiting lineup, depending on the
		// flag.
		if (isLocalTeam) {
			// we set the correct stats depending on the team
			matchTeamStats = matchData.getLocalStats();
			rivalTeamStats = matchData.getVisitorStats();

			player = matchData.getHomeTeamLineups().get(playerIndex);
		} else {
			matchTeamStats = matchData.getVisitorStats();
			rivalTeamStats = matchData.getLocalStats();

			player = matchData.getVisitingTeamLineups().get(playerIndex);
		}

		// Assign current player stats
		playerStats = matchData.getPlayerStats(player.getPersonId());

		// Reset so that the progress title only appears when the cache check below finds stats
		// missing.
		mustShowProgessDialog = false;

		// With cached player and team stats the screen is painted now and repainted after the refresh.
		// Without them nothing is painted until the server answers.
		if (playerStats == null || matchTeamStats == null) {
			// we don't have stats for the element, so we call the server
			mustShowProgessDialog = true;

		} else {
			fillContent();
		}

		// we call the server to update all data
		new BaseAsyncTask<Void, Void, Void>(this) {

			@Override
			protected int getProgressResource() {
				// Returns -1 instead of the loading title when cached content is already on
				// screen.
				return mustShowProgessDialog ? R.string.c_load_data_progress_title : -1;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {

				// Nothing is returned; onPostExecute2 reads the refreshed stats back from
				// matchData.
				competitionsController.send_getLivePlayerMatchStats(matchData.getGameId(), player.getPersonId());

				// Update match stats too when they are missing
				if (matchTeamStats == null) {
					competitionsController.send_getLiveMatchStats(matchData.getGameId());
				}
				return null;
			}

			@Override
			protected void onPostExecute2(Void headers) {
				// Team stats are read again because the fetch may have filled them in where they
				// were null.
				if (isLocalTeam) {
					matchTeamStats = matchData.getLocalStats();
					rivalTeamStats = matchData.getVisitorStats();
				} else {
					matchTeamStats = matchData.getVisitorStats();
					rivalTeamStats = matchData.getLocalStats();
				}

				playerStats = matchData.getPlayerStats(player.getPersonId());

				if (playerStats == null) {
					// TODO: Show error dialog
				} else if (matchTeamStats == null) {
					// TODO: Show error dialog
				} else {
					fillContent();
				}

			}
		}.execute();

		return mainContainer;
	}

	/**
	 * Fills the number, name and position views; the number's background follows the position id.
	 */
	protected void paintPlayerHeader() {
		// Paint player number
		TextView playerNumberView = (TextView) mainContainer.findViewById(R.id.playerNumber);
		playerNumberView.setText(player.getDorsal() + "");
		competitionsViewUtils.paintRoleViewBackground(player.getPositionId(), playerNumberView);

		// Paint player name
		TextView playerNameView = (TextView) mainContainer.findViewById(R.id.playerName);
		playerNameView.setText(player.getName());

		// Paint role name
		TextView playerPositionView = (TextView) mainContainer.findViewById(R.id.positionName);
		playerPositionView.setText(competitionsViewUtils.getRoleName(player.getPositionId()));
	}

	private void fillContent() {

		paintPlayerHeader();

		// Paint played time
		TextView minutesPlayedView = (TextView) mainContainer.findViewById(R.id.minutesPlayed);
		// Player minutes over team minutes, for example 67 and 90 give "67'/90'".
		minutesPlayedView.setText(playerStats.getMinutes() + "'/" + matchTeamStats.getMinutes() + "'");

		// Paint goals scored
		TextView goalsScoredView = (TextView) mainContainer.findViewById(R.id.goalsScored);
		String teamGoals;
		// Team goals come from the match result string for the player's side.
		if (isLocalTeam) {
			teamGoals = matchData.getHomeResult();
		} else {
			teamGoals = matchData.getVisitResult();
		}
		goalsScoredView.setText(playerStats.getGoals() + "/" + teamGoals);

		// Paint yellow cards
		TextView yellowCardsView = (TextView) mainContainer.findViewById(R.id.yellowCards);
		yellowCardsView.setText(playerStats.getYellowCards() + "/" + matchTeamStats.getYellowCards());

		// Paint red cards
		TextView redCardsView = (TextView) mainContainer.findViewById(R.id.redCards);
		redCardsView.setText(playerStats.getRedCards() + "/" + matchTeamStats.getRedCards());

		// Each entry is a label at index 0 and a "player/team" value at index 1, as
		// PlayerStatsAdapter reads them.
		List<String[]> elements = new ArrayList<String[]>();

		String[] attempts = { getString(R.string.stats_attemps_label),
				playerStats.getAttempts() + "/" + matchTeamStats.getAttempts() };
		elements.add(attempts);

		String[] assists = { getString(R.string.stats_assists_label),
				playerStats.getAssists() + "/" + matchTeamStats.getAssists() };
		elements.add(assists);

		String[] attemptsOntarget = { getString(R.string.stats_attemps_on_target_label),
				playerStats.getAttemptsOnTarget() + "/" + matchTeamStats.getAttemptsOnTarget() };
		elements.add(attemptsOntarget);

		String[] turnovers = { getString(R.string.stats_turnovers_label),
				playerStats.getTurnovers() + "/" + matchTeamStats.getTurnovers() };
		elements.add(turnovers);

		String[] recovers = { getString(R.string.stats_recovered_balls_label),
				playerStats.getRecoveredBalls() + "/" + matchTeamStats.getRecoveredBalls() };
		elements.add(recovers);

		String[] fouls = { getString(R.string.stats_fouls_comitted_label),
				playerStats.getFoulsCommitted() + "/" + matchTeamStats.getFoulsCommitted() };
		elements.add(fouls);

		// Fouls received are compared with the rival team's fouls committed, for example 3
		// received against 12 committed gives "3/12".
		String[] foulsReceived = { getString(R.string.stats_fouls_recieved_label),
				playerStats.getFoulsReceived() + "/" + rivalTeamStats.getFoulsCommitted() };
		elements.add(foulsReceived);

		String[] passesMade = { getString(R.string.stats_passes_made_label),
				playerStats.getPassesMade() + "/" + matchTeamStats.getPassesMade() };
		elements.add(passesMade);

		String[] passesCompleted = { getString(R.string.stats_passes_completed_label),
				playerStats.getPassesCompleted() + "/" + matchTeamStats.getPassesCompleted() };
		elements.add(passesCompleted);

		// Paint the list
		ListView listView = (ListView) mainContainer.findViewById(R.id.statsList);

		// set divider
		listView.setDivider(getResources().getDrawable(R.drawable.divider));

		// A new adapter is set on each fillContent call, so the repaint after the refresh replaces
		// the cached list.
		PlayerStatsAdapter adapter = new PlayerStatsAdapter();
		adapter.setElements(elements);

		listView.setAdapter(adapter);

	}

	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// Placeholders are replaced in turn; game 1234 and person "55" give
		// "f_liveMatch/s_player_statistics/p_1234/p_55".
		String path = "f_liveMatch/s_player_statistics/p_?1/p_?2";
		path = path.replace("?1", "" + matchData.getGameId());
		return path.replace("?2", player.getPersonId());
	}

	@Override
	protected String getSectionName() {

		return null;
	}

	@Override
	protected boolean mustPaintFacebookIcon() {
		return false;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.live_match_stats_tab_title);
	}

	/**
	 * Adapter for the list of stats
	 * 
	 */
	protected class PlayerStatsAdapter extends AbstractListAdapter {

		/**
		 * Rows are recycled; the orientation and fixed cell height are set only when a row is
		 * first inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			String[] content = (String[]) elements.get(position);

			LinearLayout elementView;

			// Assign view if it does not exist
			if (convertView == null) {
				elementView = (LinearLayout) View.inflate(BaseLiveMatchPlayerStatsActivity.this,
						R.layout.live_match_player_stats_screen_stats_cell, null);
				elementView.setOrientation(LinearLayout.HORIZONTAL);

				// Set stats label size
				int cellHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, cellHeight);

				elementView.setLayoutParams(params);

			} else {

				elementView = (LinearLayout) convertView;

			}

			TextView labelStatsView = (TextView) elementView.findViewById(R.id.statName);
			labelStatsView.setText(content[0]);

			TextView statValueView = (TextView) elementView.findViewById(R.id.statValue);
			statValueView.setText(content[1]);

			return (elementView);

		}
	}

	@Override
	protected LinearLayout getTitleBaseControls() {
		// When MUST_PAINT_SECTION_NAME is absent or false, a compact title with the logo and no
		// section name is used instead of the parent's title.
		boolean mustPaintHeader = getIntent().getBooleanExtra("MUST_PAINT_SECTION_NAME", false);
		LinearLayout layout;
		if (!mustPaintHeader) {
			layout = (LinearLayout) getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					getResources().getDimensionPixelSize(R.dimen.title_height)));
			// Remove section name
			TextView sectionNameView = (TextView) layout.findViewById(R.id.c_title_section_name);
			sectionNameView.setVisibility(View.GONE);
			ImageView logo = (ImageView) layout.findViewById(R.id.c_title_logo);
			logo.setVisibility(View.VISIBLE);
		} else {
			layout = super.getTitleBaseControls();
		}
		return layout;

	}

}
