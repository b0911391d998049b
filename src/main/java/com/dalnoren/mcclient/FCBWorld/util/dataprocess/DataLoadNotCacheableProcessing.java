/*
 * Variant of the loader that leaves the local database out. When online with a request, it sends
 * the request and passes the server list straight to the load handler as the final batch. When
 * offline, or when there is no request, it only closes the loading dialog and delivers no data.
 */
package com.dalnoren.mcclient.FCBWorld.util.dataprocess;

import android.content.Context;

import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBLoadingDialogManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.List;

public class DataLoadNotCacheableProcessing<DATA> extends DataLoadProccessing<DATA> {

	public DataLoadNotCacheableProcessing(Context context, IDataProcess<DATA> loadDataProcess) {
		super(context, loadDataProcess);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		if (dataProcess != null) {
			final FCBRequestObject<DATA> requestObject = dataProcess.getRequestObject();
			if (FCBUtils.isInternetEnabled() && requestObject != null) {
				requestObject.getResponseHandler().addGetServerResultHandler(new FCBResponseHandler.GetServerResponseDataHandler<DATA>() {						
					@Override
					public void onGetServerResponseData(List<DATA> data) {
						// The server list goes to the handler unchanged and marked as final;
						// nothing is written to or read from the database.
						dataProcess.getLoadHandler().onGetNewData(data, true);
						FCBLoadingDialogManager.get().cancelDialog();
					}
					@Override
					public void onError() {
						// Calls the inherited onCancelled directly to close the loading dialog.
						// This does not mark the task as cancelled.
						onCancelled();
					}
				});
				FCBServiceManager.send(requestObject);
			} else {
				FCBLoadingDialogManager.get().cancelDialog();
			}
		}
		return null;
	}
}
