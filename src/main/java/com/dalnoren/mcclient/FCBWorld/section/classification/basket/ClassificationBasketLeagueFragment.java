/*
 * Shows one league standings table backed by a remote service and a local ORM table. Data is
 * requested for the current season and a fixed competition id. Before the superclass stores the
 * new list, the competition's stored rows are deleted, and each new row is stamped with that id.
 * Database reads filter by the same id and order by position. A static header view sits above the
 * list, and the adapter renders each entry of the inherited dataList as a standings row, hiding
 * null entries and highlighting one team's row.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.basket;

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
import com.j256.ormlite.stmt.Where;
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

/**
 * Shows information of Spanish League basketball competition
 */
public class ClassificationBasketLeagueFragment extends DataListFCBFragment<Classification> implements ClassificationPageAdapter.IClassification{	
	
	/**
	 * One key shared by the service request, row stamping, database reads and deletes. Changing it
	 * moves all four to another competition together.
	 */
	private int competitionId = 41;
	private View header;
	
	private String SCREEN_NAME = "/classificacio/basquet/lliga";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated before super.onCreateView so the field is already set whenever
		// configureListView adds it. Otherwise addHeaderView would receive null.
		header = inflater.inflate(R.layout.classification_basket_header, null);
		
		View v = super.onCreateView(inflater, container, savedInstanceState);
		
		// The layout's legend is hidden for this table.
		v.findViewById(R.id.classif_legend).setVisibility(View.GONE);
		
