/*
 * Receives one loaded batch; lastOne is true when no further batch follows.
 */
package com.dalnoren.mcclient.FCBWorld.util.dataprocess;

import java.util.List;

public interface ILoaderHandler<DATA> {
	public void onGetNewData(List<DATA> data, boolean lastOne);
}
