/*
 * Runs the splash ad for destination 3 in two steps. processSplashAdvertisements starts a
 * GetGatewayAdTask for the first stored rule, and the activity gets the result as a
 * GatewayAdReceiver. showGeneralViewerSplashAd loads a rule's image into the view from
 * getSplashGeneralViewerAd, tells the listener and posts hide after the rule's duration. hide
 * removes the view and then reports onSplashAdGone. onDestroy cancels a pending hide.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

import java.util.List;

/** The splash screen's interstitial ad (destination 3): shown over the splash for the rule's duration. */
public class SplashAdManager {

	/** Told when the splash ad appears and when it is gone. */
	public interface SplashAdListener {

		void onSplashAdShown();

		void onSplashAdGone();
	}

	private static final int SPLASH_DESTINATION = 3;

	/**
	 * Used when a rule's duration is zero or negative.
	 */
	private static final int DEFAULT_DURATION_SECONDS = 3;

	private final String screenId;

	private final Context context;

	private final SplashAdListener listener;

	/**
	 * Bound to the main looper, so hide runs on the UI thread where the view can be removed.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ImageView adView;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			if (adView != null) {
				adView.setVisibility(View.GONE);
				// The view may never have been placed in a layout, so its parent is checked before
				// removal.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}
			}
			// Runs whether or not a view was built, so the listener hears of the end in either
			// case.
			listener.onSplashAdGone();
		}
	};

	public SplashAdManager(String screenId, Context context, SplashAdListener listener) {
		this.screenId = screenId;
		this.context = context;
		this.listener = listener;
	}

	/** Asks the gateway for the first splash ad of the screen; the screen gets it as a GatewayAdReceiver. */
	public void processSplashAdvertisements(CommonAbstractActivity activity) {
		List<AdServerRule> rules = AdvertismentController.getInstance().getScreenAdRules(screenId, SPLASH_DESTINATION);
		// Only the first rule is requested; with no rules, or an activity that is not a
		// GatewayAdReceiver, no task starts and no callback comes.
		if (!rules.isEmpty() && activity instanceof GetGatewayAdTask.GatewayAdReceiver) {
			new GetGatewayAdTask(activity, (GetGatewayAdTask.GatewayAdReceiver) activity, SPLASH_DESTINATION).execute(rules.get(0));
		}
	}

	public View getSplashGeneralViewerAd() {
		// Built once and reused, so every call returns the same view.
		if (adView == null) {
			adView = new ImageView(context);
			adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return adView;
	}

	public void showGeneralViewerSplashAd(AdServerRule rule) {
		ResourcesManagerFactory.getResourcesManager().setImageForSource(rule.getImageUrl(), (ImageView) getSplashGeneralViewerAd());
		listener.onSplashAdShown();
		// A duration of 5 hides the ad after 5000 ms; 0 falls back to 3000 ms.
		int seconds = rule.getDurationSeconds() > 0 ? rule.getDurationSeconds() : DEFAULT_DURATION_SECONDS;
		handler.postDelayed(hide, seconds * 1000L);
	}

	public void onDestroy() {
		// Removing the pending hide also means onSplashAdGone is not called for it.
		handler.removeCallbacks(hide);
	}
}
