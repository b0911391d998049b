package com.dalnoren.mcclient.adapters.dwres.dw;

/** The bytes of a downloaded resource and their content type. */
public class DownloadBean {

	private final byte[] data;

	private final String contentType;

	public DownloadBean(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	public byte[] getData() {
		return data;
	}

	public String getContentType() {
		return contentType;
	}
}
