package com.dalnoren.mcclient.activities.messagingProtocol;

import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/** Counts the unread inbox messages and shows the inbox icon (with the count, when it has a text) only when there are any. */
public class InboxUnshowedTask extends BaseAsyncTask<Void, Void, Integer> {

	private final View inboxControl;

	public InboxUnshowedTask(CommonAbstractActivity activity, View inboxControl) {
		super(activity);
		this.inboxControl = inboxControl;
	}

	@Override
	protected Integer doInBackground2(Void... params) throws Exception {
		return new CommonMessagingProtocolUtils(activity).getUnshowedCount("inbox");
	}

	@Override
	protected void onPostExecute2(Integer unshowed) {
		if (inboxControl == null) {
			return;
		}
		inboxControl.setVisibility(unshowed > 0 ? View.VISIBLE : View.GONE);
		if (inboxControl instanceof TextView) {
			((TextView) inboxControl).setText(String.valueOf(unshowed));
		}
	}
}
