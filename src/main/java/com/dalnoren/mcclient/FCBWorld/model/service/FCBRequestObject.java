package com.dalnoren.mcclient.FCBWorld.model.service;

import com.loopj.android.http.RequestParams;

public class FCBRequestObject<DATA> {

	/**
	 * PATH
	 */
	private String path;

	private RequestParams requestParams;

	/**
	 * SERVICE RESPONSE HANDLER
	 */
	private FCBResponseHandler<DATA> responseHandler;
	
	/**
	 * Indica que la path es un path absoluto
	 */
	private boolean isAbsolute;
	
	public FCBRequestObject(String path) {
		this(path, null, null);
	}

	public FCBRequestObject(String path, RequestParams requestParams, FCBResponseHandler<DATA> responseHandler) {
		this.path = path;
		this.requestParams = requestParams;
		this.responseHandler = responseHandler;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the requestParams
	 */
	public RequestParams getRequestParams() {
		return requestParams;
	}

	/**
	 * @param requestParams the requestParams to set
	 */
	public void setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
	}

	/**
	 * @return the responseHandler
	 */
	public FCBResponseHandler<DATA> getResponseHandler() {
		return responseHandler;
	}

	/**
	 * @param responseHandler the responseHandler to set
	 */
	public void setResponseHandler(FCBResponseHandler<DATA> responseHandler) {
		this.responseHandler = responseHandler;
	}

	/**
	 * @return the isAbsolute
	 */
	public boolean isAbsolute() {
		return isAbsolute;
	}

	/**
	 * @param isAbsolute the isAbsolute to set
	 */
	public void setAbsolute(boolean isAbsolute) {
		this.isAbsolute = isAbsolute;
	}

}
