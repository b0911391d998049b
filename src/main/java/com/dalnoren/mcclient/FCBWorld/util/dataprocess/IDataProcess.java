/*
 * Data source contract: it supplies the server request, reads rows locally, stores server data and
 * then calls the finish handler, and names who receives each batch.
 */
package com.dalnoren.mcclient.FCBWorld.util.dataprocess;

import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;

import java.sql.SQLException;
import java.util.List;

public interface IDataProcess<DATA> {
	public FCBRequestObject<DATA> getRequestObject();
	public List<DATA> getDataFromDatabase() throws SQLException;
	public void manageDataOnDB(List<DATA> data, DataLoadProccessing.FinishDataHandler handler);
	public ILoaderHandler<DATA> getLoadHandler();
}
