package com.dalnoren.mcclient.adapters;

import android.os.Message;

/** Decides which of a controller's messages a registered handler receives. */
public interface HandlerFilterI {

	boolean mustHandle(Message msg);
}