		return v;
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
		// On Android versions before 4.4, ListView accepts header views only before an adapter is
		// set, so the header is added before the superclass setup.
		listView.addHeaderView(header);
		super.configureListView();
	}
	
	@Override
	public void refresh() {
		// Only records an analytics screen visit; no data is reloaded here.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME);
	}
	
	@Override
	protected BaseAdapter createListAdapter() {
		return new ClassifBasketListAdapter(getActivity(), 0);
	}

	@Override
	protected Dao<Classification, Integer> getDao() throws SQLException {
		return getDatabaseHelper().getClassificationDao();
	}

	@Override
	protected FCBRequestObject<Classification> getRequestObject() {
		// The anonymous TypeToken subclass keeps the generic List<Classification> type, which
		// erasure would otherwise lose, so Gson can build typed elements. The handler reads the
		// list from the response's "data" key.
		Type listType = new TypeToken<List<Classification>>() {}.getType();
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(listType, "data");
		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId, responseHandler);
	}
	
	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> queryBuilder = getDao().queryBuilder();
		Where<Classification, Integer> where = queryBuilder.where();
		where.eq("competitionId", competitionId);
		// Ascending position gives table order, with position 1 first.
		queryBuilder.orderBy("position", true);
		
		return queryBuilder.query();
	}
	
	@Override
	protected void manageDataList(List<Classification> newDataList, DataLoadProccessing.FinishDataHandler handler) {
		
		//Delete previous data
		try {
			// Only this competition's rows are removed, so other competitions' rows in the same
			// table stay. If the delete throws SQLException, nothing is done and the new list is
			// still passed on.
			DeleteBuilder<Classification, Integer> deleteBuilder = getDao().deleteBuilder();
			Where<Classification, Integer> where = deleteBuilder.where();
			where.eq("competitionId", competitionId);
			deleteBuilder.delete();
			
		}  catch (SQLException e) {}
		
		super.manageDataList(newDataList, handler);
	}
	
	@Override
	protected void manageData(Classification data) throws SQLException {
		//Add the competition id
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}

	/**
	 * Adapter of list
	 */
	public class ClassifBasketListAdapter extends ArrayAdapter<String> {
		
		/**
		 * Both typefaces are loaded from assets once per adapter instance and reused for every
		 * row.
		 */
		Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
		private LayoutInflater inflater;
		
		public ClassifBasketListAdapter(Context context, int resource) {
			// The ArrayAdapter's own list stays empty. The count and the row content come from the
			// fragment's dataList through the overrides below.
			super(context, resource);
			
			inflater = getActivity().getLayoutInflater();
		}
		
		@Override
		public int getCount() {
			// The count follows whatever list the fragment currently holds, including any null
			// entries, which render as hidden rows.
			return dataList.size();
		}
		
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			if (convertView == null) {
				// Every row uses this one layout, so any recycled view's tagged holder matches.
				// Passing parent with false applies the list's layout params without attaching the
				// view.
				convertView = inflater.inflate(R.layout.classification_basket_row, parent, false);
				
				holder = new ViewHolder();
				holder.layout = (LinearLayout)convertView.findViewById(R.id.classif_row);
				holder.position = (TextView)convertView.findViewById(R.id.classif_position);
				holder.team = (TextView)convertView.findViewById(R.id.classif_team);
				holder.games = (TextView)convertView.findViewById(R.id.classif_games_played);
				holder.won = (TextView)convertView.findViewById(R.id.classif_games_won);
				holder.lost = (TextView)convertView.findViewById(R.id.classif_games_lost);
				holder.goalsFor = (TextView)convertView.findViewById(R.id.classif_goals_for);
				holder.goalsAgainst = (TextView)convertView.findViewById(R.id.classif_goals_against);
				
				convertView.setTag(holder);
		    } else {
		    	holder = (ViewHolder)convertView.getTag();
		    }
			
			Classification classificationData = dataList.get(position);
			
			if(classificationData != null) {
				convertView.setVisibility(View.VISIBLE);
				
				//Standard row
	    		String classifPos = String.valueOf(classificationData.getPosition());
	    		
	    		// getName must be non-null here, or contains throws.
	    		if(classificationData.getName().contains("Barcelona")) {
	    			holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
	    			
	    			//Apply bold style to the number columns
	    			setNumberBold(holder, true);
				} else {
					// For example, positions 0 and 2 get the pair color, and positions 1 and 3 get
					// the odd color.
					holder.layout.setBackgroundColor(getResources().getColor(position % 2 == 0 ? R.color.classification_pair_row : R.color.classification_odd_row));
					
					//Apply regular style to the number columns
					setNumberBold(holder, false);
				}
	    		
	    		holder.position.setText(classifPos);
				holder.team.setText(classificationData.getName());
				holder.games.setText(String.valueOf(classificationData.getGames()));
				holder.won.setText(String.valueOf(classificationData.getWins()));
				holder.lost.setText(String.valueOf(classificationData.getDefeats()));
				holder.goalsFor.setText(String.valueOf(classificationData.getGoalsScored()));
				holder.goalsAgainst.setText(String.valueOf(classificationData.getGoalsAgaints()));
			} else {
				convertView.setVisibility(View.GONE);
			}
			
			return convertView;
	    }
		
		private int getBgColorByPosition(int position) {
			
			return android.R.color.white;
		}
		
		private void setNumberBold(ViewHolder holder, boolean bold) {
			Typeface tf = bold ? tfSemibold : tfRegular;
			
			// Only the games column's typeface is checked. The five number columns are always
			// switched together, so a match there lets all five calls be skipped. The team name is
			// left unchanged.
			if(!holder.games.getTypeface().equals(tf)) {
				holder.games.setTypeface(tf);
				holder.won.setTypeface(tf);
				holder.lost.setTypeface(tf);
				holder.goalsFor.setTypeface(tf);
				holder.goalsAgainst.setTypeface(tf);
			}
		}
		
		//Used for better performance
	    private class ViewHolder {
	    	LinearLayout layout;
	    	TextView position;
	    	TextView team;
	    	TextView games;
	    	TextView won;
	    	TextView lost;
	    	TextView goalsFor;
	    	TextView goalsAgainst;
	    }
	}
	

	@Override
	protected String getServicePath() {
		// The service endpoint name handed to the base class.
		return "get_classification.php";
	}
}
