package com.dalnoren.mcclient.adapters.fotomatch;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

/** The FotoMatch service's controller. */
public class FotoMatchController extends CommonAbstractDataController {

	private static final FotoMatchController instance = new FotoMatchController();

	public static FotoMatchController getInstance() {
		return instance;
	}

	private FotoMatchController() {
		super();
	}
}
