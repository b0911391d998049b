/*
 * Shows the hockey league table for competition 78 as a list under a header row, feeding a generic
 * data-list base class with the request, DAO, query and row adapter. Downloaded rows replace
 * stored ones. manageDataList first deletes every stored row with this competitionId. manageData
 * then stamps each new row with the same id. As a result, getDataFromDB, which filters on that id,
 * reads back just this table sorted by position. refresh only records an analytics visit.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.hockey;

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

public class ClassificationHockeyLeagueFragment extends DataListFCBFragment<Classification> implements ClassificationPageAdapter.IClassification{
	
	/**
	 * Used by the service request, the database delete, the per-row stamp and the query filter, so
	 * changing it moves the table and its stored rows together.
	 */
	private int competitionId = 78;
	private View header;
	private String SCREEN_NAME = "/classificacio/hoquei/lliga";
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//Legend
		header = inflater.inflate(R.layout.classification_header, null);
		// The header is inflated above, before this call, so it is already set if
		// configureListView runs during it. The layout's classif_legend view is then hidden for
		// this table.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		View legend = view.findViewById(R.id.classif_legend);
		legend.setVisibility(View.GONE);
		return view;
	}

	
	@Override
	protected int getViewResId() {
		return R.layout.fragment_classification_league;
	}
	
	@Override
	protected int getListViewResId() {
		return R.id.classif_league_listview;
	}

	@Override
	protected void configureListView() {
		// The header is added before the base configuration runs. Because ListView wraps its
		// adapter around header views, adapter positions seen in getView exclude the header.
		listView.addHeaderView(header);
		super.configureListView();
	}
	
	@Override
	public void refresh() {
		// Only records an analytics screen visit; nothing is reloaded here.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME );
	}
	
	@Override
	protected BaseAdapter createListAdapter() {
		// The 0 resource id is never used, because getView inflates its own row layout.
		return new ClassifListAdapter(this.getActivity(), 0);
	}
	
	@Override
	protected Dao<Classification, Integer> getDao() throws SQLException {
		return getDatabaseHelper().getClassificationDao();
	}
	
	@Override
	protected FCBRequestObject<Classification> getRequestObject() {
		// The TypeToken keeps the generic List<Classification> type at runtime despite erasure. It
		// is passed with the "data" key to the response handler, and the request uses the current
		// season and this competitionId.
		Type listType = new TypeToken<List<Classification>>(){}.getType();
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(listType, "data");
		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), this.competitionId, responseHandler);
	}
	
	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> qb = getDao().queryBuilder();
		qb.where().eq("competitionId", competitionId);
		// Ascending position makes list order follow table rank, e.g. positions 1, 2, 3 from top
		// to bottom.
		qb.orderBy("position", true);
		List<Classification> dataFromDB = qb.query();
		
		return dataFromDB;
	}
	
	@Override
	protected void manageDataList(List<Classification> newDataList,
			DataLoadProccessing.FinishDataHandler handler) {
		
		// The delete runs before the superclass stores the new list, so teams no longer in the
		// table don't linger. A SQLException here is ignored and storing still continues, so old
		// rows can then remain next to the new ones.
		try{
			//Borrar datos antiguos
			DeleteBuilder<Classification, Integer> deleteBuilder = getDao().deleteBuilder();
			deleteBuilder.where().eq("competitionId", competitionId);
			deleteBuilder.delete();
			
		}catch(SQLException e){
			//Se ignora
		}
		
		super.manageDataList(newDataList, handler);
		
	}
	
	
	@Override
	protected void manageData(Classification data) throws SQLException {
		// Any competitionId that came from the service is overwritten before super.manageData
		// stores the row. This is what lets the delete above and getDataFromDB match it.
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}
	
	@Override
	protected String getServicePath() {
		return "get_classification.php";
	}
	
	
	/**
	 * Rows come from the fragment's dataList, not from the ArrayAdapter's own storage, which is
	 * why getCount and getView are overridden.
	 */
	private class ClassifListAdapter extends ArrayAdapter<String>{
				
		/**
		 * Both fonts are created from assets once per adapter, so building the adapter needs an
		 * attached activity.
		 */
		Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
		
		private LayoutInflater inflater = getActivity().getLayoutInflater();
		
		public ClassifListAdapter(Context context, int textViewResourceId) {
			
			super(context, textViewResourceId);
			
		}
		
		
		public int getCount() {
			// Reads the fragment's dataList directly; an empty list shows no rows under the
			// header.
			return dataList.size();
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {	
			ViewHolder holder;
			// Rows are recycled. A row is inflated and its views are cached in a ViewHolder tag
			// only when convertView is null; otherwise the cached holder is reused. Every field
			// below is therefore set on each call so no stale values remain.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.classification_row, parent, false);
				holder = new ViewHolder();
				holder.layout = (LinearLayout)convertView.findViewById(R.id.classif_row);
				holder.tile = (TextView)convertView.findViewById(R.id.classif_tile);
				holder.position = (TextView)convertView.findViewById(R.id.classif_position);
				holder.team =  (TextView)convertView.findViewById(R.id.classif_team);
				holder.games =  (TextView)convertView.findViewById(R.id.classif_games_played);
				holder.won =  (TextView)convertView.findViewById(R.id.classif_games_won);
				holder.ties =  (TextView)convertView.findViewById(R.id.classif_games_tie);
				holder.lost =  (TextView)convertView.findViewById(R.id.classif_games_lost);
				holder.goalsFor =  (TextView)convertView.findViewById(R.id.classif_goals_for);
				holder.goalsAgainst =  (TextView)convertView.findViewById(R.id.classif_goals_against);
				holder.points =  (TextView)convertView.findViewById(R.id.classif_points);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder)convertView.getTag();
			}
			
			Classification classif = dataList.get(position);
			// A null entry hides the recycled row instead of showing its previous content.
			if (classif != null) {
				convertView.setVisibility(View.VISIBLE);
				
				int classifPos = classif.getPosition();
				
				//Fondo destacado o normal
				if (classif.getName().contains("Barcelona")){
					holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
					setNumberBold(holder, true);
				}
				else{
					holder.layout.setBackgroundColor(getResources().getColor(position%2 == 0?R.color.classification_pair_row:R.color.classification_odd_row));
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
			}else {
				convertView.setVisibility(View.GONE);
			}
			
	        
			return convertView;

		}
		
		/**
		 * The games view's typeface stands for all six stat views, which are only reset when it
		 * differs. For example, a recycled highlighted row reused for another team is switched
		 * back to regular, while consecutive regular rows skip the calls.
		 */
		private void setNumberBold(ViewHolder holder, boolean isBarca){
			Typeface tf = isBarca?tfSemibold:tfRegular;
			
			if (!holder.games.getTypeface().equals(tf)){
				holder.games.setTypeface(tf);
				holder.won.setTypeface(tf);
				holder.ties.setTypeface(tf);
				holder.lost.setTypeface(tf);
				holder.goalsFor.setTypeface(tf);
				holder.goalsAgainst.setTypeface(tf);
			}

		}
		
		private int getBgColorByPosition(int classifPosition){
			// Every position maps to white here, so the tile colour does not vary in this table.
			return android.R.color.white;
		}

		/**
		 * Caches the row's views so recycled rows skip repeated findViewById lookups.
		 */
		private class ViewHolder{
			LinearLayout layout;
			TextView tile, position, team, games, won, ties, lost, goalsFor, goalsAgainst, points;
		}
	
	}

}
