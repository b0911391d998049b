/*
 * Lists upcoming matches, reusing NextMatchesFragment and changing only its layout, heading,
 * screen prefix and local query. getDataFromDB keeps matches dated after now for the inherited
 * teamId whose local team name starts with "FC Barcelona", soonest first.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class TicketsMatchesFragment extends NextMatchesFragment {

private static final String SCREEN_NAME = "/entrades/";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		
		return view;
		
	}
	
	
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Called after super.onStart, so this heading is the last one this method sets.
		setHeading(R.string.Tickets_menu);
	}
	
	protected int  getViewResId() {
		return R.layout.fragment_tickets_matches;
	}
	
	protected List<Match> getDataFromDB() throws SQLException {
		QueryBuilder<Match, Integer> qb = (QueryBuilder<Match, Integer>) getDao().queryBuilder();
		// gt leaves out a match dated exactly now, and the like pattern's trailing % matches any
		// local team name that begins with that text.
		qb.where().gt("matchDate", new Date()).and().eq("teamId", teamId).and().like("localTeamName", "FC Barcelona%" );
		qb.orderBy("matchDate", true);
		return qb.query();
	}
	
	
	
	protected String getScreenPrefix(){
		
		return SCREEN_NAME;
		
	}

}
