/*
 * Process-wide singleton that holds the state of the shout web-app integration and turns pushes
 * and protocol commands into data for the rest of the app. The instance is built when the class
 * loads and registers itself as an async command listener, so processCommand receives commands and
 * republishes code -301 as a ShoutVO to handlers. doShoutInitialLoad builds the web view and a new
 * ShoutIntegrationBridgeImpl, stores both here and loads the URL; handlePush then forwards pushes
 * to that bridge. parseShoutPush records the latest notification, and createTitleAndSubtitle
 * derives display texts for it, consuming the isFirstQuestionBatch flag.
 */
package com.dalnoren.mcclient.activities.shout;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutController extends CommonAbstractDataController implements GProtocolListener {
	
	/**
	 * Eager creation means the constructor, with its listener registration, runs once when the
	 * class is first used.
	 */
	private static ShoutController instance = new ShoutController();
	/**
	 * Static, so the web view is shared by every caller even though it is read and written through
	 * instance methods.
	 */
	private static CustomWebView webViewInstance;
	private ShoutIntegrationBridge mShoutIntegrationBridge;
	private ShoutIntegrationBridgeImpl mShoutIntegrationBridgeImpl;
	private View spinner;
	private boolean ready = false;
	/**
	 * Starts true and is cleared by the first "qb" notification handled while a current match
	 * exists; in this class only setIsFirstQuestionBatch sets it back.
	 */
	private boolean isFirstQuestionBatch = true;
	/**
	 * Only stored and returned here; doShoutInitialLoad passes true to the bridge independently of
	 * it.
	 */
	private boolean pushActive = true;
	
	public ShoutNotification lastNotification;
	
	JSONObject lastNotificationAsJson;

	private ShoutController() {
		super();
		appController.registerAsyncCommandListener(this);
	}
	
	public ShoutNotification getLastNotification() {
		return lastNotification;
	}

	public void setLastNotification(ShoutNotification n) {
		this.lastNotification = n;
	}
	
	public View getSpinner() {
		return spinner;
	}

	public void setSpinner(View spinner) {
		this.spinner = spinner;
	}

	public boolean getReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public boolean getIsFirstQuestionBatch() {
		return isFirstQuestionBatch;
	}

	public void setIsFirstQuestionBatch(boolean isFirstQuestionBatch) {
		this.isFirstQuestionBatch = isFirstQuestionBatch;
	}

	
	/**
	 * On a successful parse, returns the alert text to show, which is null when the push has no
	 * aps.alert. When msgData is not valid JSON, returns the input unchanged. Keys that are
	 * missing or JSON null leave their field null.
	 */
	public String parseShoutPush(String msgData) {
		// Parse Shout JSON Push Variables
		
		String type = null;
		String notificationType = null;
		String notificationId = null;
		String contextId = null;
		JSONObject apsObject = null;
		String alert = null;
		String sound = null;
		String gameId = null;
		String questionId = null;
		String [] questionIds = null;
		ShoutNotification sn = new ShoutNotification();
		try {
			JSONObject message = new JSONObject(msgData);
			if(!message.isNull("type"))
				type = (String) message.get("type");
			if(!message.isNull("notificationType"))
				notificationType = message.getString("notificationType");
			if(!message.isNull("notificationId")){
				notificationId = message.getString("notificationId");
			}
			if(!message.isNull("contextId")){
				contextId = message.getString("contextId");
			}
			if(!message.isNull("aps")){
				apsObject = message.getJSONObject("aps");
			}
			// The alert is read from the nested aps object, while every other field comes from the
			// top level.
			if(apsObject != null && !apsObject.isNull("alert")) {
				alert = apsObject.getString("alert");
			}
			if(!message.isNull("sound")) {
				sound = message.getString("sound");
			}
			if(!message.isNull("gameId")) {
				gameId = message.getString("gameId");
			}
			if(!message.isNull("questionId")) {
				questionId = message.getString("questionId");
			}
			if(!message.isNull("questionIds")) {
			    String questionIdsStr = message.getString("questionIds");
			       // A comma list such as "12,13" becomes ["12", "13"] with no trimming, so "12,
			       // 13" keeps the leading space on the second id.
			       questionIds = questionIdsStr.split(",");
			}
			
			
			sn.setType(type);
			sn.setNotificationType(notificationType);
			sn.setContextId(contextId);
			sn.setNotificationId(notificationId);
			sn.setAlert(alert);
			sn.setSound(sound);
			sn.setGameId(gameId);
			sn.setQuestionId(questionId);
			sn.setQuestionIds(questionIds);
			
			// Both records are updated only when every lookup above succeeded, since a
			// JSONException skips this point.
			setLastNotification(sn);
			setLastNotificationAsJson(message);
			
			// Variable to display on notification
			msgData = alert;
						
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return msgData;
	}
	public JSONObject getLastNotificationAsJson() {
		return lastNotificationAsJson;
	}

	public void setLastNotificationAsJson(JSONObject lastNotificationAsJson) {
		this.lastNotificationAsJson = lastNotificationAsJson;
	}
	public static ShoutController getInstance() {
		return instance;
	}
	
	public CustomWebView getWebView() {
		return webViewInstance;
	}
	public void setWebView(CustomWebView mWebViewInstance) {
		webViewInstance = mWebViewInstance;
	}
	
	public ShoutIntegrationBridge getShoutIntegrationBridge() {
		return mShoutIntegrationBridge;
	}
	public void setShoutIntegrationBridge(ShoutIntegrationBridge mShoutIntegrationBridge) {
		this.mShoutIntegrationBridge = mShoutIntegrationBridge;
	}
	public void setPushEnabled(boolean pShoutPush) {
		pushActive = pShoutPush;
		
	}
	public boolean getPushEnabled() {
		return pushActive;
	}
	
	@Override
	public void processCommand(Command cmd) {
		// Only the first row is read. It holds event id, partner event id, question id and
		// question number as Strings, then the active flag as a Boolean, in that order. Codes
		// other than -301 are ignored.
		Object[][] data = cmd.getData();
		switch (cmd.getCommandCode()) {
		
		case -301: {
			String shoutEventId = (String) data[0][0];
			String partnerEventId = (String) data[0][1];
			String questionId = (String) data[0][2];
			String questionNumber = (String) data[0][3];
			boolean notificationActive = (Boolean) data[0][4];
			
			ShoutVO shout = new ShoutVO();
			shout.setShoutEventId(shoutEventId);
			shout.setPartnerEventId(partnerEventId);
			shout.setQuestionId(questionId);
			shout.setQuestionNumber(questionNumber);
			shout.setNotificationActive(notificationActive);
	
			// Handlers receive the ShoutVO under the same code -301.
			notifyHandlers(composeMessage(-301, shout));
			break;
		}
		}
	}

	@Override
	public void notifyError(GProtocolException e) {
	}
	
	/**
	 * Does nothing until doShoutInitialLoad has set a bridge; the JSON is passed on in its string
	 * form.
	 */
	public void handlePush(JSONObject messageData, boolean userNotified)
	{
		ShoutIntegrationBridge bridge = this.getShoutIntegrationBridge();
		if (bridge != null){
			bridge.handlePushNotification(messageData.toString(), userNotified);
		}
	}

	/**
	 * Treats the last entry of the activity stack as the front activity and matches on its
	 * toString, which by default includes the class name. The stack must hold at least one
	 * activity, since an empty list makes get(-1) throw.
	 */
	public boolean isShoutInFront() {
		boolean shoutInFront = false;
		//check in activity stack if any shout activity is in front
		List<Activity> activitiesStack = AppController.getInstance().getActivitiesStack();
		Activity frontActivity = activitiesStack.get(activitiesStack.size()-1);
		if (frontActivity.toString().contains("BaseShoutActivity")){
			shoutInFront = true;
		}
		return shoutInFront;
	}

	/**
	 * Each call creates a new web view and bridge and replaces the ones stored in the singleton.
	 * The web view uses the application context and goes into shoutTrickyLayout when given, or
	 * else to the back of main. Its URL is loaded on the UI thread after the bridge is
	 * initialised.
	 */
	public static void doShoutInitialLoad(final String shoutUrl, final CommonAbstractActivity commonAbstractActivity, LinearLayout shoutTrickyLayout, ShoutIntegrationActivity shoutIntegrationActivity, RelativeLayout main) {
		
		final CustomWebView webView = new CustomWebView(commonAbstractActivity.getApplicationContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(layoutParams);
		
		if (shoutTrickyLayout != null) {
			shoutTrickyLayout.addView(webView);
		}
		else {
			loadWebView(webView, main);
		}
		
		//Set up bridgeImpl for the webView
		ShoutIntegrationBridgeImpl mShoutIntegrationBridge = new ShoutIntegrationBridgeImpl();

		//add integration bridge to ShoutController
		ShoutController.getInstance().setShoutIntegrationBridge(mShoutIntegrationBridge);
		
		//Initial integration bridge with PartnerImpl i.e. the current activity
		mShoutIntegrationBridge.init(commonAbstractActivity, webView, true/*pushEnabled*/);
		//if we have a token already set it
		String gcmToken = PreferencesUtils.getStringPreference(commonAbstractActivity, "PREF_GCM_REGISTER_ID");
		// The activity is passed to init as the partner, with push allowed regardless of
		// pushActive; a saved GCM token, when present, is applied only after init.
		if (gcmToken != null){
			mShoutIntegrationBridge.setPushToken(gcmToken);
		}
		
		getInstance().setWebView(webView);
		
		commonAbstractActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				webView.loadUrl(shoutUrl);
	        }
	    });
		
		// Billing is set only when an integration activity is given; without it, the bridge's show
		// methods are documented to throw BillingNotSetException.
		if (shoutIntegrationActivity != null) {
			String marketAccountPublicKey = commonAbstractActivity.getString(R.id.marketAccountPublicKey);
			mShoutIntegrationBridge.setBillingActivity(shoutIntegrationActivity, marketAccountPublicKey);
		}
	}
	
	/**
	 * A view can have only one parent, so it is detached first, since addView throws
	 * IllegalStateException otherwise. Index 0 places it beneath the other children in drawing
	 * order.
	 */
	public static void loadWebView(WebView webView, RelativeLayout mainView) {
		webView.setVisibility(View.VISIBLE);
		ViewGroup parent = (ViewGroup) webView.getParent();
		if ( parent !=null ) {
			parent.removeView(webView);
		}
		mainView.addView(webView, 0);
	}

	/**
	 * Returns three single-entry maps keyed "title", "subtitle" and "pushText", in that order, and
	 * writes the same values onto sn. Without a current match, and for types other than the first
	 * "qb" or a "q", the title is the generic shout title and the alert becomes both subtitle and
	 * push text.
	 */
	public List<Map<String,String>> createTitleAndSubtitle(Resources res, ShoutNotification sn) {
		List<Map<String,String>> titleSubtitleList = new ArrayList<Map<String, String>>();
				
		String title = "";
		String subtitle = "";
		String pushText = "";
		
		MatchVO currentMatch = HomeController.getInstance().getCurrentMatch();
		
		if(currentMatch!=null){
			String home = currentMatch.getHomeTeamLabel();
			String visitor = currentMatch.getVisitTeamLabel();
			String currentMatchDate = currentMatch.getDate();
			
			Calendar now = Calendar.getInstance();
			int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
			
			// The match date is split on "-" and its third part is read as the day, so a third
			// part "07" gives 7. Only the day of the month is compared with today, not month or
			// year.
			String matchDay[] = currentMatchDate.split("-");
			int matchDayOfMonth = Integer.parseInt(matchDay[2]);
			
			//Calculate title and subtitle according to the sn type
			if("qb".equals(sn.getType()) && getIsFirstQuestionBatch()){
				if(dayOfMonth == matchDayOfMonth){
					String event = home + " vs " + visitor;
					title = res.getString(R.string.shout_popup_event_started) + " " + event;
					subtitle = res.getString(R.string.shout_push_question_batch);
					pushText = title;
				} else {
					title = res.getString(R.string.shout_push_title);
					subtitle = sn.getAlert();
					pushText = subtitle;
				}
				// Cleared in both day branches, so the next "qb" is handled as a later batch.
				setIsFirstQuestionBatch(false);
			}
			else if("q".equals(sn.getType())){
				if(dayOfMonth == matchDayOfMonth){
					// Takes the first run of digits from the alert, so "Question 3 is live" gives
					// "3", and an alert without digits gives an empty number.
					Pattern p = Pattern.compile("\\d+");
					Matcher m = p.matcher(sn.getAlert() != null ? sn.getAlert() : "");
					String questionNumber = m.find() ? m.group() : ""; 
					title = res.getString(R.string.shout_push_question)+ " #"+ questionNumber + ": " + home + " vs " + visitor;
					subtitle = res.getString(R.string.shout_push_single_question);
					pushText = title;
				}
				else{
					title = res.getString(R.string.shout_push_title);
					subtitle = sn.getAlert();
					pushText = subtitle;
				}
			}else{
				title = res.getString(R.string.shout_push_title);
				subtitle = sn.getAlert();
				pushText = subtitle;
			}
		}else{
			title = res.getString(R.string.shout_push_title);
			subtitle = sn.getAlert();
			pushText = subtitle;
		}
		
		
		
		Map<String, String> mapTitle = new HashMap<String, String>();
		Map<String, String> mapSubtitle = new HashMap<String, String>();
		Map<String, String> mapPushText = new HashMap<String, String>();
		
		mapTitle.put("title", title);
		mapSubtitle.put("subtitle", subtitle);
		mapPushText.put("pushText", pushText);
		
		titleSubtitleList.add(mapTitle);
		titleSubtitleList.add(mapSubtitle);
		titleSubtitleList.add(mapPushText);
		
		sn.setNotificationTitle(title);
		sn.setNotificationSubtitle(subtitle);
		sn.setPushText(pushText);
		
	
		
		return titleSubtitleList;
	}
}
