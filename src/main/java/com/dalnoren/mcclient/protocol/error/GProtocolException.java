package com.dalnoren.mcclient.protocol.error;

/** A failure talking to the server: no connection, a closed connection or a bad answer. */
public class GProtocolException extends Exception {

	public GProtocolException(String message) {
		super(message);
	}

	public GProtocolException(String message, Throwable cause) {
		super(message, cause);
	}
}
