/*
 * Shows a league table for the competition id and stage given to the constructor, inside a
 * ListView with a header row. drawData runs a DataLoadProccessing job whose IDataProcess builds
 * the service request and replaces this competition's stored rows with a downloaded list. It also
 * reads rows back by competition in position order and, on each delivered list, swaps classifData
 * and notifies the adapter. The adapter renders classifData and colours each row's position tile
 * by the inclusive rank ranges declared as constants.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerListByObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ClassificationLeagueViewFragment extends ClassificationView{
	
	/**
	 * Inclusive rank ranges for tile colours: 1–4, 5–6 and 18–20. Ranks outside them, such as 7–17
	 * or above 20, get white.
	 */
	private static final int CHAMPIONS_POS_INI = 1;
	private static final int CHAMPIONS_POS_END = 4;
	private static final int EURO_LEAGUE_POS_INI = 5;
	private static final int EURO_LEAGUE_POS_END = 6;
	private static final int DESCENT_POS_INI = 18;
	private static final int DESCENT_POS_END = 20;
	
	
	private ClassifListAdapter adapter;
	private ListView leagueListView;
	private View header;
	/**
	 * Replaced as a whole by each loaded list rather than added to.
	 */
	private List<Classification> classifData;
	
	
	/**
	 * Leaves classifData null; getCount returns 0 for that until a load delivers data.
	 */
	public ClassificationLeagueViewFragment() {
	}
	
	/**
	 * Starts with an empty list so the adapter shows no rows before data arrives.
	 */
	public ClassificationLeagueViewFragment(Context context, int competitionId, int stage) {
		super(context, competitionId, stage);
		this.classifData = new ArrayList<Classification>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//Legend
		header = inflater.inflate(R.layout.classification_header, null);
		
		// Any earlier view is detached from its parent before a new one is inflated, so the old
		// view is not left inside the previous container.
		if (view != null) {
	        ViewGroup parent = (ViewGroup) view.getParent();
	        if (parent != null)
	            parent.removeView(view);
	    }
	    // If inflation throws InflateException, the previous view is returned unchanged; on first
	    // creation that can be null.
	    try {
	    	view = inflater.inflate(R.layout.fragment_classification_league, container, false);
	    	// Runs only after a successful inflate, so each new view gets a fresh adapter and list
	    	// setup.
	    	recoverComponents(inflater, view);
	    } catch (InflateException e) {
	        /* keep the current view and return it as it is */
	    }
		
	    return view;
	}
	
	
	private void recoverComponents(LayoutInflater inflater, View view) {
		// Building the adapter reads fonts through getActivity and casts context to
		// FragmentActivity, so the fragment must be attached and context must be an activity.
		adapter = new ClassifListAdapter(context, 0);

		leagueListView =  (ListView)view.findViewById(R.id.classif_league_listview);
		// The header is added before setAdapter; older ListView versions throw if addHeaderView
		// comes after setAdapter. Adapter positions then exclude the header.
		leagueListView.addHeaderView(header);
		
		leagueListView.setAdapter(adapter);
	
	}
	
	
	@Override
	protected void drawData() {
		new DataLoadProccessing<Classification>(context, new IDataProcess<Classification>() {
			
			@Override
			public FCBRequestObject<Classification> getRequestObject() {
				Type listType = new TypeToken<List<Classification>>(){}.getType();
				FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(listType, "data");
				// Requests the current season's table for this competitionId. The TypeToken keeps
				// the List<Classification> type for parsing under the "data" key.
				return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId, responseHandler);
			}
			
			@Override
			public ILoaderHandler<Classification> getLoadHandler() {
				return new ILoaderHandler<Classification>() {
					
					@Override
					public void onGetNewData(List<Classification> dataList,
							boolean isLastOne) {
						
						// isLastOne is not checked, so whichever list arrives last is the one
						// displayed.
						classifData = dataList;
						//Display data
						adapter.notifyDataSetChanged();
					}
				};
			}
			
			@Override
			public void manageDataOnDB(final List<Classification> listData,
					final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
				// Any exception from the delete or the batch is swallowed, and onFinish is then
				// not reached. A null list skips all database work and also does not call
				// onFinish.
				try{
					if (listData != null){
						
						final Dao<Classification, Integer> dao = getDatabaseHelper().getClassificationDao();
						
						//Borrar datos antiguos
						DeleteBuilder<Classification, Integer> deleteBuilder = dao.deleteBuilder();
						// Old rows for this competition are removed first, so the stored table
						// holds only the new list.
						deleteBuilder.where().eq("competitionId", competitionId);
						deleteBuilder.delete();
						
						// The writes run as one batch. Each row is stamped with competitionId so
						// getDataFromDB finds it, createOrUpdate replaces a row with the same id,
						// and onFinish is called only after every row is written.
						dao.callBatchTasks(new Callable<Void>() {
						    public Void call() throws Exception {
						    	for (Classification data : listData) {
						    		data.setCompetitionId(competitionId);
						    		dao.createOrUpdate(data);
								}
						    	
						    	handlerOnFinish.onFinish();
						    	return null;
						    }
						});
					}
					
				}catch (Exception e) {
					//Se ignora
				}
				
			}
			@Override
			public List<Classification> getDataFromDatabase() throws SQLException {
				// Delegates to the protected getDataFromDB, so a subclass can change the query
				// used for cached data.
				return getDataFromDB();
			}
		}).execute();
	}
	
	
	/**
	 * Returns only rows of this competitionId in ascending position order, e.g. 1, 2, 3; an empty
	 * table gives an empty list.
	 */
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> qb = getDatabaseHelper().getClassificationDao().queryBuilder();
		qb.where().eq("competitionId", competitionId);
		qb.orderBy("position", true);
		List<Classification> dataFromDB = qb.query();
		
		return dataFromDB;
	}
	
	/**
	 * Renders classifData instead of the ArrayAdapter's own storage; the 0 resource id passed in
	 * is unused.
	 */
	private class ClassifListAdapter extends ArrayAdapter<String>{
				
		Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
		
		private LayoutInflater inflater = ((FragmentActivity)context).getLayoutInflater();
		
		public ClassifListAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
		
		public int getCount() {
			// Treats a null classifData, left by the no-argument constructor, as zero rows.
			return classifData == null?0:classifData.size();
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {	
			ViewHolder holder;
			// A row is inflated and its views cached only when there is nothing to recycle. Reused
			// rows take their holder from the tag, so every field below is reset on each call.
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
			
			
			Classification classif = classifData.get(position);
			// A null entry hides the row instead of showing a recycled row's old content.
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
		
		private void setNumberBold(ViewHolder holder, boolean isBarca){
			Typeface tf = isBarca?tfSemibold:tfRegular;

			// Only the games view's typeface is compared, and the six stat views are switched
			// together when it differs.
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
			// Each range check is inclusive. For example, 3 gives the champions tile, 6 the
			// euroleague tile, 18 the descent tile, and 10 falls through to white.
			if (classifPosition >= CHAMPIONS_POS_INI && classifPosition <= CHAMPIONS_POS_END){
				return R.color.classification_tile_champions;
			}else if (classifPosition >= EURO_LEAGUE_POS_INI && classifPosition <= EURO_LEAGUE_POS_END){
				return R.color.classification_tile_euroleague;
			}else if (classifPosition >= DESCENT_POS_INI && classifPosition <= DESCENT_POS_END){
				return R.color.classification_tile_descent;
			}else{
				return android.R.color.white;
			}
		}
		
		private class ViewHolder{
			LinearLayout layout;
			TextView tile, position, team, games, won, ties, lost, goalsFor, goalsAgainst, points;
		}
	
	}
}
