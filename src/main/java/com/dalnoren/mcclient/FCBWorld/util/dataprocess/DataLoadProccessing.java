/*
 * AsyncTask that loads a list in two stages through an IDataProcess. First it reads the local
 * database and hands the rows to the load handler. Then, if online with a request, it sends the
 * request, stores the response through manageDataOnDB, and reads the database again as the final
 * batch. The loading dialog opens in onPreExecute when showLoadingDialog is set. It is closed once
 * the final reload is started, on a server error, or at once when no request is sent.
 */
package com.dalnoren.mcclient.FCBWorld.util.dataprocess;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBLoadingDialogManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.List;

public class DataLoadProccessing<DATA> extends AsyncTask<Void, Void, Void> {

	protected Context context;
	protected IDataProcess<DATA> dataProcess;
	private boolean showLoadingDialog;
	
	public DataLoadProccessing(Context context, IDataProcess<DATA> loadDataProcess) {
		// Shows the loading dialog by default.
		this(context, loadDataProcess, true);
	}
	
	public DataLoadProccessing(Context context, IDataProcess<DATA> loadDataProcess, boolean showLoadingDialog) {
		this.context = context;
		this.dataProcess = loadDataProcess;
		this.showLoadingDialog = showLoadingDialog;
		// dataProcess must be non-null; construction fails otherwise.
		if (this.dataProcess == null) {
			throw new RuntimeException("El objeto dataProcess no puede ser nulo");
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (dataProcess != null) {
			Boolean isInternetEnabled = FCBUtils.isInternetEnabled();
			// Cached data is shown first; it is the final result only when offline
			loadDataFromDB(dataProcess, new ILoaderHandler<DATA>() {
				@Override
				public void onGetNewData(List<DATA> dataList, boolean lastOne) {
					dataProcess.getLoadHandler().onGetNewData(dataList, lastOne);
				}
			}, !isInternetEnabled);

			final FCBRequestObject<DATA> requestObject = dataProcess.getRequestObject();
			if (isInternetEnabled && requestObject != null) {
				requestObject.getResponseHandler().addGetServerResultHandler(new FCBResponseHandler.GetServerResponseDataHandler<DATA>() {						
					@Override
					public void onGetServerResponseData(List<DATA> data) {
						// The log line records the request path and time when the response
						// arrives, before storage.
						Log.i("FCB", "ESTOY EN EL HANDLER PRE MANAGE" + requestObject.getPath() + "    TIME: " + System.currentTimeMillis());
						dataProcess.manageDataOnDB(data, new FinishDataHandler() {
							@Override
							public void onFinish() {
								Log.i("FCB", "ESTOY EN EL HANDLER " + requestObject.getPath() + "    TIME: " + System.currentTimeMillis());
								// Reloads from the database instead of passing the server list on,
								// so the handler receives the rows as stored, marked final.
								loadDataFromDB(dataProcess, dataProcess.getLoadHandler(), true);
								FCBLoadingDialogManager.get().cancelDialog();
							}
						});
					}
					@Override
					public void onError() {
						// Calls the override below directly, which closes the dialog; the task
						// itself is not marked as cancelled.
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
	
	@Override
	protected void onPreExecute() {
		if (showLoadingDialog) 
			FCBLoadingDialogManager.get().createLoadingDialog(context);
		super.onPreExecute();
	}
	
	@Override
	protected void onCancelled() {
		Log.e("FCB", "CANCELED");
		FCBLoadingDialogManager.get().cancelDialog();
		super.onCancelled();
	}
	
	/**
	 * Each call starts a separate DatabaseDataLoader, so the database read runs on its own task
	 * and the result reaches the handler in onPostExecute.
	 */
	private static <DATA> void loadDataFromDB(IDataProcess<DATA> dataProcess, ILoaderHandler<DATA> handler, boolean lastOne) {
    	DatabaseDataLoader<DATA> loader = new DatabaseDataLoader<DATA>(dataProcess, handler, lastOne);
    	loader.execute();
	}

	/**
	 * Passed to manageDataOnDB, which calls onFinish once the server data has been stored.
	 */
	public interface FinishDataHandler {
		public void onFinish();
	}
}
