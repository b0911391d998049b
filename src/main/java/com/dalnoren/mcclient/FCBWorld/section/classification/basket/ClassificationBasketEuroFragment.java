/*
 * Configures the grouped-league base view for a group stage followed by four knockout rounds, and
 * replaces the base list adapter with one that renders two kinds of rows. In the shared
 * champClassifData list, an entry with id 0 becomes a group header and a null entry is hidden.
 * Every other entry becomes a standings row with played, won, lost and points columns. The
 * highlighted team's row gets its own background and semibold text, and the other rows alternate
 * between two backgrounds.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.basket;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationGroupedLeagueViewFragment;

import java.util.ArrayList;

/**
 * Shows information of Euroleague basketball competition
 */
public class ClassificationBasketEuroFragment extends ClassificationGroupedLeagueViewFragment {
	
	private static int CHAMP_COMPETITION_ID = 87;
	private static final String SCREEN_NAME = "/classificacio/basquet/euroliga";

	@Override
	protected void configureStages() {
		
		teamId = 3; 
		
		//Set stages
		Resources r = getResources();
		// Five stages in display order, from the group stage to the final, each pairing a number
		// with a localized label.
		stages = new ArrayList<Stage>();
		stages.add(new Stage(10, r.getString(R.string.Group_stage)));
		stages.add(new Stage(4, r.getString(R.string.Round_of_16)));
		stages.add(new Stage(3, r.getString(R.string.Quarter_finals)));
		stages.add(new Stage(2, r.getString(R.string.Semi_finals)));
		stages.add(new Stage(1, r.getString(R.string.FinalText)));
	}

	
	@Override
	protected int getCompetitionId() {
		return CHAMP_COMPETITION_ID;
	}
	
	
	@Override
	protected void recoverComponents(LayoutInflater inflater, View rootView) {
		// The base lookup runs first so champListView is bound before the custom adapter replaces
		// the base one. The new adapter is stored in the adapter field and set on the list, so
		// both refer to the same instance.
		super.recoverComponents(inflater, rootView);
		
		//Show legend for required column
		LinearLayout legendRequired = (LinearLayout)rootView.findViewById(R.id.legend_required_layout);
		legendRequired.setVisibility(View.VISIBLE);
		
		//Add custom lists
		champListView.setAdapter(adapter = new EuroleagueListAdapter(getActivity(), 0));
	}
	
	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	@Override
	protected int getNumOfGroupTeams() {
		// This fixed number of teams per group is reported to the grouped base view.
		return 6;
	}
	
	/**
	 * Custom adapter for data shown in list, with group header rows
	 */
	private class EuroleagueListAdapter extends ClassifChampListAdapter {

		public EuroleagueListAdapter(Context context, int resource) {
			super(context, resource);
		}
		
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			// position indexes champClassifData directly, so header entries take positions in the
			// same list as team rows.
			Classification classifChamp = champClassifData.get(position);
			
		    if(convertView == null) {
				holder = new ViewHolder();
				
				// The layout is chosen from the entry present when the view is first inflated. A
				// null entry or a nonzero id gets the standings row, and id 0 gets the header
				// layout, which binds only the group field.
				if(classifChamp == null || classifChamp.getId() != 0) { //Not header
					convertView = inflater.inflate(R.layout.classification_basket_row, null);
					
					holder.layout = (LinearLayout)convertView.findViewById(R.id.classif_row);
					holder.position = (TextView)convertView.findViewById(R.id.classif_position);
					holder.team = (TextView)convertView.findViewById(R.id.classif_team);
					holder.games = (TextView)convertView.findViewById(R.id.classif_games_played);
					holder.won = (TextView)convertView.findViewById(R.id.classif_games_won);
					holder.lost = (TextView)convertView.findViewById(R.id.classif_games_lost);
					holder.pointsFor = (TextView)convertView.findViewById(R.id.classif_goals_for);
					holder.pointsAgainst = (TextView)convertView.findViewById(R.id.classif_goals_against);
				} else { //header
					convertView = inflater.inflate(R.layout.classification_basket_header, null);
					
					holder.group = (TextView)convertView.findViewById(R.id.classif_champ_header_group);
				}
				
				convertView.setTag(holder);
		    } else {
		    	holder = (ViewHolder)convertView.getTag();
		    }
		    
		    if(classifChamp != null) {
		    	convertView.setVisibility(View.VISIBLE);
		    	
		    	if(classifChamp.getId() == 0) { //Header
		    		// The header text is the localized group word, a space, then the entry's group
		    		// value.
		    		holder.group.setText(getResources().getString(R.string.Group) + " " + classifChamp.getGroup());
		    		
		    	} else { //Standard row
		    		String classifPos = String.valueOf(classifChamp.getPosition());
		    		
		    		if(classifChamp.getName().contains("Barcelona")) {
		    			holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
		    			
		    			//Apply bold style to the row
		    			setNumberBold(holder, true);
					} else {
						// Even positions use the pair color and odd ones the odd color. Headers
						// count toward position, so a header at 0 makes the first team row at 1
						// odd-colored.
						holder.layout.setBackgroundColor(getResources().getColor(position % 2 == 0 ? R.color.classification_pair_row : R.color.classification_odd_row));
						
						//Apply regular style to the row
						setNumberBold(holder, false);
					}
		    		
		    		holder.position.setText(classifPos);
					holder.team.setText(classifChamp.getName());
					holder.games.setText(String.valueOf(classifChamp.getGames()));
					holder.won.setText(String.valueOf(classifChamp.getWins()));
					holder.lost.setText(String.valueOf(classifChamp.getDefeats()));
					holder.pointsFor.setText(String.valueOf(classifChamp.getGoalsScored()));
					holder.pointsAgainst.setText(String.valueOf(classifChamp.getGoalsAgaints()));
		    	}
		    } else {
		    	convertView.setVisibility(View.GONE);
		    }
			
			
			return convertView;
	    }
		
		
		/**
		 * Apply a font style to the team name and numbers of the row, to bold them or not
		 * 
		 * @param holder
		 * @param bold
		 */
		protected void setNumberBold(ViewHolder holder, boolean bold) {
			// The semibold typeface is used when bold is true, and the regular one otherwise.
			Typeface tf = bold ? tfSemibold : tfRegular;
			
			// Only the games column is compared. All six views are always switched together, so a
			// match there means the row already has the wanted style and the calls are skipped.
			if(!holder.games.getTypeface().equals(tf)) {
				holder.team.setTypeface(tf);
				holder.games.setTypeface(tf);
				holder.won.setTypeface(tf);
				holder.pointsFor.setTypeface(tf);
				holder.lost.setTypeface(tf);
				holder.pointsAgainst.setTypeface(tf);
			}
		}
		
		//Used for better performance
	    private class ViewHolder {
	    	/**
	    	 * Which fields are bound depends on the layout inflated. A header holder sets only
	    	 * group, and a row holder leaves group null.
	    	 */
	    	LinearLayout layout;
	    	ImageView teamLogo;
	    	TextView group;
	    	TextView position;
	    	TextView team;
	    	TextView games;
	    	TextView won;
	    	TextView lost;
	    	TextView pointsFor;
	    	TextView pointsAgainst;
	    }
	}
}
