package com.dalnoren.mcclient.adapters.competitions;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

/** The competitions' data (calendars, classifications, live matches) as the server gives it. */
public class CompetitionsDataController extends CommonAbstractDataController {

	private static final CompetitionsDataController instance = new CompetitionsDataController();

	public static CompetitionsDataController getInstance() {
		return instance;
	}

	private CompetitionsDataController() {
		super();
	}
}
