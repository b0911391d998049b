package com.dalnoren.mcclient.activities.htmlservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.HTMLEmbeddedServicesUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.HTMLServiceWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows an HTML service in a web view. When the "navigationSection" extra is present, the page
 * goes through HTMLEmbeddedServicesUtils. Without it, the "serviceUrl" is loaded directly.
 */
public class BaseHTMLServiceActivity extends CommonAbstractActivity {

	public static final String UGC_TWITTER_SERVICE = "ugcGuru";
	public static final String UGC_NEWS_SERVICE = "ugcNews";
	public static final String BWIN_SERVICE = "bwin";
	public static final String GAME_DAY_SERVICE = "dayOfMatch";
	public static final String TERMS_AND_CONDITIONS = "terms";
	
	private static final String LOG_TAG = "BaseHTMLServiceActivity";

	private WebView webView = null;
	
	private HTMLEmbeddedServicesUtils utility;
	private String url;
	private int webviewWidth;
	private int webviewHeight;
	private String section;
	private String service;

	private boolean urlCalled = false;
	private boolean resizedByAd = false;

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected View generateConcreteContent() {

		section = this.getIntent().getStringExtra("navigationSection");
		
		this.url = getIntent().getStringExtra("serviceUrl");
		
		service = getIntent().getStringExtra("service");
		
		webView = new HTMLServiceWebView(this);
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.webviewWidth = this.getScreenMetrics().widthPixels;

		// The height covers the whole screen only with the "fullscreen" extra. Otherwise it is
		// limited to the tab height. The width is always the screen width.
		boolean isFullScreen = this.getIntent().getBooleanExtra("fullscreen", false);
		if (isFullScreen){
			this.webviewHeight = this.getScreenMetrics().heightPixels;
		} else {
			this.webviewHeight = this.getTabHeight();
		}

		this.utility = new HTMLEmbeddedServicesUtils(this, webView);

		if (section != null) {
			String nickname = PreferencesUtils.getNickname(this);
			Map<String, String> parameters = new HashMap<String, String>();
	
			// If the requested service is the game day, compose the parameters
			if (GAME_DAY_SERVICE.equalsIgnoreCase(service)) {
				String brandTeamId = HelpController.getInstance()
						.getConfigurationProperty("brandTeamId");
				parameters.put("BrandTeamId", brandTeamId);
				// Get the current match (if
				// any)
	
				MatchVO currentMatch = HomeController.getInstance()
						.getCurrentMatch();
				// Get info of the current match to
				// compose the parameters
				parameters.put("HomeTeamId", currentMatch.getHomeTeamId());
				// A current match must be set whenever the game day service is requested, since
				// its fields are read without a check.
				parameters.put("GameDate", currentMatch.getDate());
	
			}
	
			// UGC services need a stored nickname, and any other service loads at once. The
			// "service" extra is only read when no nickname is stored, so it must be set in that
			// case. If nothing loads here, onStart loads the page once a nickname exists.
			if (!Utils.isStringVoid(nickname) || !this.service.contains("ugc")) {
				this.utility.showServiceInWebView(this.url, webviewWidth, webviewHeight, BaseHTMLServiceActivity.class,
						this.section, null, this.service);
				// Stops onStart from loading the same service a second time.
				urlCalled = true;
			}
		} else {
			//a cuenta propia
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl(url);
		}

		return webView;

	}

	@Override
	protected void onStart() {

		String nickname = PreferencesUtils.getNickname(this);

		// When the activity is restored from the menu check if the user has nickname. For services, the nickname is needed
		if (Utils.isStringVoid(nickname) && this.service != null && this.service.contains("ugc")) {
			// If the nickname is null in the setNickname activity when the back button is pressed the webServicesActivity is restored
			// and the onStart activity is called, we must finish the activity
			if (this.justCreated){
				// On the first start the user is sent to set a profile. On any later start the
				// activity closes.
				CommonUtils.startSetProfileActivity(this);
			} else {
				this.finish();
			}
		} else {
			// Loads at most once, and only for embedded services, so a page already requested in
			// generateConcreteContent is not requested again.
			if (!urlCalled && this.section != null) {
				this.utility.showServiceInWebView(this.url, webviewWidth, webviewHeight, BaseHTMLServiceActivity.class, this.section);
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
		
		this.utility.onActivityStart();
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

		String names = "";

		// Sections are matched by substring, and the first match wins. Service names are only used
		// when no section pattern matched. With no section the title stays empty.
		if (this.section != null) {
			if (this.section.contains("f_news")) {
				names = getResources().getString(R.string.news_service_title);
			} else if (this.section.contains("f_tickets/s_main")) {
				names = getResources().getString(R.string.tickets_title);
			} else if (this.section.contains("f_tour/s_main")) {
				names = getResources().getString(R.string.tour_service_title);
			} else if (this.section.contains("f_twitter/s_main") || this.section.contains("f_twitter/s_detail")) {
				names = getResources().getString(R.string.twitter_service_title);
			}
			
			else if (this.section.contains("f_club/s_board")){
				names = getResources().getString(R.string.boardTitle);
			}
			
			else if(this.section.contains("c_trophies")){
				names = getResources().getString(R.string.thophiesTitle);
			}
			
			else if(this.section.contains("f_fans/s_contact")){
				names = getResources().getString(R.string.contact_title);
			}
			
			else if(this.section.contains("f_fans/s_fantasyManager")){
				names = getResources().getString(R.string.fantasyManager_title);
			}
			
			else if(this.section.contains("f_ticketsLiga/s_main")){
				names = getResources().getString(R.string.shop_tickets_league_title);
			}
			
			else if(this.section.contains("f_ticketsUefa/s_main")){
				names = getResources().getString(R.string.shop_tickets_uefa_title);			
			}
			
			else if(this.section.contains("f_seats/s_main")){
				names = getResources().getString(R.string.shop_seats_title);			
			}
			
			else if(this.section.contains("f_shop/s_main")){
				names = getResources().getString(R.string.shop_main_title);	
			}
			else if(GAME_DAY_SERVICE.equals(this.service))
			{
				names = getString(R.string.game_day_title);
			}
			else if(BWIN_SERVICE.equals(this.service))
			{
				names = getString(R.string.bwin_section_title);
			}
			else if(TERMS_AND_CONDITIONS.equals(this.service))
			{
				names = getString(R.string.settings_terms_title);
			}

		}

		return names;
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
		// Cancelled or failed results are dropped and never reach the utility.
		if (resultCode ==Activity.RESULT_OK){
			this.utility.onActivityResult(requestCode, resultCode, data);
		}
	}
	

}
