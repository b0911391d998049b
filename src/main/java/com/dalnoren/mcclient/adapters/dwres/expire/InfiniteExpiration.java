package com.dalnoren.mcclient.adapters.dwres.expire;

/** Expiration policy of a kept resource: it never expires, so it is downloaded once. */
public class InfiniteExpiration {

	public boolean isExpired(long storedAtMillis) {
		return false;
	}
}
