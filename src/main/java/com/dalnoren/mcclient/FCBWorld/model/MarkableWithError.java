package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Base of a model that the service can mark with an error code (1: the data could not be given).
 */
public abstract class MarkableWithError {

	@DatabaseField
	private int error;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}
}
