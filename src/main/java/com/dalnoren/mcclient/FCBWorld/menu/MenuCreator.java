/*
 * Builds the menu contents as Option lists. loadMainMenu assembles the top-level MenuAdapter and
 * shows one sport row for each preference that is switched on; each of those rows carries a team
 * id and a comma-separated scope string. loadMenuOptions maps the same team id back to that
 * sport's seven sub-options, which repeat the same scope and id. The ids 1, 2, 3, 5, 6 and 8 and
 * their scopes must therefore stay in step across loadMainMenu, loadMenuOptions and the per-sport
 * builders. Every other row is fixed: a Header bound to one activity.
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
import com.dalnoren.mcclient.FCBWorld.section.GamePassActivity;
import com.dalnoren.mcclient.FCBWorld.section.MoreActivity;
import com.dalnoren.mcclient.FCBWorld.section.NotificationsActivity;
import com.dalnoren.mcclient.FCBWorld.section.TourActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.ClassificationActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.GalleryActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NewsActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.ResultsActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TeamActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TicketsMatchesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuCreator {

	/**
	 * Row order is fixed: the News row, then the enabled sport rows, then tour, tickets, game
	 * pass, more apps, notifications, more and settings. With no sport preference set the menu has
	 * eight rows, and with all six set it has fourteen.
	 */
	public static MenuAdapter loadMainMenu(Context context) {
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		
		MenuAdapter adapter = new MenuAdapter(context);
		// This first row, at adapter index 0, is also the one MenuListView highlights when no
		// selection has been saved.
		Header inicio = new Header(R.drawable.noticias, context.getResources().getString(R.string.News));
		
		inicio.setActivity(HomeActivity.class);
		
		adapter.addItem(inicio);
		
		Resources res = context.getResources();
	
		// Each sport switch reads the default shared preferences and defaults to false, so a
		// missing key hides the row. The Header constructor leaves scope empty and team id -1; the
		// setters here replace both so the click handler sends them as extras.
		if(pref.getBoolean("pref_key_sport_soccer", false)) {
			Header section = new Header(R.drawable.futbol,res.getString(R.string.Football),SubMenuActivity.class);
			// For example, this row makes MenuListView start SubMenuActivity with the extras scope
			// "10,15" and teamId "1", the id sent as a String.
			section.setScope("10,15");
			section.setTeamId(1);
			adapter.addItem(section);
		}

		if(pref.getBoolean("pref_key_sport_soccer_b", false)) {
			Header section = new Header(R.drawable.futbol,res.getString(R.string.Barca_B),SubMenuActivity.class);
			// Team id 2 maps to getSoccerBOptions in loadMenuOptions, and this scope holds a
			// single value.
			section.setScope("17");
			section.setTeamId(2);
			adapter.addItem(section);
		}

		if(pref.getBoolean("pref_key_sport_basket", false)) {
			Header section = new Header(R.drawable.baloncesto,res.getString(R.string.Basketball),SubMenuActivity.class);
			// Ids are not consecutive: basketball uses 3 and the next row, handball, uses 5.
			section.setScope("11,24"); 
			section.setTeamId(3);
			adapter.addItem(section);
		}
		if(pref.getBoolean("pref_key_sport_handball", false)) {
			Header section = new Header(R.drawable.balonmano,res.getString(R.string.Handball),SubMenuActivity.class);
			section.setScope("12,31");
			section.setTeamId(5);
			adapter.addItem(section);
		}

		if(pref.getBoolean("pref_key_sport_five_a_side_soccer", false)) {
			Header section = new Header(R.drawable.futbolsala,res.getString(R.string.Five_a_side_soccer),SubMenuActivity.class);
			section.setScope("13,39"); 
			section.setTeamId(6);
			adapter.addItem(section);
		}
		
		if(pref.getBoolean("pref_key_sport_hockey", false)) {
			Header section = new Header(R.drawable.hockey,res.getString(R.string.Hockey),SubMenuActivity.class);
			section.setScope("14,43"); 
			section.setTeamId(8);
			adapter.addItem(section);
		}
		
		// The fixed rows follow the sport rows, so their adapter index moves with the number of
		// enabled sports. A saved selection index can therefore point at a different row after the
		// preferences change.
		adapter.addItem(MenuCreator.getTourOption(res));
		adapter.addItem(MenuCreator.getTicketsOption(res));
		
		// These helpers return lists. addItems appends each list in one step without notifying,
		// and here the new adapter is not yet attached to a view.
		adapter.addItems(MenuCreator.getGamePassOptions(res));
		
		adapter.addItems(MenuCreator.getAppsOptions(res));
		
		adapter.addItem(MenuCreator.getNotificationOption(res));
		
		adapter.addItems(MenuCreator.getMoreOptions(res));
		
		
		adapter.addItems(MenuCreator.getConfigurationOptions(context));

		
		return adapter;
	}	

	
	/**
	 * Maps a team id from a sport row back to that sport's sub-options and returns a new list on
	 * each call. Ids without a case return null, for example 4, 7, or the -1 of a plain Header, so
	 * callers must check for null.
	 */
	public static List<FCBOption> loadMenuOptions(Resources res, int teamId) {
		
		List<FCBOption> returnMenuOptions = null;
		switch(teamId) {
		
			case 1:
				returnMenuOptions = getSoccerOptions(res);
				break;
			case 2: 
				returnMenuOptions = getSoccerBOptions(res);
				break;
			case 3:
				returnMenuOptions = getBasketOptions(res);
				break;
			case 5:
				returnMenuOptions = getHandballOptions(res);
				break;
			case 6:
				returnMenuOptions = getFiveASideOptions(res);
				break;
			case 8:
				returnMenuOptions = getHockeyOptions(res);
				break;
			default: 
				returnMenuOptions = null;
				break;
		}

		return returnMenuOptions;
	}
	
	
	/**
	 * Seven sub-options in a fixed order: news, next games, previous games, classifications,
	 * tickets, team members and galleries, each pointing at its own activity. All seven repeat the
	 * scope and team id of the main-menu row for team 1.
	 */
	private static List<FCBOption> getSoccerOptions(final Resources res) {

		List<FCBOption> soccerOptions = new ArrayList<FCBOption>();
		
		soccerOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news, "10,15", 1,NewsActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "10,15", 1,NextMatchesActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"10,15", 1,ResultsActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"10,15",1, ClassificationActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "10,15", 1,TicketsMatchesActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"10,15", 1,TeamActivity.class));
		soccerOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "10,15", 1, GalleryActivity.class));
		
		return soccerOptions;
	}
	
	/**
	 * Same seven rows as getSoccerOptions, with scope "17" and team id 2.
	 */
	private static List<FCBOption> getSoccerBOptions(final Resources res) {

		List<FCBOption> soccerBOptions = new ArrayList<FCBOption>();
		
		soccerBOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news, "17", 2,NewsActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "17", 2,NextMatchesActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"17", 2,ResultsActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"17",2, ClassificationActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "17", 2,TicketsMatchesActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"17", 2,TeamActivity.class));
		soccerBOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "17", 2, GalleryActivity.class));
		
		return soccerBOptions;
	}
	
	/**
	 * Same seven rows, with scope "11,24" and team id 3.
	 */
	private static List<FCBOption> getBasketOptions(final Resources res) {

		List<FCBOption> basketOptions = new ArrayList<FCBOption>();
		
		basketOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news, "11,24", 3,NewsActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "11,24", 3,NextMatchesActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"11,24", 3, ResultsActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"11,24",3, ClassificationActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "11,24", 3, TicketsMatchesActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"11,24", 3,TeamActivity.class));
		basketOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "11,24",3, GalleryActivity.class));

		return basketOptions;
	}
	
	/**
	 * Same seven rows, with scope "12,31" and team id 5.
	 */
	private static List<FCBOption> getHandballOptions(final Resources res) {

		List<FCBOption> handballOptions = new ArrayList<FCBOption>();
		
		handballOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news,"12,31", 5, NewsActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "12,31", 5, NextMatchesActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"12,31", 5, ResultsActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"12,31",5, ClassificationActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "12,31", 5, TicketsMatchesActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"12,31", 5,TeamActivity.class));
		handballOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "12,31",5, GalleryActivity.class));

		return handballOptions;
	}

	
	/**
	 * Same seven rows, with scope "13,39" and team id 6.
	 */
	private static List<FCBOption> getFiveASideOptions(final Resources res) {

		List<FCBOption> fiveAsideOptions = new ArrayList<FCBOption>();
		
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news,"13,39",6, NewsActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "13,39",6, NextMatchesActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"13,39",6, ResultsActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"13,39",6, ClassificationActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "13,39",6, TicketsMatchesActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"13,39",6, TeamActivity.class));
		fiveAsideOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "13,39",6, GalleryActivity.class));

		return fiveAsideOptions;
	}
	
	
