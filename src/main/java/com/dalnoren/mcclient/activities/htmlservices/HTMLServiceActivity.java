package com.dalnoren.mcclient.activities.htmlservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.HTMLEmbeddedServicesUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

/**
 * Class to show any HTML service (HTML inserted in a webview)
 * 
 * 
 */
public class HTMLServiceActivity extends AbstractActivity {

	private static final String LOG_TAG = "HTMLServiceActivity";

	private WebView webView = null;
	private HTMLEmbeddedServicesUtils utility;
	private String url;
	private int webviewWidth;
	private int webviewHeight;
	private String section;

	private boolean urlCalled = false;
	private boolean resizedByAd = false;

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected View generateConcreteContent() {

		this.section = this.getIntent().getStringExtra("navigationSection");
		
		this.url = getIntent().getStringExtra("serviceUrl");
		
		String service = getIntent().getStringExtra("service");

		webView = new WebView(this) {
			/**
			 * Add polymedia support. There is a an issue where, when the
			 * UGCService is launched in a webview, there is a black shadow
			 * under the polymedia. To solve that, the zOrder of the surface is
			 * modified.
			 * 
			 */
			@Override
			public void addView(View child, int index) {
				// The class is compared by name, so this compiles without the Flash player classes
				// on the classpath.
				if (child.getClass().getName().equals("com.adobe.flashplayer.FlashPaintSurface")) {
					((SurfaceView) child).setZOrderOnTop(false);
				}
				super.addView(child, index);
			}
		};

		// Tagged so the web view can be found by tag.
		webView.setTag("WEBVIEW");
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.webviewWidth = this.getScreenMetrics().widthPixels;

		boolean isFullScreen = this.getIntent().getBooleanExtra("fullscreen", false);
		if (isFullScreen){
			this.webviewHeight = this.getScreenMetrics().heightPixels;
		} else {
			this.webviewHeight = this.getTabHeight();
		}

		this.utility = new HTMLEmbeddedServicesUtils(this, webView);

		String nickname = PreferencesUtils.getNickname(this);
		
		
		// Without a nickname nothing loads here. onStart then opens the nickname screen, or closes
		// the activity on a later start.
		if (!Utils.isStringVoid(nickname)) {
			this.utility.showServiceInWebView(this.url, webviewWidth, webviewHeight, HTMLServiceActivity.class, this.section, null, service);
			urlCalled = true;
		}

		return webView;

	}

	@Override
	protected void onStart() {

		String nickname = PreferencesUtils.getNickname(this);

		
		
		// When the activity is restored from the menu check if the user has
		// nickname. For services, the nickname is needed
		if (Utils.isStringVoid(nickname)) {
			// If the nickname is null in the setNickname activity when the back
			// button is pressed the webServicesActivity is restored
			// and the onStart activity is called, we must finish the activity
			if (this.justCreated){
				// The nickname screen is opened directly here, instead of the profile screen that
				// BaseHTMLServiceActivity uses.
				Intent intent = new Intent(this, BaseSetNicknameActivity.class);
				startActivity(intent);	
			} else {
				this.finish();
			}
		} else {
			// Loads at most once per activity instance.
			if (!urlCalled) {
				this.utility.showServiceInWebView(this.url, webviewWidth, webviewHeight, HTMLServiceActivity.class, this.section);
				urlCalled = true;
				
				
				
				
				
			}
		}

		// Only restarts refresh the page, since the first start has just loaded it.
		if (!justCreated) {
			// If the webView is available, efine the width and height of the web
			// view and reload the page. Otherwise, once the page loads, they
			// will be defined
			Log.i(LOG_TAG, "Calling to refresh the web view");
			utility.refresh();
		}
		
		super.onStart();
	}

    
	@Override
	public void afterProcessAnimatedAdvertismentRule(AdServerRule ad, int destinationId) {
		super.afterProcessAnimatedAdvertismentRule(ad, destinationId);
		// Resize to the correct size because the ad may not be ready when the embedded service  is loaded
		// In that case, the webview has an incorrect height
		// Also, we need some time to ensure the ad is ready
		// User resizedByAd to ensure the resize method is called only once
		if (!this.resizedByAd){
			this.resizedByAd = true;
			Handler commonHandler = this.getCommonHandler();
			  
		    if (commonHandler!=null){
		    	commonHandler.postDelayed(new Runnable() {
		    		@Override
		    		public void run() {
		    			utility.resize();
		    		}
		    	}, 500);
		    }
		}
		
	}

	@Override
	protected String getNavigationPath() {
		return this.section;
	}

	@Override
	protected String getSectionNameForHeader() {
		// This activity never shows a section title.
		return "";
	}
	
	@Override
	protected boolean showTitle() {
		boolean isFullScreen = this.getIntent().getBooleanExtra("fullscreen", false);
		return !isFullScreen;
	}
	
	@Override
	protected boolean isFullScreen() {
		return this.getIntent().getBooleanExtra("fullscreen", false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.utility.onActivityStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped.
		if (resultCode ==Activity.RESULT_OK){
			this.utility.onActivityResult(requestCode, resultCode, data);
		}
	}

}
