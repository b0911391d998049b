package com.dalnoren.mcclient.activities.fotomatch;

/** The FotoMatch pictures of type "like". */
public class BaseLikeFotoMatchActivity extends BaseFotoMatchActivity {

	@Override
	protected String getPicturesType() {
		return "like";
	}
}
