package com.dalnoren.mcclient.billing;

import android.content.Context;

/** Holds what in-app billing needs: the context and the store account's public key that purchases are checked with. */
public class IabHelper {

	private final Context context;

	private final String signatureBase64;

	public IabHelper(Context context, String base64PublicKey) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.signatureBase64 = base64PublicKey;
	}

	public String getSignatureBase64() {
		return signatureBase64;
	}
}
