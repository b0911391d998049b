/*
 * Reports a charging transaction's status to the server on a background task and shows an error
 * dialog if the result isn't -1. The three params must be passed in this order: transaction ID
 * string, status value, store transaction string.
 */
package com.dalnoren.mcclient.activities.charging;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class SendChargingNotificationTask extends BaseAsyncTask<Object, Void, Integer> {

	public SendChargingNotificationTask(CommonAbstractActivity activity) {
		super(activity);
	}

	@Override
	protected Integer doInBackground2(Object... params) throws Exception {
		String transactionID = (String) params[0];
		ChargingController.ChargingTransactionStatus status = (ChargingController.ChargingTransactionStatus) params[1];
		String storeTransaction = (String) params[2];
		int errorCode = ChargingController.getInstance().send_cmd_ChargingStatus(transactionID, status, storeTransaction);
		
		return Integer.valueOf(errorCode);
	}
	
	@Override
	protected void onPostExecute2(Integer result) {
		// Only -1 counts as success; any other code, including zero, is appended to the dialog
		// text.
		if(result.intValue() != -1) {
			//Mostrar dialogo
			int errorMessage = R.string.charging_status_error;
			activity.myShowDialog(activity.createErrorDialog(activity.getString(errorMessage) + " Error : " + result));
		}
	}
}
