/*
 * Shows a Dailymotion video by loading its embed URL in a WebView with JavaScript enabled. When
 * the web player asks for full screen, the chrome client either declines at once or adds the
 * player's view over the activity content and keeps its callback. It declines unless native full
 * screen is allowed and the context is an Activity. hideFullscreen detaches that view and tells
 * the player. handleBackPress lets back leave full screen before it closes the activity.
 */
package com.dalnoren.mcclient.FCBWorld.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Plays a Dailymotion video in its web player. When native full screen is allowed, the player's
 * full-screen view covers the activity until back is pressed.
 */
public class DMWebVideoView extends WebView {

	private static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";

	private boolean allowAutomaticNativeFullscreen;

	private View fullscreenView;

	private WebChromeClient.CustomViewCallback fullscreenCallback;

	@SuppressLint("SetJavaScriptEnabled")
	public DMWebVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps page loads inside this view instead of handing them to a
		// browser.
		setWebViewClient(new WebViewClient());
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// Calling onCustomViewHidden straight away tells the player that full screen was
				// refused, so it stays inline.
				if (!allowAutomaticNativeFullscreen || !(getContext() instanceof Activity)) {
					callback.onCustomViewHidden();
					return;
				}
				fullscreenView = view;
				fullscreenCallback = callback;
				((Activity) getContext()).addContentView(view, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}

			@Override
			public void onHideCustomView() {
				hideFullscreen();
			}
		});
	}

	public void setAllowAutomaticNativeFullscreen(boolean allow) {
		this.allowAutomaticNativeFullscreen = allow;
	}

	public void setVideoId(String videoId, boolean autoPlay) {
		// autoPlay becomes 1 or 0; for example, id abc with true loads the embed path
		// abc?autoplay=1.
		loadUrl(EMBED_URL + videoId + "?autoplay=" + (autoPlay ? 1 : 0));
	}

	/** Leaves full screen if it is shown, else closes the activity. */
	public void handleBackPress(Activity activity) {
		if (fullscreenView != null) {
			hideFullscreen();
		} else {
			activity.finish();
		}
	}

	private void hideFullscreen() {
		if (fullscreenView != null) {
			((FrameLayout) fullscreenView.getParent()).removeView(fullscreenView);
			fullscreenView = null;
			// The player is told only after removal, so it can return to its inline view.
			fullscreenCallback.onCustomViewHidden();
		}
	}
}
