package com.dalnoren.mcclient.activities.fotomatch;

/** The FotoMatch pictures of type "user". */
public class BaseUserFotoMatchActivity extends BaseFotoMatchActivity {

	@Override
	protected String getPicturesType() {
		return "user";
	}
}
