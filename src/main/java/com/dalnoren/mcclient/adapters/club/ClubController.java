package com.dalnoren.mcclient.adapters.club;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.List;

/** The club's data: the board members, asked of the server once and kept. */
public class ClubController extends CommonAbstractDataController {

	private static final ClubController instance = new ClubController();

	public static ClubController getInstance() {
		return instance;
	}

	private List<BoardVO> boardMembers;

	private ClubController() {
		super();
	}

	public List<BoardVO> getBoardMembers() {
		return boardMembers;
	}

	/** Command 5001 answers one row per member: name, rank, working area, image URL. */
	public void getBoardMembersDataFromServer() throws GProtocolException {
		Command response = appController.sendCommand((short) 5001, new Object[0][]);
		List<BoardVO> members = new ArrayList<BoardVO>();
		for (Object[] row : response.getData()) {
			members.add(new BoardVO((String) row[0], (String) row[1], (String) row[2], (String) row[3]));
		}
		boardMembers = members;
	}

	public void clearCache() {
		boardMembers = null;
	}
}
