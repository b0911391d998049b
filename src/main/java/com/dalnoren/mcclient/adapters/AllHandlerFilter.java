/*
 * A handler filter that accepts every message, whatever it holds.
 */
package com.dalnoren.mcclient.adapters;

import android.os.Message;

public class AllHandlerFilter implements HandlerFilterI {

	@Override
	public boolean mustHandle(Message msg) {
		return true;
	}
}
