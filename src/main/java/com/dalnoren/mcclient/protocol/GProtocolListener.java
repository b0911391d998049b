package com.dalnoren.mcclient.protocol;

import com.dalnoren.mcclient.protocol.error.GProtocolException;

/** Receives the commands that the server pushes without a request, and the connection errors. */
public interface GProtocolListener {

	void processCommand(Command cmd);

	void notifyError(GProtocolException ex);
}
