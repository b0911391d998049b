/*
 * Base activity that the app's screens extend. It builds a shared layout (header, subclass
 * content, optional bottom ad banner, optional side-menu drawer) and connects the screen to
 * singleton data controllers through Handlers, which are registered in onStart and removed in
 * onStop. Messages from those controllers are routed to dialog, advertisement, audio-player,
 * inbox, charging and navigation handling. Subclasses supply the content, the header title and the
 * navigation path through abstract methods, and adjust behaviour through boolean hooks; helper
 * classes are loaded by class names read from resources. It also links screens to the shout
 * module, registers the device with GCM, and runs in-app billing through a bound service,
 * forwarding UI work from other threads to the main thread through dataHandler.
 */
package com.dalnoren.mcclient.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.Session;
import com.google.android.gcm.GCMRegistrar;
import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.ConfigChangePropertiesI;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.advertisement.GetAdRulesByHttpTask;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.charging.SendChargingNotificationTask;
import com.dalnoren.mcclient.activities.charging.SendSMSTask;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.activities.messagingProtocol.InboxUnshowedTask;
import com.dalnoren.mcclient.activities.shout.BaseShoutActivity;
import com.dalnoren.mcclient.activities.shout.BillingNotSetException;
import com.dalnoren.mcclient.activities.shout.PartnerIntegrationBridge;
import com.dalnoren.mcclient.activities.shout.ShoutAction;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.activities.shout.ShoutIntegrationBridge;
import com.dalnoren.mcclient.activities.shout.ShoutNotification;
import com.dalnoren.mcclient.adapters.AllHandlerFilter;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.AudioPlayerController;
import com.dalnoren.mcclient.adapters.DataControllerI;
import com.dalnoren.mcclient.adapters.HandlerElement;
import com.dalnoren.mcclient.adapters.HandlerFilterI;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertisementConstants;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.adapters.multimedia.MediaPlayerManager;
import com.dalnoren.mcclient.billing.IabHelper;
import com.dalnoren.mcclient.menu.ListServicesMenu;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ClassUtils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AudioControlsView;
import com.dalnoren.mcclient.view.MyClubBaseView;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.lang.reflect.Constructor;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.simonvt.widget.MenuDrawerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the message and property constant interfaces so codes such as MSG_C_FINISH can be
 * used unqualified, and PartnerIntegrationBridge, whose callbacks are overridden further down for
 * the shout module.
 */
