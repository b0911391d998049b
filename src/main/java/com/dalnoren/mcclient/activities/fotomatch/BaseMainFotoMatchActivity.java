package com.dalnoren.mcclient.activities.fotomatch;

/** The FotoMatch pictures of type "main". */
public class BaseMainFotoMatchActivity extends BaseFotoMatchActivity {

	@Override
	protected String getPicturesType() {
		return "main";
	}
}