/**
 * Same seven rows, with scope "14,43" and team id 8. The six builders differ only in these two
 * values, so a new sub-option must be added to each one to appear for every sport.
 */
private static List<FCBOption> getHockeyOptions(final Resources res) {

		List<FCBOption> hockeyOptions = new ArrayList<FCBOption>();
		
		hockeyOptions.add(new FCBOption(res.getString(R.string.News), R.drawable.news,"14,43",8, NewsActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.Next_games), R.drawable.calendario, "14,43",8, NextMatchesActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.Previous_games), R.drawable.resultados,"14,43",8, ResultsActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.Classifications), R.drawable.clasificacion,"14,43",8, ClassificationActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.Tickets_menu), R.drawable.entradas, "14,43",8, TicketsMatchesActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.team_members), R.drawable.plantilla,"14,43",8, TeamActivity.class));
		hockeyOptions.add(new FCBOption(res.getString(R.string.galleries), R.drawable.galeria , "14,43",8, GalleryActivity.class));

		return hockeyOptions;
	}

	
	
	/**
	 * Returns a one-row list typed as FCBOption. Header is an FCBOption, so addItems accepts the
	 * list through its bounded type parameter.
	 */
	private static List<FCBOption> getAppsOptions(final Resources res) {
		List<FCBOption> appsOptions = new ArrayList<FCBOption>();
		
		Header header = new Header(R.drawable.apps_menu, res.getString(R.string.More_apps));
		header.setActivity(AppsActivity.class);
		
		appsOptions.add(header);
		return appsOptions;
	}
	
	/**
	 * Takes a Context only to reach its Resources. The single settings row opens
	 * ConfigurationActivity with no extras, since Header leaves scope empty and team id -1.
	 */
	private static List<Option> getConfigurationOptions(Context context) {
		List<Option> options = new ArrayList<Option>();
		Header header = new Header(R.drawable.configuracion, context.getResources().getString(R.string.Settings));
		header.setActivity(ConfigurationActivity.class);
		options.add(header);
		return options;
	}
	
	/**
	 * Arrays.asList gives a fixed-size list, so callers can read or copy it but not add to it; the
	 * cast makes the element type Option.
	 */
	private static  List<Option> getMoreOptions(Resources res) {
		Header moreHeader = new Header(R.drawable.mas, res.getString(R.string.More));
		moreHeader.setActivity(MoreActivity.class);
		
		return Arrays.asList((Option) moreHeader);
	}
	
	
	/**
	 * A single row rather than a list, so loadMainMenu adds it with addItem.
	 */
	private static  Option getNotificationOption(Resources res) {
		Header notificationsHeader = new Header(R.drawable.menu_alerts, res.getString(R.string.notifications));
		notificationsHeader.setActivity(NotificationsActivity.class);
		
		return notificationsHeader;
	}
	
	/**
	 * The tour row, placed right after the sport rows.
	 */
	private static  Option getTourOption(Resources res) {
		Header tourOption = new Header(R.drawable.entrada_museo, res.getString(R.string.tour));
		tourOption.setActivity(TourActivity.class);
		
		return tourOption;
	}
	
	
	/**
	 * Opens SubMenuEntradasActivity rather than TicketsMatchesActivity, so no sport is picked at
	 * this point. The row reuses the tickets icon and label from the sport sub-menus.
	 */
	private static  Option getTicketsOption(Resources res) {
		Header tourOption = new Header(R.drawable.entradas, res.getString(R.string.Tickets_menu));
		tourOption.setActivity(SubMenuEntradasActivity.class);
		
		return tourOption;
	}
	
	/**
	 * Same fixed-size single-row pattern as getMoreOptions.
	 */
	private static  List<Option> getGamePassOptions(Resources res) {
		Header gamepass = new Header(R.drawable.play, res.getString(R.string.gamepass));
		gamepass.setActivity(GamePassActivity.class);
		
		return Arrays.asList((Option) gamepass);
	}
	
}
