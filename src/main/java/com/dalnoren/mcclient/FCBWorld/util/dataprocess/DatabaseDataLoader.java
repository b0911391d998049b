/*
 * Reads rows through an IDataProcess on a background thread and hands them, with the lastOne flag
 * fixed at construction, to an ILoaderHandler in onPostExecute.
 */
package com.dalnoren.mcclient.FCBWorld.util.dataprocess;

import android.os.AsyncTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseDataLoader<DATA> extends AsyncTask<Void, Void, List<DATA>>{	
	private IDataProcess<DATA> loadDataProcess; 
	private ILoaderHandler<DATA> handler;
	private boolean lastOne;

	public DatabaseDataLoader(IDataProcess<DATA> loadDataProcess, ILoaderHandler<DATA> handler, boolean lastOne) {
		this.loadDataProcess = loadDataProcess;
		this.handler = handler;
		this.lastOne = lastOne;
	}

	@Override
	protected List<DATA> doInBackground(Void... params) {

		List<DATA> data = null;
		
		if (loadDataProcess != null && handler != null) {
			try {
				data = loadDataProcess.getDataFromDatabase();
				
			} catch (SQLException e) {
				e.printStackTrace();
				// A database error yields an empty list, so the handler is still called and still
				// receives the final flag.
				data = new ArrayList<DATA>();
			}
		}
		
		return data;
	}
	
	@Override
	protected void onPostExecute(List<DATA> result) {
		// The result is null only when the process or the handler was missing; in that case no
		// callback is made.
		if (result != null) handler.onGetNewData(result, lastOne);
	}
}
