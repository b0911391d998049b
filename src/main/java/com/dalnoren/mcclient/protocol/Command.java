package com.dalnoren.mcclient.protocol;

/**
 * One command of the client protocol: its code and its rows of data. A response whose code is the
 * negated request code with an error flag carries the error code in its first cell.
 */
public class Command {

	private final short commandCode;

	private final Object[][] data;

	private final boolean errorResponse;

	public Command(short commandCode, Object[][] data, boolean errorResponse) {
		this.commandCode = commandCode;
		this.data = data != null ? data : new Object[0][];
		this.errorResponse = errorResponse;
	}

	public short getCommandCode() {
		return commandCode;
	}

	public Object[][] getData() {
		return data;
	}

	public boolean isErrorResponse() {
		return errorResponse;
	}
}
