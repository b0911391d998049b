/*
 * Rotates the rules that AdvertismentController holds for this screen and destination.
 * processAdvertisementsRules restarts at the first rule. show loads the current rule's image, sets
 * its click, reports the rule to the activity and may post next, which advances and calls show
 * again. processHighlishtAdvertisementsRules replaces the stored rules with a single rule and
 * restarts. onActivityDestroy cancels the pending step and drops the activity, so later calls show
 * nothing.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

import java.util.List;

/**
 * Shows the advertisements of one destination of a screen (1 top, 2 bottom) in its view, one after
 * another by their duration; a tap opens the rule's link.
 */
public class HighlightsAdManager {

	/**
	 * Not final because onActivityDestroy nulls it, which show and the click listener check before
	 * using the screen.
	 */
	private CommonAbstractActivity activity;

	private final View adView;

	private final int destination;

	/**
	 * Only grows; show takes it modulo the rule count, so 5 with 3 rules shows rules.get(2).
	 */
	private int current = 0;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			current++;
			show();
		}
	};

	public HighlightsAdManager(CommonAbstractActivity activity, View adView, int destination) {
		this.activity = activity;
		this.adView = adView;
		this.destination = destination;
	}

	/**
	 * The ad view must be an ImageView itself or a ViewGroup whose first child is one; otherwise
	 * null comes back and show hides the ad.
	 */
	private ImageView imageView() {
		if (adView instanceof ImageView) {
			return (ImageView) adView;
		}
		if (adView instanceof ViewGroup && ((ViewGroup) adView).getChildCount() > 0 && ((ViewGroup) adView).getChildAt(0) instanceof ImageView) {
			return (ImageView) ((ViewGroup) adView).getChildAt(0);
		}
		return null;
	}

	public void processAdvertisementsRules() {
		current = 0;
		show();
	}

	private void show() {
		// Cancels any queued advance first, so repeated calls never stack timers.
		adView.removeCallbacks(next);
		if (activity == null || activity.isAdsStopped()) {
			return;
		}
		List<AdServerRule> rules = AdvertismentController.getInstance().getScreenAdRules(activity.getScreenId(), destination);
		ImageView image = imageView();
		if (rules.isEmpty() || image == null) {
			adView.setVisibility(View.GONE);
			return;
		}
		// The modulo keeps the index in range even if the rule list has shrunk since the last
		// step.
		final AdServerRule rule = rules.get(current % rules.size());
		ResourcesManagerFactory.getResourcesManager().setImageForSource(rule.getImageUrl(), image);
		adView.setVisibility(View.VISIBLE);
		adView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rule.getClickUrl() != null && activity != null) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rule.getClickUrl())));
				}
			}
		});
		activity.afterProcessAnimatedAdvertismentRule(rule, destination);
		if (rules.size() > 1 && rule.getDurationSeconds() > 0) {
			// Seconds become milliseconds as a long; a duration of 5 waits 5000 ms. A single rule
			// or a zero duration leaves the current ad in place.
			adView.postDelayed(next, rule.getDurationSeconds() * 1000L);
		}
	}

	/** Shows one given rule (an ad row of a list) in the view. */
	public void processHighlishtAdvertisementsRules(AdServerRule rule) {
		if (activity == null || rule == null) {
			return;
		}
		// Clears before adding so the given rule is the only one, and the restart shows it at
		// index 0.
		AdvertismentController.getInstance().resetScreenAdRules(activity.getScreenId(), destination);
		AdvertismentController.getInstance().addScreenAdRule(activity.getScreenId(), destination, rule);
		processAdvertisementsRules();
	}

	public void onActivityDestroy() {
		adView.removeCallbacks(next);
		activity = null;
	}
}
