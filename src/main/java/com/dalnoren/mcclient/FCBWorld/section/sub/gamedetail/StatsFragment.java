/*
 * Shows a match's statistics as a list with a possession header. setMatch keeps the stats and a
 * "local - visitor" team label. onCreateView inflates the list and its header, and onStart logs an
 * analytics visit and calls fillData. fillData sets the possession wheel and labels, then attaches
 * a StatsAdapter. The adapter gives one row per entry of stats, maps each row's string resource to
 * a local/visitor pair from MatchStats, and sizes two bars by each side's share. setMatch must be
 * called before onStart for data to appear.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.MatchStats;
import com.dalnoren.mcclient.FCBWorld.util.ProgressWheel;

public class StatsFragment extends FCBFragment implements IGameDetailSection{
	
	/**
	 * Last segment of the analytics screen path.
	 */
	private static final String SECTION_SCREEN_NAME = "estadistiques";
	private MatchStats matchStats;
	private ListView statsListView;
	private View headerStats;
	private ProgressWheel possesionWheel;
	private TextView localPossession;
	private TextView visitorPossession;
	private View.OnTouchListener touchListener;
	/**
	 * Fixes the order of the rows. Every id here needs a case in getValuesByPosition, otherwise
	 * the default returns null and that row is hidden.
	 */
	private final int[] stats={
			R.string.Substitutions,	
			R.string.Penalty_goals,	
			R.string.Strikes,	
			R.string.Strikes_out,	
			R.string.Strikes_to_goal,	
			R.string.Strikes_to_post,	
			R.string.Offsides,	
			R.string.Corners,	
			R.string.penalty_kicks_goals,	
			R.string.Fouls,	
			R.string.Injured,
			R.string.Cards,	
			R.string.Yellow_cards,	
			R.string.Double_yellow_cards,	
			R.string.Red_cards,	
			R.string.Recovered_balls,	
			R.string.Turnovers
	};
	
	
	/**
	 * "Local - Visitor" label for analytics; stays null until setMatch receives a non-null match.
	 */
	private String matchTeams;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			                Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_game_detail_stats, 
				container, false);
		// Inflated without a parent because it becomes a list header; it must exist before
		// recoverComponents, which looks up the header's views.
		headerStats = inflater.inflate(R.layout.fragment_game_detail_stats_header, null);
		recoverComponents(view);
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // keep the saved state from being empty
	    if (outState.isEmpty()) {
	        outState.putBoolean("bug:fix", true);
	    }
	}

	private void recoverComponents(View view) {
		statsListView = (ListView)view.findViewById(R.id.game_detail_stats_listview);
		// The header is added here, before fillData sets an adapter; older Android releases
		// require headers to be added before setAdapter.
		statsListView.addHeaderView(headerStats);
		
		possesionWheel = (ProgressWheel)headerStats.findViewById(R.id.match_detail_stats_posesion);
		localPossession = (TextView)headerStats.findViewById(R.id.game_detail_stats_local_possession);
		visitorPossession = (TextView)headerStats.findViewById(R.id.game_detail_stats_visitor_possession);
		
		if(this.touchListener!=null) view.setOnTouchListener(this.touchListener);
	}
	
	
	@Override
	public void setMatch(Match match) {
		// A null match is ignored, so any earlier stats and label are kept.
		if(match!=null){
			matchStats=match.getStats();
			matchTeams=match.getLocalTeamName() +" - "+match.getVisitorTeamName();
		}
	}
	
	@Override
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;
	}

	@Override
	public boolean isSectionVisible(Match matchData) {
		// Hidden while the match status is 0 or no stats exist; matchData must not be null.
		return matchData.getStatus()!=0 && matchData.getStats()!=null;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Example path: local "A" and visitor "B" give "/resultats/futbol/A - B/estadistiques".
		if(matchTeams!=null){
			MyApplication.setAnalyticsScreenVisit("/resultats/futbol/"+matchTeams+"/"+SECTION_SCREEN_NAME);
		}
		fillData();
	}
	
	private void fillData(){
		if(matchStats!=null){
			// Scales the visitor percentage to a 0–360 range, multiplying before dividing to keep
			// integer precision; for example 40 gives 40*360/100 = 144.
			int visitorPossessionValue = (matchStats.getVisitorPercentage()*360)/100;
			possesionWheel.setProgress(visitorPossessionValue);
			localPossession.setText(String.valueOf(matchStats.getLocalPercentage()));
			visitorPossession.setText(String.valueOf(matchStats.getVisitorPercentage()));
			// No items are added to the ArrayAdapter and the resource id 0 is never used; rows
			// come from getCount and getView.
			final StatsAdapter adapter = new StatsAdapter(getActivity(), 0);
			statsListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
	
	private class StatsAdapter extends ArrayAdapter<Pair<Integer, Integer>>{
		
		/**
		 * Taken from the activity when the adapter is built, so the adapter must be created while
		 * attached; fillData runs from onStart, when that holds.
		 */
		private LayoutInflater inflater = getActivity().getLayoutInflater();
		
		public StatsAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
		@Override
		public int getCount() {
			// Counts rows from the stats array rather than from ArrayAdapter's empty item list.
			return stats.length;
		}

		@Override
        public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				// Values are looked up by position before the row is recycled, so every position
				// is read again on each bind.
				Pair<Integer, Integer> statValuePair = getValuesByPosition(position);
				
                // Child views are found only once per inflated row and then reused through the tag
                // on recycled rows.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.game_stat_row, parent, false);
                    holder = new ViewHolder();
                    holder.localPercent=convertView.findViewById(R.id.game_detail_stats_row_viewlocal);
                    holder.visitorPercent=convertView.findViewById(R.id.game_detail_stats_row_viewvisitor);
                    holder.localValue = (TextView) convertView.findViewById(R.id.game_detail_stats_row_local_value);
                    holder.statText =(TextView) convertView.findViewById(R.id.game_detail_stats_row_stat);
                    holder.visitorValue = (TextView) convertView.findViewById(R.id.game_detail_stats_row_visitor_value);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                
                if(statValuePair!=null){
                	convertView.setVisibility(View.VISIBLE);
                	int total = statValuePair.first +statValuePair.second;
                	
                	// Weights are divided only when at least one side is non-zero, which avoids
                	// division by zero. With total 0 both weights are 0, so a recycled row shows no bars.
                	// Integer math: 1 and 2 give 33 and 66.
                	if(total >0){
                		LinearLayout.LayoutParams params;
                		params = (LinearLayout.LayoutParams) holder.localPercent.getLayoutParams();
                		// Each weight is that side's percentage of the total; for example 3 local
                		// and 1 visitor give weights 75 and 25.
                		params.weight = (statValuePair.first *  100/total);
                		params = (LinearLayout.LayoutParams) holder.visitorPercent.getLayoutParams();
                        params.weight = (statValuePair.second *  100/total);                        
                    } else {
                		((LinearLayout.LayoutParams) holder.localPercent.getLayoutParams()).weight = 0;
                		((LinearLayout.LayoutParams) holder.visitorPercent.getLayoutParams()).weight = 0;
                    }
                	// a reused row is measured again only when asked, else it keeps the bars of its last stat
                	holder.localPercent.requestLayout();
                	
                	holder.localValue.setText(String.valueOf(statValuePair.first));
					// Sets the label from the string resource at this position, matching the
					// values chosen in getValuesByPosition.
					holder.statText.setText(stats[position]);
					holder.visitorValue.setText(String.valueOf(statValuePair.second));
                }else{
                	// Rows without a mapped stat are hidden instead of showing stale values from a
                	// recycled view.
                	convertView.setVisibility(View.GONE);
                }
                return convertView;
            
        }

		/**
		 * Chooses the getter pair from the string resource id at this position. matchStats is not
		 * null here, because the adapter is only created in fillData after that check.
		 */
		private Pair<Integer, Integer> getValuesByPosition(int position) {
			Pair<Integer, Integer> result;
			int statString=stats[position];
			switch (statString) {
			case R.string.Substitutions:
				result=new Pair<Integer, Integer>(matchStats.getLocalSubstitutions(), matchStats.getVisitorSubstitutions());
				break;
			case R.string.Penalty_goals:
				result=new Pair<Integer, Integer>(matchStats.getLocalPenaltyGoals(), matchStats.getVisitorPenaltyGoals());
				break;
			case R.string.Strikes:
				result=new Pair<Integer, Integer>(matchStats.getLocalStrikes(), matchStats.getVisitorStrikes());
				break;
			case R.string.Strikes_out:
				result=new Pair<Integer, Integer>(matchStats.getLocalStrikesOut(), matchStats.getVisitorStrikesOut());
				break;
			case R.string.Strikes_to_goal:
				result=new Pair<Integer, Integer>(matchStats.getLocalStrikesToGoal(), matchStats.getVisitorStrikesToGoal());
				break;
			case R.string.Strikes_to_post:
				result=new Pair<Integer, Integer>(matchStats.getLocalStrikesToPost(), matchStats.getVisitorStrikesToPost());
				break;
			case R.string.Offsides:
				result=new Pair<Integer, Integer>(matchStats.getLocalOffsides(), matchStats.getVisitorOffsides());
				break;
			case R.string.Corners:
				result=new Pair<Integer, Integer>(matchStats.getLocalCorners(), matchStats.getVisitorCorners());
				break;
			case R.string.penalty_kicks_goals:
				result=new Pair<Integer, Integer>(matchStats.getLocalPenaltyKicksGoals(), matchStats.getVisitorPenaltyKicksGoals());
				break;
			case R.string.Fouls:
				result=new Pair<Integer, Integer>(matchStats.getLocalFouls(), matchStats.getVisitorFouls());
				break;
			case R.string.Injured:
				result=new Pair<Integer, Integer>(matchStats.getLocalInjured(), matchStats.getVisitorInjured());
				break;
			case R.string.Cards:
				result=new Pair<Integer, Integer>(matchStats.getLocalCards(), matchStats.getVisitorCards());
				break;
			case R.string.Yellow_cards:
				result=new Pair<Integer, Integer>(matchStats.getLocalYellowCards(), matchStats.getVisitorYellowCards());
				break;
			case R.string.Double_yellow_cards:
				result=new Pair<Integer, Integer>(matchStats.getLocalDoubleYellowCards(), matchStats.getVisitorDoubleYellowCards());
				break;
			case R.string.Red_cards:
				result=new Pair<Integer, Integer>(matchStats.getLocalRedCards(), matchStats.getVisitorRedCards());
				break;
			case R.string.Recovered_balls:
				result=new Pair<Integer, Integer>(matchStats.getLocalRecoveredBalls(), matchStats.getVisitorRecoveredBalls());
				break;
			case R.string.Turnovers:
				result=new Pair<Integer, Integer>(matchStats.getLocalTurnovers(), matchStats.getVisitorTurnovers());
				break;
			default:
				result=null;
				break;
			}
					
			return result;
		}
		
		/**
		 * Holds the child views of one row, so a recycled row can be filled without new lookups.
		 */
		private class ViewHolder {
			View localPercent;
			View visitorPercent;
			TextView localValue;
			TextView statText;
			TextView visitorValue;
		}
	}
	
}
