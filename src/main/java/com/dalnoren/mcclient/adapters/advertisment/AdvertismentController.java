/*
 * Holds two sets of advertisement rules in maps guarded by the controller's own lock. One set is
 * the lists received per navigation section, and storing one of them is announced to the screens
 * through notifyHandlers. The other is the rules each screen collects per destination, kept under
 * a "screenId#destination" key. Screen rules are built up with addScreenAdRule, removed with reset
 * or delete, and read back as copies.
 */
package com.dalnoren.mcclient.adapters.advertisment;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the advertisement rules: those received per navigation section, and those in force per screen and destination. */
public class AdvertismentController extends CommonAbstractDataController {

	private static final AdvertismentController instance = new AdvertismentController();

	public static AdvertismentController getInstance() {
		return instance;
	}

	private final Map<String, List<AdServerRule>> rulesBySection = new HashMap<String, List<AdServerRule>>();

	private final Map<String, List<AdServerRule>> screenRules = new HashMap<String, List<AdServerRule>>();

	private AdvertismentController() {
		super();
	}

	public synchronized List<AdServerRule> getStoredAdRulesForNavigationSection(String section) {
		// A null section returns null without looking in the map.
		return section == null ? null : rulesBySection.get(section);
	}

	/** Keeps the rules received for a section and tells the screens (message 101). */
	public void storeAdRulesForNavigationSection(String section, List<AdServerRule> rules) {
		synchronized (this) {
			rulesBySection.put(section, rules);
		}
		// The message is sent after the lock is released and carries the same list object that was
		// stored.
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_AD_NEW_LIST_ADVERTISMENTS, rules));
	}

	private static String key(String screenId, int destination) {
		// For example, screen "home" with destination 2 (bottom) gives the key "home#2".
		return screenId + "#" + destination;
	}

	public synchronized void resetScreenAdRules(String screenId, int destination) {
		screenRules.remove(key(screenId, destination));
	}

	public synchronized void addScreenAdRule(String screenId, int destination, AdServerRule rule) {
		String k = key(screenId, destination);
		List<AdServerRule> rules = screenRules.get(k);
		if (rules == null) {
			rules = new ArrayList<AdServerRule>();
			screenRules.put(k, rules);
		}
		rules.add(rule);
	}

	public synchronized List<AdServerRule> getScreenAdRules(String screenId, int destination) {
		List<AdServerRule> rules = screenRules.get(key(screenId, destination));
		// Always returns a new list, empty when nothing is stored, so callers can change it
		// without touching the stored rules.
		return rules == null ? new ArrayList<AdServerRule>() : new ArrayList<AdServerRule>(rules);
	}

	public synchronized void deleteScreenAdRules(String screenId, List<Integer> destinations) {
		for (int destination : destinations) {
			screenRules.remove(key(screenId, destination));
		}
	}
}
