package com.dalnoren.mcclient.adapters.home;

import com.dalnoren.mcclient.CommonAppMessagesI;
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
		if (currentMatch != null) {
			notifyHandlers(composeMessage(CommonAppMessagesI.MSG_HOME_UPDATE_SCOREBOARD, currentMatch));
		}
	}

	public MatchVO getNextMatchInCache() {
		return nextMatch;
	}

	public MatchVO getPreviousMatchInCache() {
		return previousMatch;
	}

	/** Asks the server for the current match (command 2000) and keeps it; the screens get message 51 when there is one. */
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

	/** The answer's match row (CompetitionsDataController.readMatchRow), if any. */
	private static MatchVO readMatch(Command response) {
		if (response.isErrorResponse() || response.getData().length == 0) {
			return null;
		}
		return CompetitionsDataController.getInstance().readMatchRow(response.getData()[0]);
	}
}