public abstract class CommonAbstractActivity extends FragmentActivity implements CommonAppMessagesI, ConfigChangePropertiesI, AdvertisementConstants,
        CommonAppProperties, PartnerIntegrationBridge {

	/**
	 * Intent actions for the PendingIntents built in sendChargingSMS; both carry the charging
	 * transaction id under CHARGING_TRANSACTION_ID_PARAM.
	 */
	public static final String CHARGING_DELIVERED = "MP_SMS_DELIVERED";

	public static final String CHARGING_SENT = "MP_SMS_SENT";

	public static final String CHARGING_TRANSACTION_ID_PARAM = "CH_MP_TR_ID";

	/**
	 * Broadcast action the home activity's receiver listens for; the text under EXTRA_MESSAGE is
	 * passed to processShoutInformation.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";

	public static final String EXTRA_MESSAGE = "message";

	public static final String INTERNAL_SERVICES_PREFIX = "inService://";

	public static final String IS_SHOUT = "shout";

	public static final String LINK_NEWS_PARAM = "link";

	public static final String LIST_MENU_SESSION_VAR_NAME = "listMenuControl";

	public static final String SHOUT_NOTIFICATION_CLICKED = "com.google.android.gcm.demo.app.SHOUT_NOTIFICATION_CLICKED";

	public static final String SPORT_NAME_INTENT_PARAM = "sportName";

	public static final String TITLE_NEWS_PARAM = "message";

	/**
	 * Static so that it outlives the activity that started a test-mode purchase;
	 * sendBillingRequest stores the transaction id here and onActivityResult uses it in place of
	 * the returned payload when billingTest is on.
	 */
	public static String testTransactionId;

	/**
	 * One filter instance shared by every activity, used for controllers whose messages all go to
	 * dataHandler.
	 */
	protected static final HandlerFilterI allHandlerFilter = new AllHandlerFilter();

	/**
	 * Static and shared by all screens: the last navigation path reported, so
	 * sendNavigationNotification reports only a change of section, even when the change spans
	 * activities.
	 */
	protected static String lastSection = "";

	/**
	 * Values compared against the purchaseState parsed from the purchase JSON in onActivityResult:
	 * 0 confirms, 1 denies, 2 shows a refund notice.
	 */
	private static int PURCHASE_STATE_PURCHASED = 0;

	private static int PURCHASE_STATE_CANCELED = 1;

	private static int PURCHASE_STATE_REFUNDED = 2;

	/**
	 * Checked when a Google Billing request arrives after the billing service was already set up;
	 * if false, an error dialog is shown instead of a purchase.
	 */
	private static boolean isBillingSupported = true;

	/**
	 * Notification types that processShoutInformation leaves out of the immediate alert path;
	 * notifications of these types fall through to the open-shout dialog.
	 */
	private static String THROWDOWN_CONFIRMED = "THROWDOWN_CONFIRMED";

	private static String VIPBOX_INVITATION_REQUEST = "VIPBOX_INVITATION_REQUEST";

	private static String SIGNUP_COMPLETE = "SIGNUP_COMPLETE";

	/**
	 * Built by reflection in onCreate from a class named in resources, using its (Context)
	 * constructor; if loading fails it stays null. It must be set before initializeGraphics,
	 * because generateTitle reaches it through mustShowAlertsButton.
	 */
	protected ServicesManagerI serviceManagerInstance = null;

	/**
	 * Built by reflection in onCreate with a (CommonAbstractActivity) constructor; onStart, onStop
	 * and sendNavigationNotification call it directly, so a failed load leaves those calls with a
	 * null field.
	 */
	protected ActivityEventsListenerI activityEventsListener = null;

	/**
	 * dataHandler receives general controller messages and also serves as the route back to the
	 * main thread for finish, dialogs and the browser launch; the other three receive
	 * messaging-protocol traffic for one box each.
	 */
	protected Handler dataHandler;

	protected Handler inboxDataHandler;

	protected Handler chargingDataHandler;

	protected Handler mpDialogDataHandler;

	/**
	 * Public so that other classes can format dates with the localized word defined by
	 * c_date_frame_of; it is cleared in onDestroy.
	 */
	public SimpleDateFormat dateFormatter;

	protected View logoView;

	protected View concreteContent;

	protected AppController appController;

	protected boolean finishInitialize = false;

	/**
	 * True until the first onResume; onStart checks it so that a freshly created activity does not
	 * restart itself for a pending language change.
	 */
	protected boolean justCreated = true;

	protected AdvertismentController adsController;

	/**
	 * Built on the first onStart and reused on later starts; onStart adds each tuple's handler to
	 * its controller, and onStop removes it again, so messages reach this screen only while it is
	 * started.
	 */
	protected List<ControllerTuple> controllersData;

	protected ImageView topAd;

	protected View unreadedImControl;

	protected TextView unreadedImTextControl;

	protected View unreadedInboxControl;

	protected ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

	/**
	 * Form controls of the shout registration dialog; showShoutExtendedRegistrationDialog assigns
	 * them and checkValues reads them, so checkValues needs that dialog to have been built first.
	 */
	ToggleButton olderThan18;

	Button sendButton;

	EditText name, surname, email, address1, address2, city, postalCode, province, country;

	ShoutIntegrationBridge mShoutIntegrationBridge = null;

	/**
	 * Welcome dialog built on the first launch of the home activity; handleCommonMessage dismisses
	 * it on MSG_FACEBOOK_DIALOG_DISMISS.
	 */
	public Dialog facebookDialog = null;
	
	/**
	 * Key under which AdvertismentController keeps this screen's ad rules; it is set in onCreate.
	 */
	protected String screenId = null;
	
	protected AudioControlsView audioControlsView = null;	

	/**
	 * Views that get onActivityStart and onActivityStop callbacks from onStart and onStop; add
	 * them through registerView.
	 */
	private List<MyClubBaseView> myclubViewsList = new ArrayList<MyClubBaseView>();
	
	protected LinearLayout screen = null;
	
	protected LinearLayout mainFrame = null;
	
	private HighlightsAdManager topAdManager = null;

	/**
	 * The single dialog shown through myShowDialog; showing another dismisses it first. onStop
	 * dismisses it but keeps the reference, so it can be handed over on a configuration change.
	 */
	protected Dialog lastDialog = null;

	/**
	 * Created in initializeGraphics only when hasFacebookStyleMenu is set; otherwise it stays null
	 * and the menu code skips it.
	 */
	protected MenuDrawerManager mMenuDrawer;

	
	/**
	 * Ids accepted by createDialog and myShowDialog(int); an id outside this set produces a null
	 * dialog.
	 */
	public static final int DIALOG_NET_PROGRESS = 1;

	public static final int DIALOG_NET_ERROR_UNKNOWN = 2;

	public static final int DIALOG_NET_ERROR_CLOSED = 3;

	public static final int DIALOG_TASK_PROGRESS = 4;

	public static final int DIALOG_EXIT = 5;

	public static final int DIALOG_ERROR_UNKNOWN = 6;

	protected FrameLayout bottomAdContainer = null;

	protected ImageView bottomAdImage = null;

	protected boolean adsStopped = false; // Indica si se han detenido las
											// visualizaciones de los anuncios.

	private HighlightsAdManager bottomAdMgr = null;

	// Petición de Google Billing pendiente hasta que se conecte el servicio
	private String[] pendingBillingRequest = null;

	/**
	 * Process-wide map held by AppController and shared by all activities; it carries the
	 * side-menu view, the language-change flag, the charging packet and the ACTIVITY_NEXT_TO_HOME
	 * marker between screens.
	 */
	public static final Map<String, Object> getSessionVariables() {
		return AppController.getInstance().getSessionVariables();
	}
	
	
	
	public String getScreenId() {
		return screenId;
	}

	/**
	 * The steps run in this order because later ones depend on earlier ones: the services manager
	 * and handlers must exist before initializeGraphics builds the header and ad managers, and the
	 * title view must exist before refreshHeaderSectionName.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The resource holds a fully qualified class name; Class.forName plus the (Context)
			// constructor instantiate it. Any failure is logged and serviceManagerInstance stays
			// null.
			String servicesManagerClass = getResources().getString(R.id.servicesManagerClass);
			Class<?> managerClass = Class.forName(servicesManagerClass);
			Constructor<?> constructor = managerClass.getConstructor(new Class[] { Context.class });
			serviceManagerInstance = (ServicesManagerI) constructor.newInstance(new Object[] { this });
		} catch (Exception e) {
			Log.e(this.getClass().getName(), "Error getting the service manager class", e);
		}
		
		// Same pattern for the activity events listener. On failure a toast names the class, and
		// the field stays null.
		String activityEventsListenerClassStr = getResources().getString(R.id.activityEventsListenerClass);
		try {
			Class<?> activityEventsListenerClass = Class.forName(activityEventsListenerClassStr);
			Constructor<?> constructor = activityEventsListenerClass.getConstructor(new Class[] { CommonAbstractActivity.class });
			activityEventsListener = (ActivityEventsListenerI) constructor.newInstance(new Object[] { this });
		} catch (Exception e) {
			Log.e(this.getClass().getName(), "Error getting the  class : " + activityEventsListenerClassStr, e);
			Toast.makeText(this, "Error getting the  class : " + activityEventsListenerClassStr, Toast.LENGTH_SHORT).show();
		}
		
		// The word from c_date_frame_of is wrapped in single quotes so SimpleDateFormat prints it
		// literally instead of reading its letters as pattern symbols; the result is a leading
		// space, the day, that word, the full month name and a four-digit year.
		dateFormatter = new SimpleDateFormat(" d '" + getResources().getString(R.string.c_date_frame_of) + "' MMMM yyyy");
		
		// Object.toString gives the class name plus an identity hash, so each live instance gets
		// its own ad-rule key. The same string begins with the fully qualified class name, which
		// the contains checks below and in onStart rely on.
		screenId = this.toString();

		appController = AppController.getInstance();

		adsController = AdvertismentController.getInstance();

		createHandlers();

		initializeGraphics();

		// Every instance is added here and removed in onDestroy; onDestroy treats an empty stack
		// as the app's last activity going away.
		AppController.getInstance().getActivitiesStack().add(this);

		refreshHeaderSectionName();

		// We need to check if the activity comes back in a new process
		if (mustCheckPID()) {
			// The stored PID is compared with the current process. A mismatch means this activity
			// was recreated in a new process, so it finishes and records the new PID. For example,
			// stored "1200" with current 3400 finishes the activity and stores "3400"; when no PID
			// is stored, nothing happens here.
			String pid = PreferencesUtils.getStringPreference(this, "INIT_APP_PROCESS_PID_PARAM");
			String newPid = "" + android.os.Process.myPid();
			Log.d("MyTag", "pid: " + pid);
			Log.d("MyTag", "new pid: " + newPid);

			if (pid != null && !pid.equals(newPid)) {
				Log.d("MyTag", "new process was created, we need to finish the activity");
				finish();
				PreferencesUtils.setPreferenceValue(this, "INIT_APP_PROCESS_PID_PARAM", newPid);
			}
		}
		
		
		// Checking if it's necessary to display welcome dialog
		if (this.toString().contains("home.HomeActivity")) {
			// A missing preference means the home screen has never been created before, so the
			// welcome dialog is built once and the flag is written straight away; later launches
			// skip it.
			String firstTimeAppLanched = PreferencesUtils.getStringPreference(this, "FIRST_TIME_APP_LAUNCHED");
			if (firstTimeAppLanched == null) {
				View view = getLayoutInflater().inflate(R.layout.welcome_dialog_layout, null);
				TextView tv = (TextView) view.findViewById(R.id.dialog_header_message);
				tv.setText(getResources().getString(R.string.welcome_popup_header) + " " + getResources().getString(R.string.app_name));
				facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(this, view);
				
				PreferencesUtils.setPreferenceValue(this, "FIRST_TIME_APP_LAUNCHED", "FIRST_TIME_APP_LAUNCHED");

			}
			
			

			// The shout module is started only when no ACTIVITY_NEXT_TO_HOME request is pending
			// and no shout WebView exists yet, so returning to home does not build a second
			// WebView.
			WebView shoutWebView = ShoutController.getInstance().getWebView();
			Object activityNextToHome = AppController.getInstance().getSessionVariables().get("ACTIVITY_NEXT_TO_HOME");

			if (activityNextToHome == null && shoutWebView == null){
				initShoutModule();		
			}
			

			// On a new instance mHandleMessageReceiver is still null at this point, so the
			// receiver branch inside registerGCM is skipped and the receiver created just below is
			// the one registered.
			registerGCM();
				
				
			// We initialize the receiver
			IntentFilter filter = new IntentFilter();
			filter.addAction(DISPLAY_MESSAGE_ACTION);

			// This receiver forwards each DISPLAY_MESSAGE_ACTION broadcast to
			// processShoutInformation and is unregistered in onDestroy.
			mHandleMessageReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String newMessage = intent.getExtras().getString(EXTRA_MESSAGE);
					processShoutInformation(newMessage);
				}
			};

			registerReceiver(mHandleMessageReceiver, filter);
		}
	}

	

	/**
	 * Reads the title from the subclass and upper-cases it when isSectionTitleHeaderUpperCase is
	 * set; a null title is passed through unchanged. Nothing happens if there is no header or it
	 * has no section TextView.
	 */
	protected void refreshHeaderSectionName() {
		View headerView = getTitleView();
		if (headerView != null) {
			TextView sectionView = (TextView) headerView.findViewById(R.id.c_title_section_name);
			if (sectionView != null) {
				boolean isUpperCase = getResources().getBoolean(R.id.isSectionTitleHeaderUpperCase);
				String title = getSectionNameForHeader();
				if (title != null && isUpperCase) {
					title = title.toUpperCase();
				}
				sectionView.setText(title);
			}
		}
	}

	/**
	 * The shout module starts only when it is enabled in resources and a non-empty email is
	 * stored, so users without an email never trigger its initial load.
	 */
	protected void initShoutModule() {
		boolean isEnabledShout = getResources().getBoolean(R.id.isEnabledShout);
		if (isEnabledShout) {
			String email = PreferencesUtils.getEmail(this);
			if(email != null && !email.equals("")){
				initializeShout();
			}
		}
	}
	

	/**
	 * The Handlers are created without a Looper on the main thread during onCreate, so they bind
	 * to the main looper and every handleMessage runs on the UI thread. Each one forwards to its
	 * own handle method, and addControllersToHandlers pairs them with controller filters.
	 */
	protected void createHandlers() {

		dataHandler = new Handler() {
			/**
			 * Función a la que se llama cuando llegan mensajes asociados a
			 * cargas de datos en el servidor. Todas las clases heredadas
			 * utilizarán este controlador de eventos, por lo que si se debe
			 * tener información específica de la clase utilizarán el
			 * parámetro obj.
			 */
			public void handleMessage(Message msg) {
				handleCommonMessage(msg);
			}
		};

		inboxDataHandler = new Handler() {

			public void handleMessage(Message msg) {
				handleInboxMessage(msg);
			}

		};

		chargingDataHandler = new Handler() {

			public void handleMessage(Message msg) {
				handleChargingMessage(msg);
			}

		};

		mpDialogDataHandler = new Handler() {

			public void handleMessage(Message msg) {
				handleMPDialogMessage(msg);
			}

		};

	}

	public Handler getCommonHandler() {
		return dataHandler;
	}
	
	/**
	 * Views registered here receive onActivityStart and onActivityStop until they are
	 * unregistered; the start and stop loops lock on the list while iterating.
	 */
	public void registerView(MyClubBaseView myClubBaseView) {
		myclubViewsList.add(myClubBaseView);
	}
	
	public void unregisterView(MyClubBaseView myClubBaseView) {
		myclubViewsList.remove(myClubBaseView);
	}

	@Override
	protected void onStart() {		
		synchronized (myclubViewsList) {
			for (MyClubBaseView myClubBaseView : myclubViewsList) {
				myClubBaseView.onActivityStart();
			}			
		}
		
		// Set before the controllers are registered, so code reacting to incoming messages can see
		// that the screen has finished initializing.
		finishInitialize = true;

		// The tuple list is built on the first start only. The loop then adds each tuple's
		// HandlerElement to its controller; onStop removes them again.
		addControllersToHandlers();

		// Se registran las clase para recibir notificaciones de ella misma y de
		// padres.

		for (ControllerTuple tuple : controllersData) {
			tuple.getController().addHandler(tuple.getElement());
		}

		// With the drawer menu, the header badge is recounted from the menu's services. Otherwise
		// the inbox icon is refreshed by InboxUnshowedTask and the basket hook runs.
		if (showTitle()) {
			if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
				refreshBadgeMenuIcon();
			} else {
				if (getResources().getBoolean(R.id.inboxEnabled)) {
					new InboxUnshowedTask(this, unreadedInboxControl).execute();
				} 
			
				enableBasketIcon(titleView);
			}
		}

		// Se pinta el background de la activity
		if (drawBackground()) {
			boolean isAppBackgroundDrawable =getResources().getBoolean(R.id.isAppBackgroundDrawable);
			if(isAppBackgroundDrawable){
				screen.setBackgroundResource(R.drawable.c_bg);
			}
			else{
				screen.setBackgroundColor(getResources().getColor((R.color.app_bg_color)));
			}
		}

		// A dialog retained under "dd" by onRetainCustomNonConfigurationInstance is shown again,
		// so a dialog open before a configuration change reappears in the new instance.
		Dialog dialog = (Dialog) getLastNonConfigurationInstance("dd");
		if (dialog != null) {
			myShowDialog(dialog);
		}

		// Cargar lista de anuncios de el servicio específico	
		boolean advertisementEnabled = getResources().getBoolean(R.id.advertisementEnabled);
		// Ad rules already stored for this navigation path are applied at once. Otherwise they are
		// requested over HTTP from the saved splash URL with the path as a second argument; with
		// no saved URL, nothing is fetched.
		if (advertisementEnabled) {
			List<AdServerRule> adRules = AdvertismentController.getInstance().getStoredAdRulesForNavigationSection(
					getNavigationPath());
			if (adRules != null) {
				Log.i(this.getLocalClassName(), "Call to processNewAdvertisementRules with already stored rules");
				processNewAdvertisementRules(adRules);
			} else {
				String splashUrl = PreferencesUtils.getStringPreference(this, "splashScreenUrl");
				if (!Utils.isStringVoid(splashUrl)) {
					new GetAdRulesByHttpTask(this).execute(splashUrl, getNavigationPath());
				}
			}
		}
		

		adsStopped = false;
		
		// Requires the listener loaded in onCreate.
		activityEventsListener.onActivityStart();

		// ---Update consequence of the language change
		Boolean changed = (Boolean) getSessionVariables().get("LANGUAGE_CHANGED_VAR");

		// A pending language change makes every activity that starts again after its creation
		// finish and relaunch its own intent, so its layout is rebuilt in the new language. Only
		// the configured home activity clears the flag, so the reload spreads down the back stack
		// until home is reached.
		if (changed != null && !justCreated) {

			//Verificamos si la clase de la actividad es igual a la home
			Class activityClass =CommonUtils.getConfiguredClass(R.id.homeActivityClass, this);
			//en caso de ser la misma seteamos valor para recargar la actividad en el Switch Language
			if (this.getClass().equals(activityClass)) {
				getSessionVariables().put("LANGUAGE_CHANGED_VAR", null);
			}

			this.finish();

			// Then create the same activity again.
			Intent intent = getIntent();
			startActivity(intent);
		}

		// ---Control de reproducción de elementos rich media
		if (getResources().getBoolean(R.id.audioPlayerClickMode)) {
			// In click mode, the player state stored in the singleton is replayed through
			// processAudioPlayerMessage, so a screen started while audio is active shows the
			// matching controls; state -1 or no URL skips this.
			AudioPlayerController audioPlayerController = AudioPlayerController.getInstance();
			int audioPlayerStatus = audioPlayerController.getState();
			String audioPlayerUrl = audioPlayerController.getUrl();
			// -1: estado del reproductor sin definir
			if (audioPlayerStatus != -1 && audioPlayerUrl != null) {
				processAudioPlayerMessage(audioPlayerStatus, audioPlayerUrl);
			}

		} else {
			MediaPlayerManager manager = MediaPlayerManager.getInstance();
			// In the other mode, the floating views are added again whenever MediaPlayerManager
			// reports playback, using a processor class named in resources that is instantiated on
			// each start.
			if (manager.isPlaying()) {
				
				String className = getResources().getString(R.id.floatingViewsProcessor);
				if (!Utils.isStringVoid(className)) {

					FloatingViewsProcessorI processor = ClassUtils.instantiateClass(className, FloatingViewsProcessorI.class);

					if (processor != null) {
						processor.addFloatingViews(this);
					}

				}
			}
		}

		super.onStart();
		
		AppController appcontroller = AppController.getInstance();
		// When ACTIVITY_NEXT_TO_HOME is set and this instance is the configured home class
		// (matched because toString starts with the class name), the marker is removed and the
		// shout activity is opened, so the request is consumed only once.
		Object activityNextToHome = appcontroller.getSessionVariables().get("ACTIVITY_NEXT_TO_HOME");
		if(activityNextToHome!=null){
			
			try {
				String homeActivityClass = getResources().getString(R.id.homeActivityClass);

			    Class<?> homeClass = Class.forName(homeActivityClass);
			    
			    String homeName = homeClass.getName();
				String currentClassName = this.toString();
			
				if(currentClassName.contains(homeName)){
					appcontroller.getSessionVariables().remove("ACTIVITY_NEXT_TO_HOME");
					Intent i = new Intent(this, BaseShoutActivity.class);
					startActivity(i);
				}
			} catch (Exception e) {
				Log.e(this.getClass().getName(), "Error getting the service manager class", e);
				Toast.makeText(this, "Error getting the service manager class", Toast.LENGTH_SHORT).show();
			}
			
		}
		
		
	}

	@Override
	protected void onResume() {
		// Enviamos navegación
		super.onResume();

		// The navigation report and the side-menu attachment run on every resume, so the shared
		// menu view follows whichever screen is in front.
		if (sendNavigationChange())
			sendNavigationNotification();

		attachLateralMenu();		
		
		// Cleared after the first resume; from then on a language change detected in onStart
		// restarts this activity.
		justCreated = false;

	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onStop() {
		// Mirrors onStart: the views are told to stop, the handlers are detached from their
		// controllers, and this screen's ad rules are deleted for every destination in
		// getAdDestinations.
		synchronized (myclubViewsList) {
			for (MyClubBaseView myClubBaseView : myclubViewsList) {
				myClubBaseView.onActivityStop();
			}			
		}
		
		// Desregistrar el handler de las clases de datos.
		for (ControllerTuple tuple : controllersData) {
			tuple.getController().removeHandler(tuple.getElement());
		}

		adsController.deleteScreenAdRules(this.screenId, getAdDestinations());
		adsStopped = true;

		// Discards any messages with these codes still queued on dataHandler when the screen
		// stops.
		dataHandler.removeMessages(102);
		dataHandler.removeMessages(12);

		if (topAd != null)
			topAd.setVisibility(View.GONE);
		
		// Hides every child of the bottom ad container, not only the image, so all banners added
		// there are hidden.
		if(bottomAdContainer!=null){
			int bottomAdsNumber = bottomAdContainer.getChildCount();
			for(int i=0; i<bottomAdsNumber;i++){
				View adView = bottomAdContainer.getChildAt(i);
				adView.setVisibility(View.GONE);
			}
		}

		if (lastDialog != null)
			lastDialog.dismiss();

						
		if (drawBackground()) {
			// Resource id 0 removes the background drawable that onStart applies, and onStart
			// paints it again on the next start.
			concreteContent.setBackgroundResource(0);
		}

		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			if (mMenuDrawer != null) {
				mMenuDrawer.closeMenu();
			}
		}

		activityEventsListener.onActivityStop();

		super.onStop();

	}
	
	/**
	 * mService is set when the billing service connects and cleared when it disconnects.
	 * mServiceConn being non-null means binding has been started; handleCommonMessage uses that to
	 * decide whether to bind or send.
	 */
	IInAppBillingService mService;
    ServiceConnection mServiceConn;
    IabHelper mHelper;
    AsyncTask<Void, Void, Void> mRegisterTask;
	private BroadcastReceiver mHandleMessageReceiver;
	private BroadcastReceiver mHandleShoutReceiver;

	/**
	 * Releases what the activity holds: the billing binding, view and handler references, the ad
	 * managers and the broadcast receiver. When it is the last activity on the stack, it also
	 * tears down GCMRegistrar.
	 */
	@Override
	protected void onDestroy() {
		
		if (mService != null) {
			unbindService(mServiceConn);
		}
		appController = null;
		bottomAdContainer = null;
		bottomAdImage = null;
		if (this.controllersData != null) {
			controllersData.clear();
			controllersData = null;
		}
		dateFormatter = null;
		this.finishInitialize = false;
		inboxDataHandler = null;
		chargingDataHandler = null;
		mpDialogDataHandler = null;
		if (lastDialog != null) {
			lastDialog.dismiss();
		}
		lastDialog = null;
		logoView = null;
		concreteContent = null;
		topAd = null;
		unreadedImControl = null;
		unreadedImTextControl = null;
		unreadedInboxControl = null;
		if (topAdManager != null)
			topAdManager.onActivityDestroy();

		if (bottomAdMgr != null)
			bottomAdMgr.onActivityDestroy();

		// Replacing the content with an empty View detaches the whole layout built in
		// initializeGraphics from the window before the fields above are dropped.
		this.setContentView(new View(this));

		AppController.getInstance().getActivitiesStack().remove(this);

		if (mHandleMessageReceiver != null) {
			unregisterReceiver(mHandleMessageReceiver);
		}
		
		
		// An empty stack means the last activity of the app is being destroyed; GCMRegistrar is
		// then torn down with the application context, under the same enabled and SDK-level check
		// used in registerGCM.
		if (AppController.getInstance().getActivitiesStack().size() == 0) {
			boolean isEnabledGCM = getResources().getBoolean(R.id.isEnabledGCM);
			int version = Build.VERSION.SDK_INT;
			if (isEnabledGCM && version > 7) {
				try {
					GCMRegistrar.onDestroy(getApplicationContext());
				} catch (Exception e) {
					Log.e(getLocalClassName(), "Error clearing GCMRegistrar", e);
				}
			}
		}
		super.onDestroy();

	}

	/**
	 * Can be called from any thread. Off the main thread it posts MSG_C_FINISH to dataHandler,
	 * whose handleCommonMessage calls finish again on the UI thread; if dataHandler is null the
	 * request is dropped.
	 */
	@Override
	public void finish() {

		Log.i(this.getClass().getName(), "Finish method called");

		// Si lo lanza un thread o no es el main lo lanzamos a través del
		// controlador de eventos.
		if (Thread.currentThread() != getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_FINISH;

			if (this.dataHandler != null) {
				this.dataHandler.sendMessage(msg);
			}
		} else
			super.finish();
	}
	
	protected void initializeShout() {
		// The content view is cast to LinearLayout, so a subclass that calls this must return a
		// LinearLayout from generateConcreteContent; the base URL comes from the shout.baseUrl
		// configuration property.
		ShoutController.doShoutInitialLoad(HelpController.getInstance().getConfigurationProperty("shout.baseUrl"), this, (LinearLayout) concreteContent, null, null);
	}
	
	@Override
	public void html5EmbeddedReady() {
		Log.d("SHOUT", "html5EmbebbedReady - Shout ready");
		this.runOnUiThread(new Runnable() {
		    public void run() {
		    	ShoutController shoutController = ShoutController.getInstance();
		    	shoutController.setReady(true);
		    	View spinner = shoutController.getSpinner();
		    	if(spinner!=null){
		    		spinner.setVisibility(View.GONE);
		    		
		    		if(shoutController.getLastNotification() ==null){
		    			try {
							shoutController.getShoutIntegrationBridge().showEventListScreen();
						} catch (BillingNotSetException e) {
							e.printStackTrace();
						}
		    		}
		    	}
		    	
		    	JSONObject notification = shoutController.getLastNotificationAsJson();
		    	if(notification!=null){
		    		System.out.println("push");
		    		shoutController.getShoutIntegrationBridge().handlePushNotification(notification.toString(),false);
		    	}
		    	else{
		    		System.out.println("not push");
		    	}
		    }
		});
	
		
	}

	@Override
	public void hideShout() {
		
		// Scans the whole activity stack and keeps the last activity whose toString contains
		// "shout", then finishes it; this needs such an activity to be on the stack.
		List<Activity> stack = AppController.getInstance().getActivitiesStack();
		Activity shoutActivity = null;
		
		for(int i=0;i <stack.size(); i++){
			Activity activity = stack.get(i);
			if(activity.toString().contains("shout")){
				shoutActivity = activity;
			}
		}
		
		shoutActivity.finish();
	}
		
	@Override
	public Map<String, String> getSubscriberInfo() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("email", PreferencesUtils.getEmail(this));
		map.put("nickname", PreferencesUtils.getNickname(this));
		map.put("facebookId", PreferencesUtils.getFacebookId(this));
		map.put("twitterId", PreferencesUtils.getTwitterId(this));
		map.put("signature", PreferencesUtils.getStringPreference(this, "Signature"));
		map.put("partnerSubscriberId", PreferencesUtils.getUsername(this));	
		String appLanguage = CommonUtils.getAppLanguage(this);
		map.put("languageCode", appLanguage);
		return map;
		
	}
	
	@Override
	public void subscriberAddedToShout(String partnerSubscriberId, String shoutSubscriberId) {
		Toast.makeText(this, "subscriberAddedToShout, partnerSubscriberId: " + partnerSubscriberId + ", shoutSubscriberId: " + shoutSubscriberId, Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void notifyOfShoutAction(ShoutAction shoutAction) {
		String message = "ACTION: " + shoutAction.getType() + ", p: " + shoutAction.getPrimaryId()+ ", s: " + shoutAction.getSecondaryId();
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void showSubscriberExtendedRegistrationInfo() {
		Toast.makeText(this, "Received request for showSubscriberExtendedRegistrationInfo", Toast.LENGTH_SHORT).show();
		showShoutExtendedRegistrationDialog();
		
	}
	
	/**
	 * Builds a non-cancelable form. Each edit re-runs checkValues, so the send button can only be
	 * used once every required field is valid and the age toggle is on; cancel and send report the
	 * outcome to the shout bridge.
	 */
	public void showShoutExtendedRegistrationDialog(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);		
		
		final AlertDialog dialog = builder.create();
		
		// make a custom view for dialog using xml file you have created
		LinearLayout completeLayout =  (LinearLayout) getLayoutInflater().inflate(R.layout.shout_register_layout, null);
		
		name = (EditText) completeLayout.findViewById(R.id.register_name); 
	    ImageView nameImage = (ImageView) completeLayout.findViewById(R.id.rigthName);    
	    
	    surname = (EditText) completeLayout.findViewById(R.id.register_lastname);  
	    ImageView lastnameImage = (ImageView) completeLayout.findViewById(R.id.rigthLastName);
	    
	    email = (EditText) completeLayout.findViewById(R.id.register_email);    
	    ImageView emailImage = (ImageView) completeLayout.findViewById(R.id.rigthEmail);
	    
	    address1 = (EditText) completeLayout.findViewById(R.id.register_address1); 
	    ImageView address1Image = (ImageView) completeLayout.findViewById(R.id.rightAddress1);
	    
	    address2 = (EditText) completeLayout.findViewById(R.id.register_address2);
	    ImageView address2Image = (ImageView) completeLayout.findViewById(R.id.rightAddress2);
	    
	    city = (EditText) completeLayout.findViewById(R.id.register_city);
	    ImageView cityImage = (ImageView) completeLayout.findViewById(R.id.rigthCity);
	    
	    // The saved email is filled in and marked valid before the email watcher is attached, so
	    // this prefill does not trigger checkValues itself.
	    String emailSaved = PreferencesUtils.getEmail(this);
	    if(emailSaved !=null && !emailSaved.equals("")){
	    email.setText(emailSaved);
	    emailImage.setBackgroundResource(R.drawable.data_ok_icon);
	    
	    }
	    postalCode = (EditText) completeLayout.findViewById(R.id.register_postalcode);
	    ImageView postalCodeImage = (ImageView) completeLayout.findViewById(R.id.rigthPostalCode);
	    
	    province = (EditText) completeLayout.findViewById(R.id.register_stateOrProvince);
	    ImageView provinceImage = (ImageView) completeLayout.findViewById(R.id.rigthStateOrProvince);   
	    
	    country = (EditText) completeLayout.findViewById(R.id.register_country);    
	    ImageView countryImage = (ImageView) completeLayout.findViewById(R.id.rigthCountry);  	  
	    
	    Button cancelButton = (Button) completeLayout.findViewById(R.id.button_cancel);   
	    sendButton = (Button) completeLayout.findViewById(R.id.button_send); 
	    
	    olderThan18 = (ToggleButton) completeLayout.findViewById(R.id.toogleButton);
	    olderThan18.isChecked();
	    // The age toggle has no text watcher, so its clicks re-run checkValues directly.
	    olderThan18.setOnClickListener(new View.OnClickListener() {

	       public void onClick(View arg0) {

			checkValues();

	        }  
	    });
	    
	    // The postal code field gets both the generic watcher and the postal-code watcher; both
	    // run on each edit and the postal-code one was added later, so its icon is the one that
	    // stays. The email field gets only the email watcher, and address2 gets the generic one
	    // although checkValues does not require it.
	    setButtonCancelOnClickFunctionality(cancelButton, dialog);	    
		setButtonSendOnClickFunctionality(sendButton,dialog);	    
	    setOnFocusFunctionality(name, nameImage);
	    setOnFocusFunctionality(surname, lastnameImage);
	    setOnFocusFunctionality(address1, address1Image);
	    setOnFocusFunctionality(address2, address2Image);
	    setOnFocusFunctionality(city, cityImage);
	    setOnFocusFunctionality(postalCode, postalCodeImage);
	    setOnFocusFunctionality(province, provinceImage);
	    setOnFocusFunctionality(country, countryImage);
	    setOnFocusPostalCodeFunctionality(postalCode, postalCodeImage);
	    setOnFocusEmailFunctionality(email, emailImage);
	    
		dialog.setView((View) completeLayout, 0, -10, 0, -10);
		
		dialog.show();
		
	}

    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);

	    // Called only for configuration changes that the manifest declares as handled; it reports
	    // the physical keyboard state with a toast.
	    if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
	        Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show();
	    } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
	        Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show();
	    }
	}
	
	

 	/**
 	 * Uses a TextWatcher despite the method name: after each edit the icon shows OK for non-empty
 	 * text and error for empty text, and checkValues recomputes the send button.
 	 */
 	public void setOnFocusFunctionality(final EditText editText, final ImageView imageView){
 		
        editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				     
			    if(!editText.getText().toString().equals("")){
			    	 imageView.setBackgroundResource(R.drawable.data_ok_icon);
			        }
			        else{
			        	imageView.setBackgroundResource(R.drawable.error_icon);
			        }
			    
			    checkValues();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
        	
		});
     }
	    
	    
	/**
	 * The icon shows OK only for non-empty text that StringUtils accepts as an email address; each
	 * edit also re-runs checkValues.
	 */
	public void setOnFocusEmailFunctionality(final EditText editText,	final ImageView imageView) {		
		  editText.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {			     
					String value = editText.getText().toString();					
				    if(!value.equals("") && StringUtils.isValidEmailAddress(value)){
				    	 imageView.setBackgroundResource(R.drawable.data_ok_icon);
				        }
				        else{
				        	imageView.setBackgroundResource(R.drawable.error_icon);
				        }
				    
				    checkValues();

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					
				}
	        	
			});		
	}
	
	
	
	

	/**
	 * Cancel reports to the bridge that no additional data was given, when a bridge exists, and
	 * always closes the dialog.
	 */
	public void setButtonCancelOnClickFunctionality(Button button, final AlertDialog dialog){
		
		button.setOnClickListener(new View.OnClickListener() {
		       public void onClick(View arg0) {    	   
		    	   
		    		ShoutIntegrationBridge integrationBridge = ShoutController.getInstance().getShoutIntegrationBridge();
				      				
					if (integrationBridge != null) {
						integrationBridge.subscriberProvidedAdditionalData(false);
					}
		        
		        dialog.dismiss();
		    
		    	
		       }  
       });
		
	}
	
	/**
	 * The send button is enabled only if name, surname, address1, city, province and country are
	 * non-empty, the postal code and email pass StringUtils, and the age toggle is on. For
	 * example, a fully filled form with the toggle off stays disabled; address2 may be empty.
	 */
	public void checkValues(){

		String nameText = name.getText().toString();
		String lastnameText = surname.getText().toString();
		String emailText = email.getText().toString();
		String address1Text = address1.getText().toString();
		String cityText = city.getText().toString();
		String postalCodeText = postalCode.getText().toString();
		String provinceText = province.getText().toString();
		String countryText = country.getText().toString();
		boolean olderThan18Boolean= olderThan18.isChecked();
		
		if(nameText.equals("") || lastnameText.equals("") || address1Text.equals("") || cityText.equals("")
				|| !StringUtils.isPostalCodeValid(postalCodeText,this) || provinceText.equals("") || 
						countryText.equals("") || !olderThan18Boolean || !StringUtils.isValidEmailAddress(emailText)){
			sendButton.setEnabled(false);
		}
		else{
			sendButton.setEnabled(true);
		}
	}
		    
	/**
	 * Sends the form to the shout bridge, then reports that additional data was given and closes
	 * the dialog. With no bridge, clicking does nothing and the dialog stays open.
	 */
	public void setButtonSendOnClickFunctionality(Button button, final AlertDialog alert){
		
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				ShoutIntegrationBridge integrationBridge = ShoutController.getInstance().getShoutIntegrationBridge();
				
				if (integrationBridge != null) {
					Map<String, String> subscriberInfo = new HashMap<String, String>();
					subscriberInfo.put("nickname", PreferencesUtils.getNickname(CommonAbstractActivity.this));
					subscriberInfo.put("facebookId", PreferencesUtils.getFacebookId(CommonAbstractActivity.this));
					subscriberInfo.put("twitterId", PreferencesUtils.getTwitterId(CommonAbstractActivity.this));
					subscriberInfo.put("name", name.getText().toString());
					subscriberInfo.put("surname", surname.getText().toString());
					subscriberInfo.put("addressLine1", address1.getText().toString());
					subscriberInfo.put("addressLine2", address2.getText().toString());
					subscriberInfo.put("city", city.getText().toString());
					subscriberInfo.put("stateOrProvince", province.getText().toString());
					subscriberInfo.put("postalCode", postalCode.getText().toString());
					// The boolean is concatenated with an empty string, so the value is sent as
					// the text "true" or "false".
					subscriberInfo.put("userIs18YearsOrOlder", olderThan18.isChecked()+"");
					subscriberInfo.put("country", country.getText().toString());
					subscriberInfo.put("email", email.getText().toString());
					subscriberInfo.put("signature", PreferencesUtils.getStringPreference(CommonAbstractActivity.this, "Signature"));

					String appLanguage = CommonUtils.getAppLanguage(CommonAbstractActivity.this);
					subscriberInfo.put("languageCode", appLanguage);
					subscriberInfo.put("partnerSubscriberId", PreferencesUtils.getUsername(CommonAbstractActivity.this));	
					
					
					integrationBridge.updateSubscriberInfo(subscriberInfo);
					integrationBridge.subscriberProvidedAdditionalData(true);
					alert.dismiss();
				}
			}
		});
		
	}
	
	/**
	 * The icon shows OK only for a non-empty code that StringUtils.isPostalCodeValid accepts for
	 * this context; each edit also re-runs checkValues.
	 */
	public void setOnFocusPostalCodeFunctionality(final EditText editText,final ImageView imageView){
		
		  editText.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {			     
					String value = editText.getText().toString();					
				    if(!value.equals("") && StringUtils.isPostalCodeValid(value,CommonAbstractActivity.this)){
				    	 imageView.setBackgroundResource(R.drawable.data_ok_icon);
				        }
				        else{
				        	imageView.setBackgroundResource(R.drawable.error_icon);
				        }
				    
				    checkValues();

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					
				}
	        	
			});
	
	}

	/**
	 * Outermost container built by initializeGraphics; screen is added as its child.
	 */
	protected RelativeLayout rootViewScreen;

	public RelativeLayout getRootViewScreen() {
		return rootViewScreen;
	}

	protected void initializeGraphics() {
		// The window feature has to be requested before any content view is set, so this runs
		// first, before the drawer or setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (isFullScreen())
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
						

		rootViewScreen = new RelativeLayout(this);
		LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);		
		rootViewScreen.setLayoutParams(rootLayoutParams);
		

		// We created the main layout of the class
		screen = new LinearLayout(this);
		LinearLayout.LayoutParams screenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		screen.setLayoutParams(screenParams);
		screen.setOrientation(LinearLayout.VERTICAL);
		
		rootViewScreen.addView(screen);

		// The title is always generated, even when it is not shown, so titleView, topAd and
		// topAdManager exist for the code that uses them later.
		View header = generateTitle();
		titleView = header;
		if (showTitle())
			screen.addView(titleView);
		
		View concreteContent = generateConcreteContent();
		this.concreteContent = concreteContent;
		// Weight 1 lets the content take the height left over by the title and the bottom ad in
		// the vertical screen layout.
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
		concreteContent.setLayoutParams(contentParams);

		screen.addView(concreteContent);

		// Si se ha de mostrar el banner inferior
		if (showBottomAd()) {
			View divisor = new View(this);
			// A one-pixel line drawn in ad_bottom_ad_divisor separates the content from the bottom
			// banner.
			LinearLayout.LayoutParams divisorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,	1);
			divisor.setLayoutParams(divisorLayoutParams);
			divisor.setBackgroundColor(getResources().getColor(R.color.ad_bottom_ad_divisor));
			screen.addView(divisor);
			View advertisement = generateAdvertisingBottom();
			screen.addView(advertisement);
		}

		// The root goes through the preprocessContentView hook. It is then either handed to the
		// drawer manager, which wraps it with the side menu, or set directly as the content view.
		View finalScreenContent = preprocessContentView(rootViewScreen);
		
		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			mMenuDrawer = new MenuDrawerManager(this, 0, 0);
			mMenuDrawer.setContentView(finalScreenContent);
			mMenuDrawer.getMenuDrawer().setTouchMode(1);
		} else {
			setContentView(finalScreenContent);
		}

	}

	/**
	 * True to check the PID and finish the activity when it was
	 * restored in a new process.
	 */
	protected boolean mustCheckPID() {
		
		return true;
	}

	protected boolean mustAddFloatingContent() {
		return true;
	}
	
	protected boolean mustShowAudioAlert() {
		
		return true;
	}

	protected View getActivityConcreteContent() {
		return concreteContent;
	}

	/**
	 * Hook for subclasses to wrap or replace the root layout before it is installed; by default
	 * the view is returned unchanged.
	 */
	protected View preprocessContentView(View contentView) {
		return contentView;
	}

	public MenuDrawerManager getMenuDrawerManager() {
		return mMenuDrawer;
	}
	
	protected void registerLeftLateralMenu(View menuView) {		
		// The menu is kept in the shared session map, so one menu view instance is reused by every
		// activity and moved between them by attachLateralMenu.
		this.getSessionVariables().put(LIST_MENU_SESSION_VAR_NAME, menuView);		
	}
	
	protected ListServicesMenu getLeftLateralMenu() {
		// registerLeftLateralMenu accepts any View but this cast requires a ListServicesMenu, so
		// only that type may be registered.
		return (ListServicesMenu) this.getSessionVariables().get(LIST_MENU_SESSION_VAR_NAME);
	}

	/**
	 * After a 500 ms delay on a main-thread Handler, the shared menu is detached from its previous
	 * parent (a view can have only one parent, here usually another activity's drawer), placed in
	 * this drawer, and the header menu button is set to toggle it.
	 */
	protected void attachLateralMenu() {
		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {	
			final ListServicesMenu menuView = getLeftLateralMenu();
			
			if (menuView != null) {
				Handler handler = new Handler() {
				
					@Override
					public void handleMessage(Message msg) {	
						ViewParent parent = menuView.getParent();
						if (parent != null) {
							((ViewGroup) parent).removeView(menuView);
						}
													
						mMenuDrawer.setMenuView(menuView);
						
						menuView.setMenuManager(mMenuDrawer);

						View headerView = getTitleView();
						final ImageView menuButton = (ImageView) headerView.findViewById(R.id.menuButton);
						menuButton.setTag(false);
						menuButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mMenuDrawer.toggleMenu();
							}
						});
					}						
				};
				
				Message message = new Message();
				handler.sendMessageDelayed(message, 500);
			}
		}
	}
	
	/**
	 * Older variant that puts the menu inside mainFrame instead of a drawer. A menu already at
	 * index 0 is removed when mainFrame has two children, and the button's Boolean tag records
	 * whether the menu is visible.
	 */
	protected void attachLateralMenuOLD() {


		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			if (mainFrame != null) {
				if (mainFrame.getChildCount() == 2) {
					mainFrame.removeViewAt(0);
				}

				final ListServicesMenu menu = (ListServicesMenu) this.getSessionVariables().get(LIST_MENU_SESSION_VAR_NAME);
				if (menu != null) {
					
					ViewParent parent = menu.getParent();
					if (parent != null) {
						((ViewGroup) parent).removeView(menu);
					}
					
					// Quitamos margen izquierda a los menus
					int screenWidth = (getScreenMetrics()).widthPixels;
					// The width leaves a 65dp strip. For example, at density 1.5 and 480px wide,
					// applyDimension gives 97.5, which is cast to 97, so the menu is 383px wide.
					int offsetInDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getScreenMetrics());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - offsetInDP , LinearLayout.LayoutParams.MATCH_PARENT);
					menu.setLayoutParams(params);

					menu.setVisibility(View.GONE);
					mainFrame.addView(menu, 0);

					View headerView = getTitleView();
					final ImageView menuButton = (ImageView) headerView.findViewById(R.id.menuButton);
					menuButton.setTag(false);
					menuButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							boolean tag = (Boolean) v.getTag();
							if (tag) {
								menu.setVisibility(View.GONE);
								v.setTag(false);
							} else {
								menu.setVisibility(View.VISIBLE);
								v.setTag(true);
							}
						}
					});
				}
			}

		}

	}

	protected View titleView;
	
	/**
	 * Builds the header from getTitleBaseControls. Without the drawer menu it wires the IM and
	 * inbox icons, it always creates the top ad manager, and it shows the alerts button when
	 * mustShowAlertsButton allows it.
	 */
	protected View generateTitle() {
		LinearLayout title = getTitleBaseControls();

		if (!getResources().getBoolean(R.id.hasFacebookStyleMenu)) {

			unreadedImControl = title.findViewById(R.id.c_title_unreaded_container);
			unreadedImTextControl = (TextView) unreadedImControl.findViewById(R.id.c_title_unreaded_text);
			unreadedImControl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					launchIMService();
				}
			});

			unreadedInboxControl = title.findViewById(R.id.c_title_inbox);
			unreadedInboxControl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					launchInboxService();
				}
			});	
			
		}

		topAd = (ImageView) title.findViewById(R.id.c_title_ad);
		logoView = title.findViewById(R.id.c_title_logo);
		// The logo is stored on the ad view under ad_associated_view so other code can reach the
		// view that the top banner replaces.
		topAd.setTag(R.id.ad_associated_view, logoView);
		// 1: destino de anuncios superior
		topAdManager = new HighlightsAdManager(this, topAd, 1);

		if (mustPaintFacebookIcon()) {

	
		}
		
		if (mustShowAlertsButton()) {
			ImageView alertButton = (ImageView) title.findViewById(R.id.alertButton);
			alertButton.setVisibility(View.VISIBLE);
			if (alertButton != null) {
				alertButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The settings screen class is named in resources and loaded when the
							// button is clicked; an unknown name only logs and shows a toast.
							String alertsSettingsActivityClassStr = getResources().getString(R.id.alertsSettingsActivityClass);
							Class<?> alertsSettingsActivityClass = Class.forName(alertsSettingsActivityClassStr);
							startActivity(new Intent(CommonAbstractActivity.this, alertsSettingsActivityClass));
						} catch (Exception e) {
							Log.e(this.getClass().getName(), "Error getting the alert settings class", e);
							Toast.makeText(CommonAbstractActivity.this, "Error getting the  alert setting screen", Toast.LENGTH_SHORT).show();
						}

					}
				});
			}
		}

		return title;

	}

	protected boolean mustShowAlertsButton() {
		// The button appears only when it is enabled in resources and this activity's class
		// appears among the services in the comma-separated pushNotificationIcon property. For
		// example, "news, results" checks "news" and "results" after trimming, resolving each
		// through the services manager.
		boolean showAlertButton = getResources().getBoolean(R.id.isAlertSettingsButtonEnabled);
		if (showAlertButton) {			
			String pushNotificationIconServices = HelpController.getInstance().getConfigurationProperty("pushNotificationIcon");
			
			if (pushNotificationIconServices != null) {
				String[] services = pushNotificationIconServices.split(",");
				for (String service : services) {
					Class<?> serviceClass = serviceManagerInstance.lookInFixedServices(service.trim());
					if (serviceClass != null && serviceClass.equals(this.getClass())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public View getTitleView() {
		return titleView;
	}

	public View getTitleInboxIcon() {
		return unreadedInboxControl;
	}

	protected LinearLayout getTitleBaseControls() {
		// The header background is a nine-patch drawable, a plain drawable or a color, depending
		// on the two resource flags; the height comes from title_height.
		LinearLayout title = (LinearLayout) getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
		
		boolean isHeaderBackgroundDrawable =getResources().getBoolean(R.id.isHeaderBackgroundDrawable);
		
		if (isHeaderBackgroundDrawable){
			boolean isHeaderBackgroundDrawable9Patch =getResources().getBoolean(R.id.isHeaderBackgroundDrawable9Patch);
			if(isHeaderBackgroundDrawable9Patch){
				title.setBackgroundResource(R.drawable.c_title_bg_9patch);
			}
			else{
				title.setBackgroundResource(R.drawable.c_title_bg);
			}
		}
		else{
			title.setBackgroundColor(getResources().getColor((R.color.header_bg_color)));
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_height));
		title.setLayoutParams(params);

		return title;
	}

	
	/**
	 * Hook called from onStart when the drawer menu is off; it does nothing by default.
	 */
	protected void enableBasketIcon(View title) {

	}

	

	protected boolean showTopAd() {
		return true;
	}

	protected boolean showBottomAd() {
		return true;
	}

	/**
	 * When true, the logo is hidden while the top ad is visible and shown again when the ad is
	 * hidden.
	 */
	public boolean adHideLogo() {
		return true;
	}

	protected boolean isFullScreen() {
		return false;
	}

	protected boolean showTitle() {
		return true;
	}

	protected boolean mustPaintFacebookIcon() {
		return false;
	}

	protected boolean drawBackground() {
		return true;
	}

	/**
	 * Runs its body only while controllersData is null, so the list is built once per instance.
	 * The size is only the initial capacity: eight fixed tuples are always added, plus any from
	 * getControllers, and ArrayList grows as needed (two subclass tuples give capacity 5 and ten
	 * entries).
	 */
	private void addControllersToHandlers() {
		if (controllersData == null) {
			ControllerTuple[] controllers = getControllers();
			int size = 3 + (controllers != null ? controllers.length : 0);
			controllersData = new ArrayList<ControllerTuple>(size);
			addControllerTuple(new ControllerTuple(appController, allHandlerFilter), dataHandler);
			addControllerTuple(new ControllerTuple(AudioPlayerController.getInstance(), allHandlerFilter), dataHandler);
			// MessagingProtocolController is registered three times with different box filters, so
			// inbox, charging and dialog traffic each reach their own handler.
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter("inbox")),
					inboxDataHandler);
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter("charging")),
					chargingDataHandler);
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter("dialog")),
					mpDialogDataHandler);
			addControllerTuple(new ControllerTuple(AdvertismentController.getInstance(), allHandlerFilter), dataHandler);
			addControllerTuple(new ControllerTuple(ChargingController.getInstance(), allHandlerFilter), dataHandler);
			addControllerTuple(new ControllerTuple(FacebookController.getInstance(), allHandlerFilter), dataHandler);

			// Every tuple returned by getControllers is routed to dataHandler and so arrives
			// through handleCommonMessage.
			if (controllers != null) {
				for (ControllerTuple tuple : controllers) {
					addControllerTuple(tuple, dataHandler);
				}
			}
		}
	}

	private void addControllerTuple(ControllerTuple tuple, Handler handler) {
		// Overwrites the tuple's element with a new HandlerElement that pairs the handler with the
		// tuple's filter; onStart and onStop then add and remove this element.
		tuple.setElement(new HandlerElement(handler, tuple.getFilter()));
		controllersData.add(tuple);
	}

	protected void handleInboxMessage(Message msg) {
		// Any add, replace, remove, remove-all or refresh in the inbox box triggers a refresh:
		// with the drawer menu, the inbox entry and header badge are updated; without it,
		// InboxUnshowedTask recounts the inbox icon.
		switch (msg.what) {
		case MSG_MP_ADD:
		case MSG_MP_REPLACE:
		case MSG_MP_REMOVE:
		case MSG_MP_REMOVE_ALL:
		case MSG_MP_REFRESH:

			if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {

				ListServicesMenu menu = (ListServicesMenu) this.getSessionVariables().get(LIST_MENU_SESSION_VAR_NAME);
				if (menu != null) {
					menu.refreshService("inbox");
					refreshBadgeMenuIcon();

				}
			}

			else {

				new InboxUnshowedTask(this, unreadedInboxControl).execute();
			}

			break;
		}
	}

	protected void refreshBadgeMenuIcon() {
		// The total is counted in doInBackground on a worker thread, and the header is updated in
		// onPostExecute on the UI thread. For example, 3 gives the badge image with "3" shown, and
		// 0 gives the plain button with the counter hidden. Exceptions raised while setting up are
		// logged; those inside the task's callbacks fall outside this try.
		try {
			View headerView = getTitleView();
			final ImageView menuButton = (ImageView) headerView.findViewById(R.id.menuButton);
			final TextView elementsNumber = (TextView) headerView.findViewById(R.id.elementsNumber);
			final ListServicesMenu menu = (ListServicesMenu) this.getSessionVariables().get(LIST_MENU_SESSION_VAR_NAME);

			if (menu != null) {
				new AsyncTask<Void, Void, Integer>() {

					@Override
					protected Integer doInBackground(Void... params) {
						int items = menu.getTotalElementsInAllServices();
						return items;
					}

					@Override
					protected void onPostExecute(Integer result) {
						
						if (result.intValue() > 0) {
							menuButton.setImageResource(R.drawable.menu_badge_btn);
							elementsNumber.setVisibility(View.VISIBLE);
							elementsNumber.setText(result + "");
						} else {
							menuButton.setImageResource(R.drawable.menu_btn);
							elementsNumber.setVisibility(View.GONE);
						}
					}

				}.execute();

			}
		} catch (Exception e) {
			Log.e(this.getLocalClassName(), "Error refreshing the menu badge", e);
		}
	}

	protected void handleChargingMessage(Message msg) {
		// Only message code 110 is acted on. It closes the current dialog, stores the packet in
		// the session map under "chargingPacket", and opens the configured charging activity for
		// the "charging" box.
		switch (msg.what) {
		case 110:

			Log.i(getLocalClassName(), "handleChargingMessage called");

			// Cerramos el diálogo
			myDismissDialog();

			MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;
			Map<String, Object> sessionVariables = this.getSessionVariables();
			sessionVariables.put("chargingPacket", packet);

			try {
				String chargingActivityClassStr = getResources().getString(R.id.chargingActivityClass);
				Class<?> chargingActivityClass = Class.forName(chargingActivityClassStr);
				Intent intent = new Intent(this, chargingActivityClass);
				intent.putExtra("box_id", "charging");
				intent.putExtra("parent_title", getSectionNameForHeader());
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				Log.e(this.getClass().getName(), "Error getting the charging activity  class", e);
				Toast.makeText(this, "Error getting the charging activity  class", Toast.LENGTH_SHORT).show();
			}

			break;

		}

	}

	protected void handleMPDialogMessage(Message msg) {
		// Only additions to the dialog box are handled: the packet is turned into a dialog by
		// CommonMessagingProtocolUtils and shown through myShowDialog, which replaces any dialog
		// already shown.
		switch (msg.what) {
		case MSG_MP_ADD:
			MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;

			CommonMessagingProtocolUtils utils = new CommonMessagingProtocolUtils(this);

			Dialog dialog = utils.createMPDialog(packet, serviceManagerInstance);

			myShowDialog(dialog);

			break;
		}

	}

	/**
	 * Llamada cuando se quiere lanzar la actividad con el servicio de
	 * mensajería instantánea.
	 */
	protected void launchIMService() {
		// En cada actividad se sobreescribe el comportamiento en caso de
		// requerirse.
	}

	protected void launchInboxService() {
		// The inbox activity class is named in resources and opened with box_id "inbox"; an
		// unknown class only logs and shows a toast.
		try {
			String messagingProtocolActivityClassStr = getResources().getString(R.id.messagingProtocolActivityClass);
			Class<?> messagingProtocolActivityClass = Class.forName(messagingProtocolActivityClassStr);
			Intent intent = new Intent(this, messagingProtocolActivityClass);
			intent.putExtra("box_id", "inbox");
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			Log.e(this.getClass().getName(), "Error getting the messaging protocol activity  class", e);
			Toast.makeText(this, "Error opening the inbox class", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Función a la que se llama cuando llegan mensajes asociados a cargas de
	 * datos en el servidor. Todas las clases heredadas utilizarán este
	 * controlador de eventos, por lo que si se debe tener información
	 * específica de la clase utilizarán el parámetro obj.
	 */
	protected void handleCommonMessage(Message msg) {

		// Cases that set process are passed on to handleMessage and from there to the subclass
		// hook handleDataMessage. This covers connection close, protocol login, unread-IM updates
		// and every unlisted code; the other cases are consumed here.
		boolean process = false;

		switch (msg.what) {
		case MSG_C_FINISH:
			finish();
			break;

		case MSG_C_SHOW_DIALOG:
			// arg1 -1 means obj is a ready Dialog posted by myShowDialog(Dialog); any other value
			// is a createDialog id with obj as its params.
			int dialogId = msg.arg1;
			if (dialogId == -1) {
				myShowDialog((Dialog) msg.obj);
			} else {
				myShowDialog(dialogId, msg.obj);
			}
			break;

		case MSG_C_HIDE_DIALOG:
			myDismissDialog();
			break;

		case MSG_C_WEB_BROWSER:
			launchWebBrowser((String) msg.obj);
			break;

		case MSG_C_ADVERTISMENT_VISIVILITY_CHANGE:
			// el objeto obj es el control donde se pintará el banner
			// arg1 distinto de 0 si es visible
			View adView = (View) msg.obj;
			// arg1 0 hides the banner view in obj and any other value shows it; for the top ad,
			// the logo takes the opposite visibility when adHideLogo is true.
			if (msg.arg1 == 0) {
				adView.setVisibility(View.GONE);

				if (adView == topAd && adHideLogo())
					logoView.setVisibility(View.VISIBLE);

			} else {
				adView.setVisibility(View.VISIBLE);
				if (adView == topAd && adHideLogo())
					logoView.setVisibility(View.GONE);

			}
			break;

		case MSG_C_CON_CLOSE:
			// The connection-closed dialog appears only when showConnectionState is set, but the
			// message is passed on to the subclass either way.
			boolean showConnectionErrors = getResources().getBoolean(R.id.showConnectionState);
			if (showConnectionErrors) {
				myShowDialog(DIALOG_NET_ERROR_CLOSED);
			}
			process = true;
			break;

		case MSG_C_UNKNOWN_ERROR:
			myShowDialog(DIALOG_ERROR_UNKNOWN);
			break;

		case MSG_C_PROTOCOL_LOGGED:
			ListServicesMenu menu = getLeftLateralMenu();
			if (menu != null) {
				menu.refreshServices();
			}
			process = true;
			break;

		case MSG_IM_GLOBAL_UPDATED_UNREADED:
			if (unreadedImControl != null) {
				// The unread IM counter is hidden at 0; otherwise the count is shown as text, for
				// example 4 shows "4".
				int unreaded = msg.arg1;
				if (unreaded == 0) {
					unreadedImControl.setVisibility(View.GONE);
				} else {
					unreadedImTextControl.setText("" + unreaded);
					unreadedImControl.setVisibility(View.VISIBLE);
				}
			}
			process = true;
			break;

		case MSG_AD_NEW_LIST_ADVERTISMENTS:
			Log.i(this.getLocalClassName(), "A new list of ad rules arrived");
			List<AdServerRule> rules = (List<AdServerRule>) msg.obj;
			processNewAdvertisementRules(rules);
			break;

		case 115:
			// Code 115 carries a charging request, and arg1 selects the channel. For 1 (SMS), obj
			// holds transaction id, address and text: the transaction is first reported as
			// initiated, then the SMS is sent. For 5 (Google Billing), obj index 1 holds the
			// product id.
			int chargintType = msg.arg1;

			// Comprobar si es el de SMS o el de Google Billing para saber qué
			// acción realizar
			if (chargintType == 1) {
				String[] smsRequestData = (String[]) msg.obj;
				String transactionId = smsRequestData[0];
				String address = smsRequestData[1];
				String text = smsRequestData[2];

				sendChargingNotification(transactionId, ChargingController.ChargingTransactionStatus.initiated, "");

				// SMS
				sendChargingSMS(transactionId, address, text);
			} else if (chargintType == 5) {
				String[] billingRequestData = (String[]) msg.obj;

				Log.i(getLocalClassName(), "MSG_MP_CHARGING_REQUEST mesasge arrive for Google Billing for product " + billingRequestData[1]);

				// Si no se ha configurado el servicio de billing:
				if (mServiceConn == null) {
					// On the first billing request, the data is kept as pending and the service is
					// bound; onServiceConnected sends it once the connection exists. Later
					// requests are sent at once.
					pendingBillingRequest = billingRequestData;
					initBillingService();
				} else {

					// Chequeamos llegados a este punto si es posible mandar
					// petición de compra
					if (isBillingSupported) {

						sendBillingRequest(billingRequestData);
					} else {
						myShowDialog(createErrorDialog(getString(R.string.billing_not_supported_msg_error)));
					}

				}
			}
			break;

		case MSG_VERSION_UPDATE:

			// obj holds three entries: index 1 is the download URL and index 2 the message; index
			// 0 is read but not used here.
			Object[] args = (Object[]) msg.obj;

			final String s1 = (String) args[0];

			final String url = (String) args[1];

			String message = (String) args[2];

			Log.i(this.getLocalClassName(), "Handling event to update app version");

			// Both buttons end by exiting the application, and Update first opens the URL in a
			// viewer. The dialog is not cancelable, so one of the two has to be chosen.
			myShowDialog(createAlertDialog(getString(R.string.c_dialog_title_warning), message, getString(R.string.c_update),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {

							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
							AppController.getInstance().exitApplication();
						}
					}, getString(R.string.net_op_exit), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {
							AppController.getInstance().exitApplication();
						}
					}));

			break;

		case MSG_FACEBOOK_DIALOG_DISMISS:
			if (facebookDialog != null) {
				facebookDialog.dismiss();
			}
			break;

		case MSG_UPDATE_AUDIOPLAYER:
			// obj holds an Integer status and a URL. The previous state is saved before the new
			// one is stored, so processAudioPlayerMessage can tell that the player was at state 0
			// before.
			Object[] audioData = (Object[]) msg.obj;
			int audioPlayerStatus = (Integer) audioData[0];
			String audioPlayerUrl = (String) audioData[1];

			AudioPlayerController audioPlayerController = AudioPlayerController.getInstance();
			int previousState = audioPlayerController.getState();
			audioPlayerController.setPreviousState(previousState);
			audioPlayerController.setState(audioPlayerStatus);
			audioPlayerController.setUrl(audioPlayerUrl);
			processAudioPlayerMessage(audioPlayerStatus, audioPlayerUrl);
			break;

		default:
			process = true;
			break;
		}

		if (process)
			handleMessage(msg);
	}

	private void processAudioPlayerMessage(int audioPlayerStatus, String audioPlayerUrl){
		// In server mode, status 1 may show the audio alert and then adds the floating player,
		// while any other status only records a preference marker; outside server mode, the
		// floating player is removed.
		if (getResources().getBoolean(R.id.audioPlayerServerMode)) {
			// 1: reproductor reproduciendo
			if (audioPlayerStatus == 1) {
				if (mustShowAudioAlert()) {
					boolean checkboxState = PreferencesUtils.getBooleanPreference(this, "PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", false);
					int previousState = AudioPlayerController.getInstance().getPreviousState();
					// Comprobación de valores del estado anterior del reproductor para mostrar o no el diálogo
					if (!checkboxState || previousState == 0) {
						View v = getLayoutInflater().inflate(R.layout.audioplayer_dialog_layout, null);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setCancelable(false);

						// Opcional, caja de desactivación de ver la alerta
						ToggleButton toggle = (ToggleButton) v.findViewById(R.id.dontShowAgain);
						toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

								if (isChecked) {
									PreferencesUtils.setBooleanPreferenceValue(CommonAbstractActivity.this, "PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", true);

								} else {
									PreferencesUtils.setBooleanPreferenceValue(CommonAbstractActivity.this, "PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", false);
								}

							}
						});
						// If the toggle starts unchecked, this setChecked fires the listener above
						// and stores the opt-out immediately, unless the user unticks it again.
						toggle.setChecked(true);
						final AlertDialog dialog = builder.create();

						Button accept = (Button) v.findViewById(R.id.button_accept);

						accept.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								AudioPlayerController.getInstance().setAlertShownYet(true);
								dialog.dismiss();
							}
						});

						dialog.setView(v, 0, -10, 0, -10);
						dialog.show();
					}
				}

				showAudioPlayer();
			} else {
				PreferencesUtils.setPreferenceValue(this, "PREF_AUDIO_PLAYER_COMMAND_ARRIVED", "PREF_AUDIO_PLAYER_COMMAND_ARRIVED");
			}

		} else {
			hideAudioPlayer();
		}
	}
	
	/**
	 * A new processor is instantiated by class name on each call; nothing is added when
	 * mustAddFloatingContent is false or no class is configured.
	 */
	protected void showAudioPlayer() {
		if (mustAddFloatingContent()) {
			String className = getResources().getString(R.id.floatingViewsProcessor);
			if (!Utils.isStringVoid(className)) {

				FloatingViewsProcessorI processor = ClassUtils.instantiateClass(className, FloatingViewsProcessorI.class);

				if (processor != null) {
					processor.addFloatingViews(CommonAbstractActivity.this);
				}

			}
			
		}
	}

	protected void hideAudioPlayer() {
		
		// Removes only floating views tagged "AUDIO_CONTOLLER_VIEW_TAG", through a freshly
		// instantiated processor; this runs regardless of mustAddFloatingContent.
		String className = getResources().getString(R.id.floatingViewsProcessor);
		if (!Utils.isStringVoid(className)) {

			FloatingViewsProcessorI processor = ClassUtils.instantiateClass(className, FloatingViewsProcessorI.class);

			if (processor != null) {
				processor.removeFloatingViews(CommonAbstractActivity.this, "AUDIO_CONTOLLER_VIEW_TAG");
			}

		}
	}

	/**
	 * Función a la que se llama cuando llegan mensajes por parte del servidor.
	 * Todas las clases heredadas utilizarán este controlador de eventos, por
	 * lo que si se debe tener información específica de la clase utilizarán
	 * el parámetro obj.
	 */
	protected void handleMessage(Message msg) {
		// Every message forwarded from handleCommonMessage is passed on to handleDataMessage, the
		// hook subclasses override.
		int what = msg.what;
		boolean process = true;

		if (process) {
			handleDataMessage(msg);
		}
	}

	/**
	 * Función a la que se llama cuando llega un mensaje relativo a datos en el
	 * principio de la cola de mensajes.
	 *
	 * @param msg El mensaje a tratar.
	 */
	protected void handleDataMessage(Message msg) {

	}

	/**
	 * Permite obtener el diálogo lanzado por la llamada a myShowDialog
	 */
	public Dialog getLastDialog() {
		return lastDialog;
	}

	/**
	 * Muestra un diálogo
	 *
	 * @param id Identificador del tipo de diálogo a mostrar
	 */
	public void myShowDialog(int id) {
		// Shortcut for dialog ids that need no params.
		myShowDialog(id, null);
	}

	/**
	 * Muestra un diálogo
	 *
	 * @param id     Identificador del tipo de diálogo a mostrar
	 * @param params Objeto con información con la que crear el diálogo a
	 *               mostrar.
	 */
	public void myShowDialog(int id, Object params) {
		// Si lo intenta manejar un thread de networking o no es el de la UI lo
		// lanzamos a través del controlador de eventos.
		if (Thread.currentThread() != getMainLooper().getThread()) {
			// Off the main thread, the id and params are posted as MSG_C_SHOW_DIALOG, and
			// handleCommonMessage calls back here on the UI thread, where the dialog is created.
			Message msg = Message.obtain();
			msg.what = MSG_C_SHOW_DIALOG;
			msg.arg1 = id;
			msg.obj = params;
			this.dataHandler.sendMessage(msg);
		} else {
			Dialog dialog = createDialog(id, params);
			myShowDialog(dialog);
		}
	}

	/**
	 * Muestra un diálogo
	 *
	 * @param dialog Diálogo a mostrar
	 */
	public void myShowDialog(Dialog dialog) {
		// The previous dialog is always dismissed first, so only one dialog is tracked at a time.
		// Off the main thread, both the hide and this show are posted to dataHandler in that
		// order, so they run on the UI thread in sequence.
		myDismissDialog();
		// Si lo intenta manejar un thread de networking o no es el de la UI lo
		// lanzamos a través del controlador de eventos.
		// Solo podemos gestionar diálogos en el principal
		if (Thread.currentThread() != getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_SHOW_DIALOG;
			msg.arg1 = -1;
			msg.obj = dialog;
			this.dataHandler.sendMessage(msg);
		} else {
			// On the UI thread the dialog is owned by this activity and shown unless the activity
			// is finishing; it is recorded as lastDialog either way, so onStop and onDestroy can
			// dismiss it.
			dialog.setOwnerActivity(this);
			if (!this.isFinishing())
				dialog.show();
			lastDialog = dialog;
		}
	}

	/**
	 * Off the main thread this posts MSG_C_HIDE_DIALOG. On it, a visible lastDialog is dismissed;
	 * the IllegalArgumentException that dismiss can raise once the dialog's window is detached is
	 * ignored, and the reference is cleared.
	 */
	public void myDismissDialog() {
		// Solo podemos ocultar diálogos en el thread principal
		if (Thread.currentThread() != getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_HIDE_DIALOG;
			this.dataHandler.sendMessage(msg);
		} else {
			if (lastDialog != null) {
				if (lastDialog.isShowing()) {
					try {
						lastDialog.dismiss();
					} catch (IllegalArgumentException e) {
						// Se ignora el error al ocultar el diálogo
					}
				}
				lastDialog = null;
			}
		}
	}

	public Dialog createDialog(int id, Object params) {
		Dialog dialog = null;

		// Builds the dialog for one of the DIALOG_* ids; for any other id the dialog stays null.
		// The result is passed to Activity.onPrepareDialog so overriding subclasses can adjust it.
		switch (id) {
		// Dialog de progreso de conexión al servicio
		case DIALOG_NET_PROGRESS:
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getResources().getString(R.string.net_con_progress));
			progress.setIndeterminate(true);
			progress.setCancelable(false);
			changeProgressDrawable(progress);
			dialog = progress;
			break;

		// Dialog de error en la conexión al servicio
		case DIALOG_NET_ERROR_UNKNOWN:
		case DIALOG_NET_ERROR_CLOSED:
			// Both network-error ids share one dialog with different text: DIALOG_NET_ERROR_CLOSED
			// (3) uses net_con_closed and DIALOG_NET_ERROR_UNKNOWN (2) uses net_con_error.
			// Reconnect relaunches the configured connect task, and Exit ends the app.
			int msgId = R.string.net_con_error;
			if (id == DIALOG_NET_ERROR_CLOSED) {
				msgId = R.string.net_con_closed;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msgId);
			builder.setCancelable(false);
			builder.setTitle(R.string.net_con_error_title);
			builder.setPositiveButton(R.string.net_op_reconnect, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					launchConnectTask();
				}
			});

			builder.setNegativeButton(R.string.net_op_exit, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					AppController.getInstance().exitApplication();
				}
			});

			dialog = builder.create();
			break;

		// Dialog de progreso de carga de datos
		case DIALOG_TASK_PROGRESS:
			// Unlike the connection progress dialog, this one stays cancelable, and its text comes
			// from params as a String.
			progress = new ProgressDialog(this);
			progress.setIndeterminate(true);
			changeProgressDrawable(progress);
			String message = (String) params;
			progress.setMessage(message);
			dialog = progress;
			break;

		// Dialog de salida de la aplicación
		case DIALOG_EXIT:
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.c_dialog_title_warning);
			builder.setMessage(R.string.c_exit_msg);
			builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {

					// Yes goes through sendAdStatistics with exitApplication true, which saves
					// pending statistics reports to disk and then exits.
					sendAdStatistics(screenId, true);

				}
			});

			builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			dialog = builder.create();
			break;

		// Dialog de error desconocido
		case DIALOG_ERROR_UNKNOWN:
			message = getString(R.string.c_unkown_error_msg);
			dialog = createErrorDialog(message);
			break;

		}

		onPrepareDialog(id, dialog);

		return dialog;
	}

	/**
	 * Hook for subclasses to restyle progress dialogs; by default it does nothing.
	 */
	protected void changeProgressDrawable(ProgressDialog progress) {

	}


	public Dialog createAlertDialog(String title, String message, String positiveLabel, final DialogInterface.OnClickListener positiveAction, final String negativeLabel, final DialogInterface.OnClickListener negativeAction)
	{
	 	// Builds a non-cancelable dialog. A null title, message or label leaves that part out, and
	 	// each button is wrapped in CloseProxyDialogAction, so the dialog closes after the
	 	// listener runs, even when the listener is null.
	 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 	builder.setCancelable(false);
		if(title!=null){
			builder.setTitle(title);
		}
		
		if(message!=null){
			builder.setMessage(message);
		}
		
		if(positiveLabel!=null){			
			builder.setPositiveButton(positiveLabel, new CloseProxyDialogAction(positiveAction));
		}
		
		if(negativeLabel!=null){			
			builder.setNegativeButton(negativeLabel, new CloseProxyDialogAction(negativeAction));
		}	
	 	return builder.create();
	}
	
	/**
	 * Calls the wrapped listener, if any, and then always dismisses the dialog, so callers'
	 * listeners do not have to close it themselves.
	 */
	protected class CloseProxyDialogAction implements DialogInterface.OnClickListener{
		
		private DialogInterface.OnClickListener listener = null;
		
		public CloseProxyDialogAction(DialogInterface.OnClickListener listener){
			this.listener = listener;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int id) {
			if(listener!=null){
				listener.onClick(dialog, id);
			}
			dialog.dismiss();
		}
	}
	
	public Dialog createErrorDialog(String message)
	 { 
		// Error-titled dialog with a single Continue button that only closes it.
		return createAlertDialog(getString(R.string.c_error_title),  message, getString(R.string.c_continue), null, null, null);
	 }
	 
	public Dialog createWarningOkCancelConfirmationDialog(String message,DialogInterface.OnClickListener positiveAction,DialogInterface.OnClickListener negativeAction)
	 {
	 	 // Warning dialog with OK and Cancel; both close the dialog after running their listener.
	 	 return createAlertDialog(getString(R.string.c_dialog_title_warning),  message, getString(android.R.string.ok), positiveAction, getString(android.R.string.cancel), negativeAction);
	 }
	
	public Dialog createWarningConfirmationDialog(String message, String leftMessage, String rightMessage, DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negativeAction)
	 {
	 	 return createAlertDialog(getString(R.string.c_dialog_title_warning),  message, leftMessage, positiveAction, rightMessage, negativeAction);
	 }
	
	public Dialog createErrorTryDialog(String message, String positiveLabel, final DialogInterface.OnClickListener positiveAction)
	 { 	  	
	  // The Back button wraps a CloseProxyDialogAction with no listener, so it only closes the
	  // dialog.
	  return createAlertDialog(getString(R.string.net_con_error_title),  message, positiveLabel, positiveAction,  getString(R.string.c_back), new CloseProxyDialogAction(null));
	 }
	
	public Dialog createInformationDialog(String message)
	 { 	  	
	  return createAlertDialog(null,  message, getString(R.string.c_continue), null, null, null);
	 }

	
	public boolean isAdsStopped() {
		return adsStopped;
	}

	protected View generateAdvertisingBottom() {
		// Inflates the bottom banner container and gives it an ad manager for destination 2;
		// processBottomAdvertisements relies on this container and manager existing.
		bottomAdContainer = (FrameLayout) getLayoutInflater().inflate(R.layout.ad_bottom_ad_layout, null);
		LinearLayout.LayoutParams adBottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bottomAdContainer.setLayoutParams(adBottomParams);
		bottomAdImage = (ImageView) bottomAdContainer.findViewById(R.id.ad_bottom_ad);
		// 2: destino de anuncios inferior
		bottomAdMgr = new HighlightsAdManager(this, bottomAdContainer, 2);

		return bottomAdContainer;
	}

	public void processNewAdvertisementRules(List<AdServerRule> adRules) {

		// Rules apply only when this screen's navigation path contains the service name of the
		// first rule. For example, path "news/latest" with service "news" resets destinations 1
		// and 2, stores each rule under its own destination, then refreshes the bottom, top and
		// subclass ads; service "video" is ignored. A null or empty list does nothing.
		if ((adRules != null) && (adRules.size() > 0)) {

			String sectionName = this.getNavigationPath();
			String rulesService = adRules.get(0).getServiceName();
			if (sectionName != null && sectionName.contains(rulesService)) {				
				List<Integer> destinations = getAdDestinations();
				for (int destination : destinations) {
					adsController.resetScreenAdRules(screenId, destination);
				}

				for (AdServerRule adRule : adRules) {
					adsController.addScreenAdRule(this.screenId, adRule.getDestinationId(), adRule);
				}

				Log.d(this.getLocalClassName(), "processNewAdvertisementRules call processBottomAdvertisements");
				processBottomAdvertisements();
				processTopAdvertisements();
				processSpecificAdvertisements();
			}

		}

	}

	private void processBottomAdvertisements() {
		// Guarded because the bottom container and its manager exist only when showBottomAd was
		// true in initializeGraphics; the top manager is always created in generateTitle.
		if (bottomAdContainer != null) {
			bottomAdMgr.processAdvertisementsRules();
		}

	}

	private void processTopAdvertisements() {

		topAdManager.processAdvertisementsRules();
	}

	protected List<Integer> getAdDestinations() {
		// Destinations 1 (top) and 2 (bottom) that this screen resets and deletes rules for;
		// subclasses that draw ads elsewhere override this to add their own.
		List<Integer> i = new ArrayList<Integer>();
		i.add(1);
		i.add(2);
		return i;
	}

	// para hacer cosas una vez procesados los anuncios de la activity (en las heredadas).
	protected void processSpecificAdvertisements() {
		// Do nothing
	}

	public void afterProcessAnimatedAdvertismentRule(AdServerRule ad, int destinationId) {

	}

	protected void sendAdStatistics(String screenId, boolean exitApplication) {
		// Only the exit path does anything: pending statistics reports are moved to disk before
		// the application exits, so they are not lost.
		if (exitApplication) {
			MyClubStatisticsManager.getInstance().movePendingReportsToDisk();
			AppController.getInstance().exitApplication();
		}
	}

	/** Envia un mail con el asunto en la cabecera y el mensaje en cuerpo. */
	protected void sendMail(String subject, String content) {
		// Opens a chooser of apps that handle plain-text ACTION_SEND, with the subject and body
		// filled in.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
		startActivity(Intent.createChooser(emailIntent, getString(R.string.c_sending_mail)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back key presses go to onBackKeyPressed first; returning true consumes the key, and
		// otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (onBackKeyPressed()) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called when user touches the back key
	 * 
	 * @return true if must cancel super.onKeyDown(keyCode, event), false otherwise
	 */
	protected boolean onBackKeyPressed() {
		return false;
	}

	protected String getSectionName() {

		return this.getNavigationPath();
	}

	/** Crea y lanza la tarea de conexión configurada. */
	public void launchConnectTask() {
		// The connect task class is named in resources and must have a (CommonAbstractActivity,
		// boolean) constructor; the boolean comes from showFirstDialog. A failure to load only
		// logs and shows a toast.
		try {
			String connectionTaskClassStr = getResources().getString(R.id.connectionTaskClass);
			Class<?> connectionTaskClass = Class.forName(connectionTaskClassStr);
			Constructor<?> constructor = connectionTaskClass.getConstructor(new Class[] { CommonAbstractActivity.class, boolean.class });
			boolean showDialog = getResources().getBoolean(R.id.showFirstDialog);
			BaseAsyncTask<Void, Void, Boolean> task = (BaseAsyncTask<Void, Void, Boolean>) constructor.newInstance(new Object[] { this, showDialog });
			task.execute();
		} catch (Exception e) {
			Log.e(this.getClass().getName(), "Error getting the connection class", e);
			Toast.makeText(this, "Error getting the connection class", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the screen-specific view; initializeGraphics gives it weight 1 below the header.
	 */
	protected abstract View generateConcreteContent();

	/**
	 * Extra controller tuples for a subclass; they are registered on dataHandler, so their
	 * messages reach handleCommonMessage and, when unhandled there, handleDataMessage.
	 */
	protected ControllerTuple[] getControllers() {
		return null;
	}

	/**
	 * True si se debe notificar el cambio de navegación al cargar la pantalla.
	 */
	protected boolean sendNavigationChange() {
		return true;
	}

	public void sendNavigationNotification() {
		sendNavigationNotification(getNavigationPath());
	}

	public void sendNavigationNotification(String newNavigationPath) {

		// Enviamos solo si navegamos a una sección diferente
		if (newNavigationPath != null) {

			// lastSection is updated even when the path has not changed. Navigating A then B sends
			// (B, A); resuming B again sends nothing; a null path is ignored and leaves
			// lastSection unchanged.
			String previousSection = lastSection;
			lastSection = newNavigationPath;

			if (!newNavigationPath.equals(previousSection)) {

				// A change is reported three ways: a navigation task with the new and previous
				// paths, a statistics report of type 3 built from both paths, and the events
				// listener.
				new SendNavigationTask(this).execute(newNavigationPath, previousSection);

				MyClubStatisticsManager statsMgr = MyClubStatisticsManager.getInstance ();
				String data = statsMgr.getNavigationData (previousSection, newNavigationPath);		
				new SendMyClubStatistics (this, 3, data).execute ();
				
				// notify custom listener
				this.activityEventsListener.onSendNavigationNotification(newNavigationPath);
			}
		}
	}

	public DisplayMetrics getScreenMetrics() {
		// Fills a fresh DisplayMetrics from the default display, so callers get the current pixel
		// size and density.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public void hideIME(View v) {
		// The soft keyboard is hidden using the window token of the given view, so the view must
		// be attached to a window.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public int getTabHeight() {
		// Screen height minus the header height. For example, 800px with a 72px title gives 728.
		DisplayMetrics metrics = getScreenMetrics();
		Resources resources = getResources();
		int titleHeight = resources.getDimensionPixelSize(R.dimen.title_height);

		int tabHeight = metrics.heightPixels - titleHeight;

		return tabHeight;
	}

	public void launchWebBrowser(String url) {
		// Si lo lanza un thread o no es el main lo lanzamos a través del controlador de eventos.
		if (Thread.currentThread() != getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_WEB_BROWSER;
			msg.obj = url;
			this.dataHandler.sendMessage(msg);
		} else {
			String httpPrefix = "http://";
			String httpsPrefix = "https://";
			if (!url.startsWith(httpPrefix) && !url.startsWith(httpsPrefix)) {
				url = httpPrefix + url;

			}

			String urlParams = "";

			// Se añade un parámetro con el idioma para que la web devuelta sea
			// correcta
			if (url.indexOf("?") == -1) {
				urlParams += "?";
			} else {
				urlParams += "&";
			}

			String appLanguage = PreferencesUtils.getStringPreference(this, "LANGUAGE_PREFERENCE_PROP");
			// An empty preference or the DEVICE_LANGUAGE value falls back to the device locale's
			// language code.
			if (Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")) {
				appLanguage = Locale.getDefault().getLanguage();
			}

			// Se añade el parámetro junto al lenguaje configurado en los ajustes del teléfono o el indicado en los ajustes de la App
		
			urlParams += "Language=" + appLanguage + "&";
			url += urlParams;
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(myIntent);
		}
	}


	public void sendChargingNotification(String transactionId, ChargingController.ChargingTransactionStatus status, String data) {
		// Reports the status of a charging transaction to the server through an async task,
		// together with extra data such as the order id.
		new SendChargingNotificationTask(this).execute(transactionId, status, data);
	}

	protected void sendChargingSMS(String transactionId, String address, String text) {

		// SMS
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(CHARGING_SENT).putExtra(CHARGING_TRANSACTION_ID_PARAM, transactionId), PendingIntent.FLAG_UPDATE_CURRENT);

		Intent deliveredIntent = new Intent(CHARGING_DELIVERED).putExtra(CHARGING_TRANSACTION_ID_PARAM, transactionId);
		PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0, deliveredIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		new SendSMSTask(sentPI, deliveredPI).execute(address, text);

	}

	private void initBillingService() {
		// The public key string from resources is given to IabHelper; purchases themselves go
		// through the bound IInAppBillingService.
		String base64EncodedPublicKey = getResources().getString(R.id.marketAccountPublicKey);

		mHelper = new IabHelper(this, base64EncodedPublicKey);

        mServiceConn = new ServiceConnection() {
		   @Override
		   public void onServiceDisconnected(ComponentName name) {
		   mService = null;
		   }

		   @Override
		   public void onServiceConnected(ComponentName name, IBinder service) {
			   mService = IInAppBillingService.Stub.asInterface(service);
			   if(pendingBillingRequest!=null){
			   
			   sendBillingRequest(pendingBillingRequest);
			   }
		   }
		};
		
		// setPackage makes the bind intent explicit for the Play Store package; bindService is
		// called with BIND_AUTO_CREATE.
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}
	

     /**
      * Request code that onActivityResult uses to tell purchase results from other results.
      */
     private static int REQUEST_CODE_BOUGHT = 1001;

	/**
	 * Asks billing API version 3 for an "inapp" buy intent and passes the transaction id as the
	 * developer payload, which returns in the purchase JSON. In billingTest mode a fixed test
	 * product replaces the requested one, and the transaction id is kept in testTransactionId.
	 */
	public void sendBillingRequest(String[] billingRequestData) {

		String transactionId = billingRequestData[0];
	    String productId ;
	    if (getResources().getBoolean(R.id.billingTest))
		{
			productId ="android.test.purchased";
			Toast.makeText(this, "PRUEBA DE CHARGING EN MODO TEST", Toast.LENGTH_SHORT).show();
			testTransactionId = transactionId;
		}
		else
		{
			productId = billingRequestData[1];
		}
	    
        
   	 try {
       
	    // mService must already be connected here. A RemoteException shows the
	    // billing-not-supported dialog, and a failure to start the intent is only printed.
	    Bundle buyIntentBundle = mService.getBuyIntent(3, this.getPackageName(), productId, "inapp", transactionId);
		PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

		// The buy intent is started with empty fill-in flags; its result comes back to
		// onActivityResult with REQUEST_CODE_BOUGHT.
		startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_BOUGHT, new Intent(), Integer.valueOf(0), Integer.valueOf(0), 
										Integer.valueOf(0));
		
		
		} catch (RemoteException e) {
		    e.printStackTrace();
		    myShowDialog(createErrorDialog(getString(R.string.billing_not_supported_msg_error)));
		} catch (IntentSender.SendIntentException e) {
		     e.printStackTrace();
		}
                
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Purchase results are handled only with RESULT_OK; any other request code goes to the
		// active Facebook session. Outside test mode, data whose signature fails
		// isPurchaseSignatureValid is logged and dropped before parsing.
		if (requestCode == REQUEST_CODE_BOUGHT) {
			data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			try {
				if (resultCode == RESULT_OK) {

					if (!getResources().getBoolean(R.id.billingTest) && !isPurchaseSignatureValid(purchaseData, dataSignature)) {
						Log.e(getLocalClassName(), "Purchase data signature verification failed");
						return;
					}

					// getString throws JSONException for a missing field; that is caught at the
					// end of the method, so nothing is consumed or reported.
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("orderId");
					String productId = jo.getString("productId");
					// purchaseState arrives as text and is parsed. 0 confirms, shows a toast and
					// notifies code 200 with the transaction id. 1 denies with a toast. 2 shows a
					// refund notice and leaves status null, so no charging notification is sent,
					// although the purchase is still consumed.
					int purchaseState = Integer.parseInt(jo.getString("purchaseState"));					
					String developerPayload = jo.getString("developerPayload");					
					String purchaseToken = jo.getString("purchaseToken");
					
					String transactionId = developerPayload;
						
					if(getResources().getBoolean(R.id.billingTest)) {
						transactionId = testTransactionId;
					}

					ChargingController.ChargingTransactionStatus status = null;
					
					if (purchaseState == PURCHASE_STATE_PURCHASED)
					{
						status = ChargingController.ChargingTransactionStatus.confirmed;

						Toast.makeText(this, getString(R.string.billing_transaction_confirmed), Toast.LENGTH_LONG).show();
						
						Message message = Message.obtain();
						message.what = 200;
						message.obj = transactionId;
						AppController.getInstance().notifyMessage(message);
					}
					else if (purchaseState == PURCHASE_STATE_CANCELED)
					{
						status = ChargingController.ChargingTransactionStatus.denied;

						Toast.makeText(this, getString(R.string.billing_transaction_denied), Toast.LENGTH_LONG).show();
					
						
					}
					else if (purchaseState == PURCHASE_STATE_REFUNDED)
					{
						myShowDialog(createInformationDialog("A refund has been made for product id " + productId + " and transaction id = " + developerPayload));
						
					}
					
					// Consumir pago
					try
				    {
						ChargingController.getInstance();
						
						// Consuming the purchase token with billing API 3 lets the same product be
						// bought again; a RemoteException is only printed.
						mService.consumePurchase(3, this.getPackageName(), purchaseToken);
				    }
				    catch (RemoteException e)
				    {
				      e.printStackTrace();
				    }
					
					 if (status != null)
					 {
						 // The order id is sent as the extra data of the notification, under the
						 // transaction id taken from the payload or, in test mode, from
						 // testTransactionId.
						 sendChargingNotification(transactionId, status, sku); 
					 }
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else {
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}

	}

	private boolean isPurchaseSignatureValid(String signedData, String signature) {
		// Null data or an empty signature fails at once. Otherwise the resource key is
		// Base64-decoded into an X.509 RSA public key, and the signature, also Base64-decoded, is
		// checked with SHA1withRSA over the UTF-8 bytes of the data. Any exception is logged and
		// counts as a failure.
		if (signedData == null || Utils.isStringVoid(signature)) {
			return false;
		}
		try {
			String base64EncodedPublicKey = getResources().getString(R.id.marketAccountPublicKey);
			byte[] keyBytes = Base64.decode(base64EncodedPublicKey, Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(publicKey);
			verifier.update(signedData.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.e(getLocalClassName(), "Error verifying the purchase data signature", e);
			return false;
		}
	}



	@Override
	public final Object onRetainCustomNonConfigurationInstance() {
		// The support-library retain hook returns a map: the current dialog under "dd" plus
		// whatever subclasses add through onRetainNonConfigurationInstance. It is final so
		// subclasses use that hook instead of replacing the map.
		Map<String, Object> data = new HashMap<String, Object>();
		if (this.lastDialog != null) {
			data.put("dd", this.lastDialog);
		}

		onRetainNonConfigurationInstance(data);

		return data;
	}

	/**
	 * Hook for subclasses to add their own entries to the map retained across configuration
	 * changes.
	 */
	protected void onRetainNonConfigurationInstance(Map<String, Object> data) {

	}

	protected Object getLastNonConfigurationInstance(String name) {
		Object val = null;
		// Looks the name up in the map retained by the previous instance; it returns null when
		// nothing was retained or the key is absent.
		Map<String, Object> data = (Map<String, Object>) getLastCustomNonConfigurationInstance();
		if (data != null) {
			val = data.get(name);
		}
		return val;
	}

	protected final Object removeLastNonConfigurationInstance(String name) {
		Object val = null;
		// Same lookup as getLastNonConfigurationInstance, but removes the entry so it is handed
		// over only once.
		Map<String, Object> data = (Map<String, Object>) this.getLastCustomNonConfigurationInstance();
		if (data != null) {
			val = data.remove(name);
		}
		return val;
	}

	protected final void clearLastNonConfigurationInstance() {
		// Empties the retained map, so later lookups in this instance return null.
		Map<String, Object> data = (Map<String, Object>) this.getLastCustomNonConfigurationInstance();
		if (data != null) {
			data.clear();
		}
	}
	
	protected void registerGCM() {		
		// Runs only when GCM is enabled and SDK_INT is above 7. checkDevice and checkManifest
		// throw when the device or manifest lacks the needed setup, which is logged and ends
		// registration early.
		boolean isEnabledGCM = getResources().getBoolean(R.id.isEnabledGCM);
		int version = Build.VERSION.SDK_INT;		
		if (isEnabledGCM && version > 7) {	
			String SENDER_ID = getResources().getString(R.id.projectNumber_known_as_SENDER_ID);
					
			// Make sure the device has the proper dependencies.
			try {
				GCMRegistrar.checkDevice(this);			
				GCMRegistrar.checkManifest(this);
			} catch (Throwable e) {			
				Log.e("Aplicación mal configurada para ", "Aplicación mal configurada para Google Cloud Messaging", e);
				return;
			}
	
	
			// This branch runs only when a receiver is already set; it then builds a receiver that
			// shows the message as a toast, registers it for DISPLAY_MESSAGE_ACTION and stores it
			// in the field.
			if (mHandleMessageReceiver != null) {
	
				mHandleMessageReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						String newMessage = intent.getExtras().getString(EXTRA_MESSAGE);
						Toast.makeText(CommonAbstractActivity.this, newMessage, Toast.LENGTH_SHORT).show();
					}
				};
	
				registerReceiver(mHandleMessageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION));
			}
	
			// Get GCM registration id
			String regId = GCMRegistrar.getRegistrationId(this);

	
			// An empty registration id starts an asynchronous registration with the sender id.
			// Otherwise, when GCMRegistrar reports the device as registered on the server, the id
			// is saved to PREF_GCM_REGISTER_ID if no id is saved yet.
			if (regId.equals("")) {
				// Registration is not present, register now with GCM
				GCMRegistrar.register(getApplicationContext(), SENDER_ID);
			} else {
				// Device is already registered on GCM
				boolean isRegisteredOnServer = GCMRegistrar.isRegisteredOnServer(this);
				if (isRegisteredOnServer) {
					String gcmRegIdStored = PreferencesUtils.getStringPreference(this, "PREF_GCM_REGISTER_ID");			
					if (Utils.isStringVoid(gcmRegIdStored)) {
						PreferencesUtils.setPreferenceValue(this, "PREF_GCM_REGISTER_ID", regId);
					}
				}
			}
		}

	}
	
	protected String getSportHeader(String sportName){
		// Maps a sport key to its localized section title; a null or unrecognized key gives an
		// empty string.
		String header ="";
				
		if(sportName != null){
					
		if(sportName.equals("football")){
			header = getString(R.string.club_football_section_title);
		}
		else if(sportName.equals("basket")){
			header =getString(R.string.club_basketball_section_title);
		}
		else if(sportName.equals("hockey")){
			header = getString(R.string.club_hockey_section_title);
		}
		else if(sportName.equals("handball")){
			header = getString(R.string.club_handball_section_title);
		}
		else if(sportName.equals("indoor_football")){
			header = getString(R.string.club_indoor_football_section_title);
		}
		}
		
		return header;
	
	}
	
	// Gestión de la Drag&Drop
	private class ContainerDragListener implements View.OnDragListener {

		/**
		 * Both drawables are loaded through the enclosing activity's resources when the listener
		 * is created. While a drag hovers over the target it shows the first, and on exit or end
		 * it shows the second.
		 */
		Drawable enterShape = getResources().getDrawable(R.drawable.alerts_icon);
		Drawable normalShape = getResources().getDrawable(R.drawable.smile);

		@Override
		public boolean onDrag(View v, DragEvent event) {

			event.getAction();

			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				v.setBackground(enterShape);
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				v.setBackground(normalShape);
				break;

			case DragEvent.ACTION_DROP:

				// Dropped, reassign View to ViewGroup
				View view = (View) event.getLocalState();
				LinearLayout oldContainer = (LinearLayout) view.getParent();
				oldContainer.removeView(view);
				LinearLayout newContainer = (LinearLayout) v;
				newContainer.addView(view);
				view.setVisibility(View.VISIBLE);
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				v.setBackground(normalShape);

			default:
				break;
			}
			return true;
		}
	}
	
	public void processShoutInformation(String alert){
		
		// Decides from the last notification stored by ShoutController, not from the alert text,
		// which only fills the dialog.
		final ShoutController shoutController = ShoutController.getInstance();
		final ShoutNotification lastNotification = shoutController.getLastNotification();
		final JSONObject lastNotificationAsJson = shoutController.getLastNotificationAsJson();
		
		 // With shout in front, the push goes straight to it. Otherwise nothing happens unless
		 // this activity is on top. For example, type "n" with THROWDOWN_CONFIRMED skips the first
		 // branch and ends at the open-shout dialog, while type "pun" is passed on without an
		 // alert.
		 if(shoutController.isShoutInFront()){
			 shoutController.handlePush(lastNotificationAsJson, true);			 
		 }
		 else{
			 boolean isActivityInTop = CommonUtils.isActivityInTop(this);
				if (isActivityInTop) {							
					// If it's an invitation or admin message display an alert
					if (lastNotification.getType().equals("n") && !lastNotification.getNotificationType().equals(THROWDOWN_CONFIRMED) 
							 && !lastNotification.getNotificationType().equals(VIPBOX_INVITATION_REQUEST) && !lastNotification.getNotificationType().equals(SIGNUP_COMPLETE)) {
					 
			             shoutController.handlePush(lastNotificationAsJson, true);
					}
					// If it's an unread Push message the shout notification is shown
					else if(lastNotification.getType().equals("pun")){
						 shoutController.handlePush(lastNotificationAsJson, false);
					}
					// Otherwise the dialog to open the shout event will be shown
					else{
					// This dialog is shown directly rather than through myShowDialog, so it is not
					// stored in lastDialog: onStop does not dismiss it and it is not retained
					// across configuration changes. Close only dismisses it.
					Dialog d = createAlertDialog(
							getString(R.string.shout_push_title), // Title
							alert, // Message
							getString(R.string.shout_push_open), // Positive button text
							new DialogInterface.OnClickListener() { // Positive button action
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									shoutController.handlePush(lastNotificationAsJson, false);
									Intent i = new Intent(CommonAbstractActivity.this, BaseShoutActivity.class);
									startActivity(i);
								}}
							,
							getString(R.string.shout_push_close), new DialogInterface.OnClickListener() { // Negative button text
						             public void onClick(DialogInterface arg0, int arg1) {
						            	 
						            } 
						         });
					
					d.show();
					}
				}
				}
		
	}

	public ServicesManagerI getServiceManagerInstance() {
		return serviceManagerInstance;
	}
	
	/**
	 * Title shown in the header by refreshHeaderSectionName; it is also passed as parent_title
	 * when the charging activity opens.
	 */
	protected abstract String getSectionNameForHeader();

	/**
	 * Path used to look up and match ad rules and to report navigation changes; a null path turns
	 * off navigation reports and rule matching for the screen.
	 */
	protected abstract String getNavigationPath();

	/**
	 * Pairs a data controller with the filter that selects which of its messages this screen
	 * receives. The element, set by addControllerTuple, is what onStart adds to the controller and
	 * onStop removes.
	 */
	public static class ControllerTuple {

		private HandlerElement element;

		private DataControllerI controller;

		private HandlerFilterI filter;

		public ControllerTuple(DataControllerI controller, HandlerFilterI filter) {
			this.controller = controller;
			this.filter = filter;
		}

		public DataControllerI getController() {
			return controller;
		}

		public HandlerFilterI getFilter() {
			return filter;
		}

		public HandlerElement getElement() {
			return element;
		}

		public void setElement(HandlerElement element) {
			this.element = element;
		}
	}
		
}
