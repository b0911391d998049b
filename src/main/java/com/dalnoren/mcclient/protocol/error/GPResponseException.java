package com.dalnoren.mcclient.protocol.error;

/** The server answered a command with an error code and message. */
public class GPResponseException extends GProtocolException {

	private final int errorCode;

	private final String msg;

	public GPResponseException(int errorCode, String msg) {
		super("Error " + errorCode + ": " + msg);
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}
}
