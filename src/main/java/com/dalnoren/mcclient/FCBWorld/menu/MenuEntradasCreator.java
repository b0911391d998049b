/*
 * Returns a fixed list of ticket entries, one per sport plus two museum entries, with new
 * FCBOption objects built on each call. Every sport entry opens TicketsMatchesActivity and carries
 * the same scope and team id pair as MenuCreator's sport rows, so the ticket screen tells sports
 * apart only through those values.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.MuseumActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.MuseumGroupActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TicketsMatchesActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuEntradasCreator {
	
	public static List<FCBOption> loadMenuOptions(final Context context) {
		PreferenceManager.getDefaultSharedPreferences(context);

		Resources res = context.getResources();
		
		List<FCBOption> ticketsOptions = new ArrayList<FCBOption>();
		
		ticketsOptions.add(new FCBOption(res.getString(R.string.Football), R.drawable.futbol,"10,15",1,TicketsMatchesActivity.class));
		
		// The museum entries have a null scope and team id -1. MenuListView's click handler treats
		// both values as absent and sends no extras for them.
		ticketsOptions.add(new FCBOption(res.getString(R.string.museum), R.drawable.entrada_museo,null,-1,MuseumActivity.class));
		
		ticketsOptions.add(new FCBOption(res.getString(R.string.museum_for_groups), R.drawable.entrada_grupo,null,-1,MuseumGroupActivity.class));
		
		ticketsOptions.add(new FCBOption(res.getString(R.string.Basketball), R.drawable.baloncesto,"11,24",3,TicketsMatchesActivity.class));
		ticketsOptions.add(new FCBOption(res.getString(R.string.Handball), R.drawable.balonmano,"12,31",5,TicketsMatchesActivity.class));
		ticketsOptions.add(new FCBOption(res.getString(R.string.Five_a_side_soccer), R.drawable.futbolsala,"13,39",6,TicketsMatchesActivity.class));
		ticketsOptions.add(new FCBOption(res.getString(R.string.Hockey), R.drawable.hockey,"14,43",8,TicketsMatchesActivity.class));
		// Row order here differs from the main menu, where the Barca_B row comes right after
		// football.
		ticketsOptions.add(new FCBOption(res.getString(R.string.Barca_B), R.drawable.futbol,"17",2,TicketsMatchesActivity.class));
		
		
		
		return ticketsOptions;
	}
}
