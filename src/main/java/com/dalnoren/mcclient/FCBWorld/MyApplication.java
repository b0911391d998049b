package com.dalnoren.mcclient.FCBWorld;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.radio.StreamingRadio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The application of this version: it holds the application context for the static helpers, the
 * one radio player, the game shown on screen (pushes for it open nothing) and the visibility flags.
 */
public class MyApplication extends Application {

	private static Context context;

	private static final StreamingRadio radio = new StreamingRadio();

	private static Integer currentGameIdVisible;

	private static boolean appVisible;

	private static boolean askedForBth;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		initImageLoader();
		initPush();
	}

	/**
	 * The application context. When the manifest names another application (this version's
	 * screens running inside the current app), it is the running application's.
	 */
	public static Context getContext() {
		if (context == null) {
			try {
				context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			initImageLoader();
			initPush();
		}
		return context;
	}

	/** The loader that the screens show their pictures with, set up on the application context. */
	private static void initImageLoader() {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	/** The push service that the alerts subscribe with, on the server of the services. */
	private static void initPush() {
		Parse.initialize(new Parse.Configuration.Builder(context).applicationId(context.getPackageName())
				.server(FCBServiceManager.SERVER + "/parse/").build());
	}

	/** Logs the visit of a screen, given as its path. */
	public static void setAnalyticsScreenVisit(String screen) {
		FlurryAgent.logEvent(screen);
	}

	/** Logs an event of the given category and action, with its label. */
	public static void setAnalyticsEvent(String category, String action, String label) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", action);
		params.put("label", label);
		FlurryAgent.logEvent(category, params);
	}

	/** Subscribes this installation to the push channels of the selected alerts, and to no other. */
	public static void manageAlerts() {
		String channels = FCBUtils.getSelectedChannels();
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		installation.put("channels", channels.isEmpty() ? new ArrayList<String>() : Arrays.asList(channels.split(",")));
		installation.saveInBackground();
	}

	public static boolean isRadioPlaying() {
		return radio.isPlaying();
	}

	public static void playRadio(StreamingRadio.IStreamingAudioHandler handler) {
		radio.setStreamingAudioHandler(handler);
		radio.startPlaying();
	}

	public static void pauseRadio(StreamingRadio.IStreamingAudioHandler handler) {
		radio.setStreamingAudioHandler(handler);
		radio.stopPlaying();
	}

	public static Integer getCurrentGameIdVisible() {
		return currentGameIdVisible;
	}

	public static void setCurrentGameIdVisible(Integer gameId) {
		currentGameIdVisible = gameId;
	}

	public static boolean isAppVisible() {
		return appVisible;
	}

	public static void setAppVisible(boolean visible) {
		appVisible = visible;
	}

	public static boolean isAskedForBth() {
		return askedForBth;
	}

	public static void setAskedForBth(boolean asked) {
		askedForBth = asked;
	}
}
