package com.dalnoren.mcclient.util;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

/**
 * Opens the client's session; the screens get message 9 when it is open. The messaging server gives
 * the configuration properties (command 1010, a row each: key, value), the boxes' packets (1011, a
 * row each: id, box id, sender, title, text, then action id, label and data) and the current match
 * (HomeController, 2000); without the server the session is local.
 */
public class ConnectTask extends BaseAsyncTask<Void, Void, Boolean> {

	private final boolean showDialog;

	public ConnectTask(CommonAbstractActivity activity, boolean showDialog) {
		super(activity);
		this.showDialog = showDialog;
	}

	@Override
	protected int getProgressResource() {
		return showDialog ? R.string.net_con_progress : 0;
	}

	@Override
	protected Boolean doInBackground2(Void... params) throws Exception {
		AppController app = AppController.getInstance();
		try {
			for (Object[] row : app.send((short) 1010, new Object[0][]).getData()) {
				HelpController.getInstance().setConfigurationProperty((String) row[0], String.valueOf(row[1]));
			}
			for (Object[] row : app.send((short) 1011, new Object[0][]).getData()) {
				MPPacketV1_0 packet = new MPPacketV1_0((String) row[0], (String) row[1], (String) row[2], (String) row[3], (String) row[4]);
				if (row.length > 7) {
					packet.getActions().add(new Action((String) row[5], (String) row[6], (String) row[7]));
				}
				MessagingProtocolController.getInstance().addPacket(packet);
			}
			HomeController.getInstance().getCurrentMatchFromServer();
		} catch (GProtocolException e) {
			android.util.Log.w("ConnectTask", "Local session: " + e.getMessage());
		}
		return Boolean.TRUE;
	}

	@Override
	protected void onPostExecute2(Boolean result) {
		AppController.getInstance().login();
	}
}
