package com.dalnoren.mcclient.statistics;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/** Sends one usage report (1 advertising, 3 navigation); with no statistics server it stays pending. */
public class SendMyClubStatistics extends BaseAsyncTask<Void, Void, Void> {

	private final int type;

	private final String data;

	public SendMyClubStatistics(CommonAbstractActivity activity, int type, String data) {
		super(activity);
		this.type = type;
		this.data = data;
	}

	@Override
	protected Void doInBackground2(Void... params) throws Exception {
		MyClubStatisticsManager.getInstance().addPendingReport(type, data);
		return null;
	}
}
