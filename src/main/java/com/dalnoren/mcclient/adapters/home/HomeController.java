package com.dalnoren.mcclient.adapters.home;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

/** The matches of the home screen: the current one, and the next and previous ones as the server last gave them. */
public class HomeController extends CommonAbstractDataController {

	private static final HomeController instance = new HomeController();

	public static HomeController getInstance() {
		return instance;
	}

	private MatchVO currentMatch;

	private MatchVO nextMatch;

	private MatchVO previousMatch;

	private HomeController() {
		super();
	}

	public MatchVO getCurrentMatch() {
		return currentMatch;
	}

	public void setCurrentMatch(MatchVO currentMatch) {
		this.currentMatch = currentMatch;
		notifyHandlers(composeMessage(20, currentMatch));
	}

	public MatchVO getNextMatchInCache() {
		return nextMatch;
	}

	public MatchVO getPreviousMatchInCache() {
		return previousMatch;
	}

	/** Asks the server for the current match (command 2000) and keeps it; the screens get message 20. */
	public void getCurrentMatchFromServer() throws GProtocolException {
		setCurrentMatch(readMatch(appController.send((short) 2000, new Object[0][])));
	}

	/** Asks the server for the next match (command 2001) and keeps it. */
	public MatchVO getNextMatch() throws GProtocolException {
		nextMatch = readMatch(appController.sendCommand((short) 2001, new Object[0][]));
		return nextMatch;
	}

	/** Asks the server for the previous match (command 2002) and keeps it. */
	public MatchVO getPreviousMatch() throws GProtocolException {
		previousMatch = readMatch(appController.sendCommand((short) 2002, new Object[0][]));
		return previousMatch;
	}

	/**
	 * A match row: game id, home label, visit label, home result, visit result, date, state, home team id,
	 * visit team id, starting time; the match is also kept among the live matches by its id.
	 */
	private static MatchVO readMatch(Command response) {
		if (response.isErrorResponse() || response.getData().length == 0) {
			return null;
		}
		Object[] row = response.getData()[0];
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
		CompetitionsDataController.getInstance().getLiveMatches().put(match.getGameId(), match);
		return match;
	}
}
