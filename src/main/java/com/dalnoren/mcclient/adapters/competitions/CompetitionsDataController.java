package com.dalnoren.mcclient.adapters.competitions;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.home.HomeController;

import com.dalnoren.mcclient.protocol.error.GProtocolException;

import com.dalnoren.mcclient.protocol.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/** The competitions' data (calendars, classifications, live matches) as the server gives it. */
public class CompetitionsDataController extends CommonAbstractDataController {

	private static final CompetitionsDataController instance = new CompetitionsDataController();

	public static CompetitionsDataController getInstance() {
		return instance;
	}

	private final Map<String, Competition> competitions = new HashMap<String, Competition>();

	private TimerTask matchTimeTask;

	private CompetitionsDataController() {
		super();
	}

	public synchronized Competition getCompetition(String name) {
		return competitions.get(name);
	}

	public synchronized void putCompetition(Competition competition) {
		competitions.put(competition.getName(), competition);
	}

	private final Map<Integer, MatchVO> liveMatches = new HashMap<Integer, MatchVO>();

	/** The live matches by game id. */
	public Map<Integer, MatchVO> getLiveMatches() {
		return liveMatches;
	}

	public synchronized MatchVO getLiveMatch(int gameId) {
		return liveMatches.get(gameId);
	}

	/**
	 * Asks the server for the state of a live match (command 7001), off the main thread. Its first row is
	 * minute, state, home result, visit result, hashtag; then a row per event (type, minute, player, team:
	 * 0 home, 1 visit, comment) and a row per player of the line-ups ("lineup", team, person id, name,
	 * dorsal, position). The screens get message 76 for each event not known yet, then 75 and 77.
	 */
	public void activateLiveMatch(final int gameId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					readLiveMatch(getLiveMatch(gameId), appController.sendCommand((short) 7001, new Object[][] { { gameId } }).getData());
				} catch (GProtocolException e) {
					android.util.Log.w("CompetitionsData", "Live match " + gameId + " not read: " + e.getMessage());
				}
			}
		}).start();
	}

	private void readLiveMatch(MatchVO match, Object[][] rows) {
		if (rows.length == 0) {
			return;
		}
		match.setMinute(((Number) rows[0][0]).intValue());
		match.setState((String) rows[0][1]);
		match.setHomeResult(String.valueOf(rows[0][2]));
		match.setVisitResult(String.valueOf(rows[0][3]));
		match.setHashtag((String) rows[0][4]);
		match.getHomeTeamLineups().clear();
		match.getVisitingTeamLineups().clear();
		int known = match.getEvents().size(), index = 0;
		for (int i = 1; i < rows.length; i++) {
			Object[] row = rows[i];
			if ("lineup".equals(row[0])) {
				(((Number) row[1]).intValue() == 0 ? match.getHomeTeamLineups() : match.getVisitingTeamLineups()).add(new MatchLineups(
						String.valueOf(row[2]), (String) row[3], ((Number) row[4]).intValue(), ((Number) row[5]).intValue()));
			} else if (index++ >= known) {
				MatchEvent event = new MatchEvent();
				event.setGameId(match.getGameId());
				event.setEventType((String) row[0]);
				event.setMinute(((Number) row[1]).intValue());
				event.setPlayer((String) row[2]);
				event.setClubId(((Number) row[3]).intValue());
				event.setComment((String) row[4]);
				match.getEvents().add(event);
				notifyHandlers(composeMessage(CommonAppMessagesI.MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO, event));
			}
		}
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_CALENDAR_START_LIVE_MATCH_INFO, match));
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER, match));
	}

	/** Stops the live updates of a match (command 7002). */
	public void stopLiveMatchListener(int gameId) {
		sendQuietly((short) 7002, gameId);
	}

	private void sendQuietly(short command, int gameId) {
		try {
			appController.sendCommand(command, new Object[][] { { gameId } });
		} catch (GProtocolException e) {
			android.util.Log.w("CompetitionsData", "Live match command " + command + " not sent: " + e.getMessage());
		}
	}

	/**
	 * Asks the server for the teams' figures of a live match (command 7003), a row per team: team (0 home,
	 * 1 visit), minutes, assists, attempts, attempts on target, fouls committed, passes completed, passes
	 * made, recovered balls, red cards, turnovers, yellow cards.
	 */
	public void send_getLiveMatchStats(int gameId) throws GProtocolException {
		MatchVO match = getLiveMatch(gameId);
		for (Object[] row : appController.sendCommand((short) 7003, new Object[][] { { gameId } }).getData()) {
			MatchTeamStats stats = new MatchTeamStats();
			stats.setMinutes(((Number) row[1]).intValue());
			stats.setAssists(((Number) row[2]).intValue());
			stats.setAttempts(((Number) row[3]).intValue());
			stats.setAttemptsOnTarget(((Number) row[4]).intValue());
			stats.setFoulsCommitted(((Number) row[5]).intValue());
			stats.setPassesCompleted(((Number) row[6]).intValue());
			stats.setPassesMade(((Number) row[7]).intValue());
			stats.setRecoveredBalls(((Number) row[8]).intValue());
			stats.setRedCards(((Number) row[9]).intValue());
			stats.setTurnovers(((Number) row[10]).intValue());
			stats.setYellowCards(((Number) row[11]).intValue());
			if (((Number) row[0]).intValue() == 0) {
				match.setLocalStats(stats);
			} else {
				match.setVisitorStats(stats);
			}
		}
	}

	/**
	 * Asks the server for a player's figures in a live match (command 7004), one row: minutes, assists,
	 * attempts, attempts on target, fouls committed, passes completed, passes made, recovered balls, red
	 * cards, turnovers, yellow cards, fouls received, goals.
	 */
	public void send_getLivePlayerMatchStats(int gameId, String personId) throws GProtocolException {
		for (Object[] row : appController.sendCommand((short) 7004, new Object[][] { { gameId, personId } }).getData()) {
			MatchPlayerStats stats = new MatchPlayerStats();
			stats.setMinutes(((Number) row[0]).intValue());
			stats.setAssists(((Number) row[1]).intValue());
			stats.setAttempts(((Number) row[2]).intValue());
			stats.setAttemptsOnTarget(((Number) row[3]).intValue());
			stats.setFoulsCommitted(((Number) row[4]).intValue());
			stats.setPassesCompleted(((Number) row[5]).intValue());
			stats.setPassesMade(((Number) row[6]).intValue());
			stats.setRecoveredBalls(((Number) row[7]).intValue());
			stats.setRedCards(((Number) row[8]).intValue());
			stats.setTurnovers(((Number) row[9]).intValue());
			stats.setYellowCards(((Number) row[10]).intValue());
			stats.setFoulsReceived(((Number) row[11]).intValue());
			stats.setGoals(((Number) row[12]).intValue());
			getLiveMatch(gameId).setPlayerStats(personId, stats);
		}
	}

	/** Puts the event among the others by minute, the latest first. */
	public void addEventOrderedByIndex(MatchEvent event, List<MatchEvent> events) {
		int i = 0;
		while (i < events.size() && events.get(i).getMinute() >= event.getMinute()) {
			i++;
		}
		events.add(i, event);
	}

	public synchronized void clearCache() {
		competitions.clear();
		liveMatches.clear();
	}

	private final Map<String, List<MatchVO>> calendars = new HashMap<String, List<MatchVO>>();

	private final Map<String, List<TeamVO>> classifications = new HashMap<String, List<TeamVO>>();

	public synchronized List<MatchVO> getCalendar(String sport) {
		return calendars.get(sport);
	}

	public synchronized List<TeamVO> getClassification(String sport) {
		return classifications.get(sport);
	}

	/**
	 * Command 7010 answers the sport's matches, a row each: game id, home, visit, home result, visit result,
	 * date, state, home team id, visit team id, starting time; each is also kept among the live matches by
	 * its id; message 30 tells the screens.
	 */
	public void send_getCalendar(String sport) throws GProtocolException {
		Command response = appController.sendCommand((short) 7010, new Object[][] { { sport } });
		List<MatchVO> matches = new ArrayList<MatchVO>();
		for (Object[] row : response.getData()) {
			MatchVO match = readMatchRow(row);
			matches.add(match);
		}
		synchronized (this) {
			calendars.put(sport, matches);
		}
		notifyHandlers(composeMessage(30, sport));
	}

	/**
	 * A match row: game id, home label, visit label, home result, visit result, date, state, home team id,
	 * visit team id, starting time and, for a match in play, its minute; the match is also kept among the live
	 * matches by its id.
	 */
	public synchronized MatchVO readMatchRow(Object[] row) {
		MatchVO match = new MatchVO();
		match.setGameId(((Number) row[0]).intValue());
		match.setHomeTeamLabel((String) row[1]);
		match.setVisitTeamLabel((String) row[2]);
		match.setHomeResult(String.valueOf(row[3]));
		match.setVisitResult(String.valueOf(row[4]));
		match.setDate((String) row[5]);
		match.setState((String) row[6]);
		match.setHomeTeamId(String.valueOf(row[7]));
		match.setVisitTeamId(String.valueOf(row[8]));
		match.setStartingtime((String) row[9]);
		if (row.length > 10 && row[10] instanceof Number) {
			match.setMinute(((Number) row[10]).intValue());
		}
		liveMatches.put(match.getGameId(), match);
		return match;
	}

	/** Command 7011 answers the sport's classification, a row per team: id, name, crest, points, played, won, tied, lost, scored, received; message 31 tells the screens. */
	public void send_getClassification(String sport) throws GProtocolException {
		Command response = appController.sendCommand((short) 7011, new Object[][] { { sport } });
		List<TeamVO> teams = new ArrayList<TeamVO>();
		for (Object[] row : response.getData()) {
			TeamVO team = new TeamVO();
			team.setTeamId((String) row[0]);
			team.setTeamLabel((String) row[1]);
			team.setCrestImageUrl((String) row[2]);
			team.setPoints(String.valueOf(row[3]));
			team.setMatches(String.valueOf(row[4]));
			team.setWonMatches(String.valueOf(row[5]));
			team.setTiedMatches(String.valueOf(row[6]));
			team.setLostMatches(String.valueOf(row[7]));
			team.setScoredGoals(String.valueOf(row[8]));
			team.setReceivedGoals(String.valueOf(row[9]));
			teams.add(team);
		}
		synchronized (this) {
			classifications.put(sport, teams);
		}
		notifyHandlers(composeMessage(31, sport));
	}

	public TimerTask getMatchTimeTask() {
		return matchTimeTask;
	}

	/** Counts the minutes of the live match while it is in a half; the screens get message 77 each minute. */
	public synchronized void startMatchMinutesCounterTask() {
		if (matchTimeTask != null) {
			return;
		}
		matchTimeTask = new TimerTask() {
			@Override
			public void run() {
				MatchVO match = HomeController.getInstance().getCurrentMatch();
				if (match != null && ("1T".equals(match.getState()) || "2T".equals(match.getState()))) {
					match.setMinute(match.getMinute() + 1);
					notifyHandlers(composeMessage(CommonAppMessagesI.MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER, match));
				}
			}
		};
		appController.getTaskTimer().schedule(matchTimeTask, 60000, 60000);
	}
}
