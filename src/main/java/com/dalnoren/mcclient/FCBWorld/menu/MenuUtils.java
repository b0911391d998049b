/*
 * Builds the list behind the app's main menu. A news entry comes first. Then there is one block of
 * entries for each sport switched on in the default shared preferences, followed by fixed
 * settings, apps and more entries. loadMenu is the only public entry point: it calls one private
 * builder per block and appends each returned list to a new MenuAdapter in turn, so the order of
 * the addItems calls is the order the entries are added. Each sport builder makes a Header that
 * opens HomeActivity, followed by FCBOption entries for the section screens, and every entry in a
 * block carries that block's scope string and team id.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.dalnoren.mcclient.FCBWorld.HomeActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.AppsActivity;
import com.dalnoren.mcclient.FCBWorld.section.ConfigurationActivity;
import com.dalnoren.mcclient.FCBWorld.section.MoreActivity;
import com.dalnoren.mcclient.FCBWorld.section.NotificationsActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.ClassificationActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.GalleryActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.ResultsActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TeamActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TicketsMatchesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MenuUtils {

	/**
	 * Returns a freshly filled adapter on each call, so a menu that should follow changed sport
	 * preferences has to be rebuilt by calling this again. The warning is suppressed because
	 * android.preference.PreferenceManager is deprecated on newer Android versions.
	 */
	@SuppressWarnings("deprecation")
	public static MenuAdapter loadMenu(Context context) {
		// Sport flags come from the app-wide default preferences, and each getBoolean defaults to
		// false, so a sport whose key was never saved gets no block in the menu.
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		MenuAdapter adapter = new MenuAdapter(context);
		// Add last news menu option
		Header inicio = new Header(
				R.drawable.noticias,
				context.getResources().getString(R.string.News)
						.toUpperCase(Locale.getDefault()));
		// The news header only gets a target activity; unlike the sport headers below, it has no
		// scope or team id set.
		inicio.setActivity(HomeActivity.class);
		adapter.addItem(inicio);
		Resources res = context.getResources();
		// Sport blocks are appended in this fixed order, whatever order the user enabled them in:
		// with only basket and hockey on, the menu reads news, the basketball block, the hockey
		// block, then the fixed entries.
		if (pref.getBoolean("pref_key_sport_soccer", false)) {
			adapter.addItems(getSoccerOptions(res));
		}
		if (pref.getBoolean("pref_key_sport_soccer_b", false)) {
			adapter.addItems(getSoccerBOptions(res));
		}
		if (pref.getBoolean("pref_key_sport_basket", false)) {
			adapter.addItems(getBasketOptions(res));
		}
		if (pref.getBoolean("pref_key_sport_handball", false)) {
			adapter.addItems(getHandballOptions(res));
		}
		if (pref.getBoolean("pref_key_sport_five_a_side_soccer", false)) {
			adapter.addItems(getFiveASideOptions(res));
		}
		if (pref.getBoolean("pref_key_sport_hockey", false)) {
			adapter.addItems(getHockeyOptions(res));
		}
		// These three entries are added whatever the preferences hold, so even with every sport
		// off the menu has four items: news, settings, apps and more.
		adapter.addItems(getConfigurationOptions(context));
		adapter.addItems(getAppsOptions(res));
		adapter.addItems(getMoreOptions(res));
		return adapter;
	}

	/**
	 * Builds the first-team football block, a header plus six section entries; only this block and
	 * basketball include a tickets entry. The header gets scope and team id through setters, while
	 * each FCBOption takes them as constructor arguments, so all seven places must keep the same
	 * pair, here "10,15" and 1.
	 */
	private static List<FCBOption> getSoccerOptions(Resources res) {
		List<FCBOption> soccerOptions = new ArrayList<FCBOption>();
		// Home option
		Header home = new Header(R.drawable.futbol,
				res.getString(R.string.Football), HomeActivity.class);
		home.setScope("10,15");
		home.setTeamId(1);
		soccerOptions.add(home);
		// Next matches option
		soccerOptions
				.add(new FCBOption(res.getString(R.string.Next_games),
						"10,15", 1,
						NextMatchesActivity.class));
		// results
		soccerOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"10,15", 1, ResultsActivity.class));
		// classifications
		soccerOptions.add(new FCBOption(res
				.getString(R.string.Classifications), "10,15",
				1, ClassificationActivity.class));
		// tickets
		soccerOptions.add(new FCBOption(res.getString(R.string.Tickets_menu),
				"10,15", 1, TicketsMatchesActivity.class));
		// team
		soccerOptions.add(new FCBOption(res.getString(R.string.team_members),
				"10,15", 1, TeamActivity.class));
		// gallery
		soccerOptions.add(new FCBOption(res.getString(R.string.galleries),
				"10,15", 1, GalleryActivity.class));
		return soccerOptions;
	}

	/**
	 * Same shape as the football block but with five section entries and no tickets entry; every
	 * entry uses scope "17" and team id 2.
	 */
	private static List<FCBOption> getSoccerBOptions(Resources res) {
		List<FCBOption> soccerOptions = new ArrayList<FCBOption>();
		// Home option
		Header home = new Header(R.drawable.futbol,
				res.getString(R.string.Barca_B), HomeActivity.class);
		home.setScope("17");
		home.setTeamId(2);
		soccerOptions.add(home);
		soccerOptions
				.add(new FCBOption(res.getString(R.string.Next_games), "17",
						2, NextMatchesActivity.class));
		// results
		soccerOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"17", 2, ResultsActivity.class));
		// classifications
		soccerOptions.add(new FCBOption(res
				.getString(R.string.Classifications), "17",
				2, ClassificationActivity.class));
		// team
		soccerOptions.add(new FCBOption(res.getString(R.string.team_members),
				"17", 2, TeamActivity.class));
		// gallery
		soccerOptions.add(new FCBOption(res.getString(R.string.galleries), "17",
				2, GalleryActivity.class));
		return soccerOptions;
	}

	/**
	 * Basketball block, built like the football block with seven entries including tickets; scope
	 * "11,24" and team id 3 are repeated on each entry, so changing one means changing all seven.
	 */
	private static List<FCBOption> getBasketOptions(Resources res) {
		List<FCBOption> basketOptions = new ArrayList<FCBOption>();
		Header basket = new Header(R.drawable.baloncesto,
				res.getString(R.string.Basketball), HomeActivity.class);
		basket.setScope("11,24");
		basket.setTeamId(3);
		basketOptions.add(basket);
		// Next matches option
		basketOptions.add(new FCBOption(res.getString(R.string.Next_games),
				"11,24", 3, NextMatchesActivity.class));
		// results
		basketOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"11,24", 3, ResultsActivity.class));
		// classifications
		basketOptions.add(new FCBOption(res
				.getString(R.string.Classifications), "11,24",
				3, ClassificationActivity.class));
		// tickets
		basketOptions.add(new FCBOption(res.getString(R.string.Tickets_menu),
				"11,24", 3, TicketsMatchesActivity.class));
		// team
		basketOptions.add(new FCBOption(res.getString(R.string.team_members),
				"11,24", 3, TeamActivity.class));
		// gallery
		basketOptions.add(new FCBOption(res.getString(R.string.galleries),
				"11,24", 3, GalleryActivity.class));
		return basketOptions;
	}

	/**
	 * Handball block with a header and five section entries and no tickets; every entry carries
	 * scope "12,31" and team id 5.
	 */
	private static List<FCBOption> getHandballOptions(Resources res) {
		List<FCBOption> handballOptions = new ArrayList<FCBOption>();
		Header handball = new Header(R.drawable.balonmano,
				res.getString(R.string.Handball), HomeActivity.class);
		handball.setScope("12,31");
		handball.setTeamId(5);
		handballOptions.add(handball);
		// Next matches option
		handballOptions.add(new FCBOption(res.getString(R.string.Next_games),
				"12,31", 5, NextMatchesActivity.class));
		// results
		handballOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"12,31", 5, ResultsActivity.class));
		// classifications
		handballOptions.add(new FCBOption(res
				.getString(R.string.Classifications), "12,31",
				5, ClassificationActivity.class));
		// team
		handballOptions.add(new FCBOption(res.getString(R.string.team_members),
				"12,31", 5, TeamActivity.class));
		// gallery
		handballOptions.add(new FCBOption(res.getString(R.string.galleries),
				"12,31", 5, GalleryActivity.class));
		return handballOptions;
	}

	/**
	 * Five-a-side block with the same five-section layout as handball, all with scope "13,39" and
	 * team id 6.
	 */
	private static List<FCBOption> getFiveASideOptions(Resources res) {
		List<FCBOption> fiveAsideOptions = new ArrayList<FCBOption>();
		Header fiveASide = new Header(R.drawable.futbolsala,
				res.getString(R.string.Five_a_side_soccer),
				HomeActivity.class);
		fiveASide.setScope("13,39");
		fiveASide.setTeamId(6);
		fiveAsideOptions.add(fiveASide);
		// Next matches option
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Next_games),
				"13,39", 6,
				NextMatchesActivity.class));
		// results
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"13,39", 6,
				ResultsActivity.class));
		// classifications
		fiveAsideOptions.add(new FCBOption(res
				.getString(R.string.Classifications), "13,39",
				6,
				ClassificationActivity.class));
		// team
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.team_members),
				"13,39", 6,
				TeamActivity.class));
		// gallery
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.galleries),
				"13,39", 6,
				GalleryActivity.class));
		return fiveAsideOptions;
	}

	/**
	 * Hockey block with the same layout as handball, all with scope "14,43" and team id 8. The
	 * team ids across the blocks are 1, 2, 3, 5, 6 and 8, so no two blocks share one.
	 */
	private static List<FCBOption> getHockeyOptions(Resources res) {
		List<FCBOption> hockeyOptions = new ArrayList<FCBOption>();
		Header hockey = new Header(R.drawable.hockey, res.getString(R.string.Hockey),
				HomeActivity.class);
		hockey.setScope("14,43");
		hockey.setTeamId(8);
		hockeyOptions.add(hockey);
		// Next matches option
		hockeyOptions.add(new FCBOption(res.getString(R.string.Next_games),
				"14,43", 8, NextMatchesActivity.class));
		// results
		hockeyOptions.add(new FCBOption(res.getString(R.string.Previous_games),
				"14,43", 8, ResultsActivity.class));
		// classifications
		hockeyOptions.add(new FCBOption(res.getString(R.string.Classifications),
				"14,43", 8, ClassificationActivity.class));
		// team
		hockeyOptions.add(new FCBOption(res.getString(R.string.team_members),
				"14,43", 8, TeamActivity.class));
		// gallery
		hockeyOptions.add(new FCBOption(res.getString(R.string.galleries),
				"14,43", 8, GalleryActivity.class));
		return hockeyOptions;
	}

	/**
	 * Single-entry list for the apps header; it uses the two-argument Header constructor and sets
	 * the activity afterwards, leaving scope and team id unset.
	 */
	private static List<FCBOption> getAppsOptions(Resources res) {
		List<FCBOption> appsOptions = new ArrayList<FCBOption>();
		Header apps = new Header(R.drawable.apps_menu,
				res.getString(R.string.More_apps));
		apps.setActivity(AppsActivity.class);
		appsOptions.add(apps);
		return appsOptions;
	}

	/**
	 * Takes a Context rather than Resources only to fetch the settings label, and returns a
	 * one-item list typed as Option.
	 */
	private static List<Option> getConfigurationOptions(Context context) {
		List<Option> options = new ArrayList<Option>();
		Header configuration = new Header(R.drawable.configuracion,
				context.getResources().getString(R.string.Settings));
		configuration.setActivity(ConfigurationActivity.class);
		options.add(configuration);
		return options;
	}

	private static List<Option> getMoreOptions(Resources res) {
		Header moreHeader = new Header(R.drawable.mas,
				res.getString(R.string.More));
		moreHeader.setActivity(MoreActivity.class);
		// Arrays.asList returns a fixed-size list backed by the array, so adding to the result
		// would throw; the cast makes the element type Option, so the result matches the declared
		// List<Option> rather than List<Header>.
		return Arrays.asList((Option) moreHeader);
	}

	@SuppressWarnings("unused")
	private static Option getNotificationOption(Resources res) {
		Header notificationsHeader = new Header(R.drawable.menu_alerts,
				res.getString(R.string.notifications));
		notificationsHeader.setActivity(NotificationsActivity.class);
		return notificationsHeader;
	}
}
