/*
 * Shows one competition's league table as a list under a column header row, reading Classification
 * rows from a local table shared by competitions and filtered on competitionId. Fresh data for the
 * current season comes from the classification service. Before the superclass stores it, this
 * competition's old rows are deleted and each new row gets the competition id, so the ordered read
 * afterwards yields only the newest table. A private adapter binds the rows, highlighting one team
 * and striping the others.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.handball;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.DataListFCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerListByObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.classification.ClassificationPageAdapter;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;

public class ClassificationHandallLeagueFragment extends
		DataListFCBFragment<Classification> implements
		ClassificationPageAdapter.IClassification {

	/**
	 * Used by the request, the delete, the stamp on saved rows and the read. A mismatch among
	 * these would show the wrong competition or an empty list.
	 */
	private int competitionId = 55;
	private String SCREEN_NAME = "/classificacio/handbol/lliga";
	private View header;

	@Override
	protected int getViewResId() {
		return R.layout.fragment_classification_league;
	}
	
	@Override
	protected int getListViewResId() {
		return R.id.classif_league_listview;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated first so header exists if configureListView runs while the superclass builds
		// the view. With no parent given, the header root's layout params are not applied.
		this.header = inflater.inflate(R.layout.classification_header, null);
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Hides the legend; the view returned by the superclass must contain classif_legend for
		// this lookup.
		v.findViewById(R.id.classif_legend).setVisibility(View.GONE);
		return v;
	}
	
	@Override
	protected void configureListView() {
		// Goes in before the superclass setup since older ListView versions accept headers only
		// before an adapter is set. Adapter positions exclude the header.
		listView.addHeaderView(header);
		super.configureListView();
	}
	
	@Override
	public void refresh() {
		// Records an analytics screen visit and nothing else; no reload happens here.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return new ClassifListAdapter(getActivity(), 0);
	}
	
	
	@Override
	protected Dao<Classification, Integer> getDao() throws SQLException {
		return getDatabaseHelper().getClassificationDao();
	}

	@Override
	protected FCBRequestObject<Classification> getRequestObject() {
		// The anonymous subclass preserves the List<Classification> generic type past erasure so
		// the response handler can use it.
		Type type = new TypeToken<List<Classification>>(){}.getType();
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(type, "data");
		
		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId, responseHandler);
	}
	
	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		// Only this competition's rows are read, sorted ascending by position, so the top of the
		// table comes first.
		QueryBuilder<Classification, Integer> qb = getDao().queryBuilder();
		qb.where()
			.eq("competitionId", competitionId);
		qb.orderBy("position", true);
		return qb.query();
	}
	
	@Override
	protected void manageDataList(List<Classification> newDataList, DataLoadProccessing.FinishDataHandler handler) {
		try{
			// Removes the stored rows of this competition only, so teams missing from the new data
			// disappear. An exception from the delete is swallowed and the superclass still
			// processes the new list.
			DeleteBuilder<Classification, Integer> deleteBuilder = getDao().deleteBuilder();
			deleteBuilder.where()
				.eq("competitionId", competitionId);
			deleteBuilder.delete();
		} catch (SQLException e){
			
		}
		super.manageDataList(newDataList, handler);
	}
	
	@Override
	protected void manageData(Classification data) throws SQLException {
		// Sets the id before the save so that the competitionId filters in the delete and the read
		// find this row.
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}
	
	@Override
	protected String getServicePath() {
		return "get_classification.php";
	}
	
	private class ClassifListAdapter extends ArrayAdapter<String>{
		
		/**
		 * Typefaces come from assets once per adapter and are shared across all rows via
		 * setNumberBold.
		 */
		Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
		private LayoutInflater inflater = getActivity().getLayoutInflater();
		
		public ClassifListAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// Uses the fragment's dataList for the size; the ArrayAdapter's own list is never
			// filled.
			return dataList.size();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
            ViewHolder holder = null;
            // When no view is recycled, the row layout is inflated and its children are stored in
            // a ViewHolder set as the tag. Otherwise the stored holder is reused.
            if (row == null) {
                row = inflater.inflate(R.layout.classification_row, parent, false);
                holder = new ViewHolder();
                holder.layout = (LinearLayout)row.findViewById(R.id.classif_row);
                holder.tile = (TextView)row.findViewById(R.id.classif_tile);
                holder.position = (TextView)row.findViewById(R.id.classif_position);
                holder.team = (TextView)row.findViewById(R.id.classif_team);
                holder.games = (TextView)row.findViewById(R.id.classif_games_played);
                holder.won = (TextView)row.findViewById(R.id.classif_games_won);
                holder.ties = (TextView)row.findViewById(R.id.classif_games_tie);
                holder.lost = (TextView)row.findViewById(R.id.classif_games_lost);
                holder.goalsFor = (TextView)row.findViewById(R.id.classif_goals_for);
                holder.goalsAgainst = (TextView)row.findViewById(R.id.classif_goals_against);
                holder.points = (TextView)row.findViewById(R.id.classif_points);
                
                row.setTag(holder);
            }
            else {
                holder = (ViewHolder) row.getTag();
            }
            
            Classification classif = dataList.get(position);
            if (classif != null) {
                // Made visible again because this recycled row may have been hidden for a null
                // entry.
                row.setVisibility(View.VISIBLE);
                		int classifPos = classif.getPosition(); 
                		
                		// A name containing the matched text gets the highlight colour and
                		// semibold numbers. Any other row is striped by list position: even
                		// positions such as 0 get the pair colour, odd ones such as 1 the odd
                		// colour. The typeface is set in both branches because recycled rows keep
                		// their last one.
                		if (classif.getName().contains("Barcelona")) {
                			holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
                			setNumberBold(holder, true);
                		}
                		else {
                			holder.layout.setBackgroundColor(
                					getResources().getColor(position%2 == 0?R.color.classification_pair_row:R.color.classification_odd_row));
                			setNumberBold(holder, false);
                		}
                		holder.position.setText(String.valueOf(classifPos));
                		holder.tile.setBackgroundResource(getBgColorByPosition(classifPos));
                		holder.team.setText(classif.getName());
                		holder.games.setText(String.valueOf(classif.getGames()));
                		holder.won.setText(String.valueOf(classif.getWins()));
                		holder.ties.setText(String.valueOf(classif.getTies()));
                		holder.lost.setText(String.valueOf(classif.getDefeats()));
                		holder.goalsFor.setText(String.valueOf(classif.getGoalsScored()));
                		holder.goalsAgainst.setText(String.valueOf(classif.getGoalsAgaints()));
                		holder.points.setText(String.valueOf(classif.getPoints()));
            } else {
                // A null entry hides the row so that no old values show.
                row.setVisibility(View.GONE);
            }
            
			return row;
		}
        /**
         * Changes the typeface of the six stat columns only, leaving position, team and points as
         * they are. The check reads only games, since all six are always set together, and a match
         * avoids needless calls.
         */
        private void setNumberBold(ViewHolder holder, boolean bold) {
        	Typeface tf;
        	if (bold) tf = tfSemibold;
        	else tf = tfRegular;
        	
        	if (!holder.games.getTypeface().equals(tf)) {
        		holder.games.setTypeface(tf);
        		holder.won.setTypeface(tf);
        		holder.ties.setTypeface(tf);
        		holder.lost.setTypeface(tf);
        		holder.goalsFor.setTypeface(tf);
        		holder.goalsAgainst.setTypeface(tf);
        	}
        }
		private class ViewHolder {
			LinearLayout layout;
            TextView tile;
            TextView position;
            TextView team;
            TextView games;
            TextView won;
            TextView ties;
            TextView lost;
            TextView goalsFor;
            TextView goalsAgainst;
            TextView points;
        }
		/**
		 * Gives the platform white colour regardless of position, so every tile looks the same;
		 * the argument goes unused.
		 */
		private int getBgColorByPosition(int classifPosition) {
			return android.R.color.white;
		}
	}
}
