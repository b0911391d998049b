package com.dalnoren.mcclient.adapters;

import android.os.Handler;
import android.os.Message;

/** A handler registered in a controller, with the filter that picks its messages. */
public class HandlerElement {

	private final Handler handler;

	private final HandlerFilterI filter;

	public HandlerElement(Handler handler, HandlerFilterI filter) {
		this.handler = handler;
		this.filter = filter;
	}

	public Handler getHandler() {
		return handler;
	}

	public HandlerFilterI getFilter() {
		return filter;
	}

	/** Hands a copy of the message to the handler when the filter accepts it. */
	public void notify(Message msg) {
		if (handler != null && (filter == null || filter.mustHandle(msg))) {
			handler.sendMessage(Message.obtain(msg));
		}
	}
}
