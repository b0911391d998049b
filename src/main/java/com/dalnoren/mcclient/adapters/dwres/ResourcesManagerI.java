package com.dalnoren.mcclient.adapters.dwres;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.dwres.persistence.AndroidSdcardPersistence;

/**
 * Loads remote images into views. A source is a URL, or "res://drawable/NAME" for a drawable of the
 * app. Downloads go through the provider and are kept by the persistence.
 */
public interface ResourcesManagerI {

	void initialize(Context context, DownloadProviderI provider, AndroidSdcardPersistence persistence, int loadingRes,
			int loadingBackgroundRes, int loadingAnimationRes, int memoryErrorRes);

	void setImageForSource(String source, ImageView imageView);

	void setImageForSource(String source, ImageView imageView, boolean showLoading);

	void setImageForSource(String source, ImageView imageView, InfiniteExpiration expiration, int height, int width);

	void setImageForBackground(String source, View view);
}
