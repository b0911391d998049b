package com.dalnoren.mcclient.adapters.competitions;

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

	/** Asks the server for the live updates of a match (command 7001); without a server none arrive. */
	public void activateLiveMatch(int gameId) {
		sendQuietly((short) 7001, gameId);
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

	/** Asks the server for the teams' figures of a live match (command 7003). */
	public void send_getLiveMatchStats(int gameId) throws GProtocolException {
		appController.sendCommand((short) 7003, new Object[][] { { gameId } });
	}

	/** Asks the server for a player's figures in a live match (command 7004). */
	public void send_getLivePlayerMatchStats(int gameId, String personId) throws GProtocolException {
		appController.sendCommand((short) 7004, new Object[][] { { gameId, personId } });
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

	/** Command 7010 answers the sport's matches, a row each: game id, home, visit, home result, visit result, date, state; message 30 tells the screens. */
	public void send_getCalendar(String sport) throws GProtocolException {
		Command response = appController.sendCommand((short) 7010, new Object[][] { { sport } });
		List<MatchVO> matches = new ArrayList<MatchVO>();
		for (Object[] row : response.getData()) {
			MatchVO match = new MatchVO();
			match.setGameId(((Number) row[0]).intValue());
			match.setHomeTeamLabel((String) row[1]);
			match.setVisitTeamLabel((String) row[2]);
			match.setHomeResult(String.valueOf(row[3]));
			match.setVisitResult(String.valueOf(row[4]));
			match.setDate((String) row[5]);
			match.setState((String) row[6]);
			matches.add(match);
		}
		synchronized (this) {
			calendars.put(sport, matches);
		}
		notifyHandlers(composeMessage(30, sport));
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

	/** Counts the minutes of the live match while it is in a half; the screens get message 21 each minute. */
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
					notifyHandlers(composeMessage(21, match));
				}
			}
		};
		appController.getTaskTimer().schedule(matchTimeTask, 60000, 60000);
	}
}
