package com.dalnoren.mcclient.activities.shout;

/** A paid screen of the Shout webapp was asked for before a billing activity was set. */
public class BillingNotSetException extends Exception {

	public BillingNotSetException(String message) {
		super(message);
	}
}
