/*
 * Sends FCBRequestObject requests through one shared SyncHttpClient, which runs each request on
 * the calling thread and delivers the result to the request's response handler. Relative paths are
 * prefixed with BASE_URL; absolute ones are used unchanged.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;

public class FCBServiceClient {

	private static final String BASE_URL = FCBServiceManager.SERVER + "/fcb/back/";

	private static SyncHttpClient client = new SyncHttpClient();

	public static <DATA> RequestHandle get(FCBRequestObject<DATA> request) {
		Log.i("FCB",
				request.getPath() + "? " 
						+ (request.getRequestParams() != null ? request
								.getRequestParams().toString() : "")
						+"    TIME: "+System.currentTimeMillis());

		// The timeout of 10 × 1000 ms, which is 10 seconds, is set on the shared client before
		// each call.
		client.setTimeout(10 * 1000);
		String url;
		if (request.isAbsolute()) {
			url = request.getPath();
		} else {
			url = getAbsoluteUrl(request.getPath());
		}
		// With no params, the overload without a RequestParams argument is used.
		return request.getRequestParams() != null ? client.get(url,
				request.getRequestParams(), request.getResponseHandler())
				: client.get(url, request.getResponseHandler());
	}

	public static <DATA> RequestHandle post(FCBRequestObject<DATA> request) {
		// Post parameters may carry personal data and tokens, so only the path is logged
		Log.i("FCB",
				request.getPath() + "? " 
						+"    TIME: "+System.currentTimeMillis());

		client.setTimeout(10 * 1000);
		String url = request.isAbsolute() ? request.getPath() : getAbsoluteUrl(request.getPath());
		return client.post(url, request.getRequestParams(), request.getResponseHandler());
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}

}
