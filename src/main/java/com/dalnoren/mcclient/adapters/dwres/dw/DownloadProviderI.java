package com.dalnoren.mcclient.adapters.dwres.dw;

import java.io.IOException;

/** Downloads a resource for the resources manager. */
public interface DownloadProviderI {

	DownloadBean getDownloadData(String url) throws IOException;
}
