/*
 * Receives the HTTP result from the async-http client, decodes the body as UTF-8 and hands it to
 * one registered GetServerResponseDataHandler. When a Gson type is set, the text goes through
 * onSuccess(String), which subclasses override to read other JSON shapes. Parse errors and HTTP
 * failures both end in onError.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

public class FCBResponseHandler<DATA> extends AsyncHttpResponseHandler {

	/**
	 * HANDLERS
	 */
	protected GetServerResponseDataHandler<DATA> handler;

	/**
	 * TYPE
	 */
	protected Type type;

    public FCBResponseHandler(Type type) {
		this.type = type;
	}

    public FCBResponseHandler() {
    }

    @Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = new String(responseBody, Charset.forName("UTF-8"));
		Log.i("FCB", getClass().getName() + ":: onSuccess:" + response);
		if (type != null) {
			onSuccess(response);
		} else if(handler != null) {
			// Without a type the raw response is passed through as a single element
			handler.onGetServerResponseData((List) Arrays.asList(response));
		}
	}

	public void onSuccess(String response) {
		if (type != null) {
			try {
				// Here type must describe a list, such as a TypeToken of List<DATA>, because the
				// result is used as List<DATA>.
				List<DATA> arrayData = FCBGson.gson.fromJson(response, type);
				if (handler != null) {
					handler.onGetServerResponseData(arrayData);
				}
			} catch (JsonSyntaxException e) {
				Log.e("FCB", e.getMessage());
				if (handler != null) {
					handler.onError();
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Log.e("FCB", "Error del servidor: " + error.getMessage());
		if (handler != null) {
			handler.onError();
		}
	}

	/**
	 * Only one handler is kept: a second call replaces the first, and with none set, results and
	 * errors are dropped.
	 */
	public void addGetServerResultHandler(GetServerResponseDataHandler<DATA> handler) {
		this.handler = handler;
	}

	public interface GetServerResponseDataHandler<DATA> {

		public void onGetServerResponseData(List<DATA> data);

		public void onError();
	}
}
