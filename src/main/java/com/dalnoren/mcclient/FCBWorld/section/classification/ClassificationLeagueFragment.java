/*
 * Shows the league standings table for competition 4 by filling in the hooks that
 * DataListFCBFragment calls: layout ids, the DAO, the remote request and the local query. When a
 * fresh list arrives, every stored row for this competition is deleted first. Each incoming row is
 * then stamped with the competition id before the base class handles it, so the delete and the
 * ordered query both select the same set. The inner adapter draws each row from the inherited
 * dataList. It highlights Barcelona, alternates row colours and tints a tile by table zone.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification;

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
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;

import java.sql.SQLException;
import java.util.List;

public class ClassificationLeagueFragment extends DataListFCBFragment<Classification> implements ClassificationPageAdapter.IClassification {

	/**
	 * Inclusive standings ranges that getBgColorByPosition checks in the order champions, euro
	 * league, then descent; any position outside all three gets a white tile.
	 */
	private static final int EURO_LEAGUE_POS_INI = 5;
	private static final int EURO_LEAGUE_POS_END = 6;
	private static final int DESCENT_POS_INI = 18;
	private static final int DESCENT_POS_END = 20;
	private static final int CHAMPIONS_POS_INI = 1;
	private static final int CHAMPIONS_POS_END = 4;
	
	/**
	 * Competition key used in the service request, the local query filter, the pre-insert delete
	 * and the id stamped on each incoming row; these four must agree.
	 */
	private int competitionId = 4;
	private String SCREEN_NAME = "/classificacio/futbol/lliga";
	/**
	 * List header holding the column titles; it is inflated in onCreateView and attached in
	 * configureListView.
	 */
	private View header;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated before delegating so the header already exists when configureListView adds it
		// to the list view.
		header =  inflater.inflate(R.layout.classification_header, null);
		return super.onCreateView(inflater, container, savedInstanceState);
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
		// Added before the base configuration runs, which on older ListView versions must happen
		// before an adapter is set.
		listView.addHeaderView(header);
		
		super.configureListView();
	}
	
	/**
	 * Called through IClassification when this page is shown; it only logs the screen visit and
	 * does not reload data.
	 */
	@Override
	public void refresh() {		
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
		// The handler is given the runtime type of List<Classification> and the key "data". An
		// anonymous TypeToken subclass is needed because generic types are erased at runtime.
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<>(new TypeToken<List<Classification>>(){}.getType(), "data");
		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId, responseHandler);
	}
	
	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> qb = getDao().queryBuilder();
		// Only this competition's rows, sorted by ascending table position, so list index 0 is the
		// leader.
		qb.where().eq("competitionId", competitionId);
		qb.orderBy("position", true);
		return qb.query();
	}
	
	@Override
	protected void manageDataList(List<Classification> newDataList, DataLoadProccessing.FinishDataHandler handler) {
		try {
			// Clears this competition's old standings so that teams missing from the new list do
			// not stay in the table. A failure here is swallowed, and the new list is still passed
			// on.
			DeleteBuilder<Classification, Integer> deleteBuilder = getDao().deleteBuilder();	
			deleteBuilder.where().eq("competitionId", competitionId);
			deleteBuilder.delete();
		} catch (SQLException e) {}
		super.manageDataList(newDataList, handler);
	}
	
	@Override
	protected void manageData(Classification data) throws SQLException {
		// Incoming rows are tagged here because the query and the delete above both filter on this
		// column.
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}
	
	@Override
	protected String getServicePath() {
		return "get_classification.php";
	}
	
	/**
	 * Built with resource 0 and no items. getCount and getView read the fragment's dataList
	 * directly, so ArrayAdapter's own storage stays unused.
	 */
	private class ClassifListAdapter extends ArrayAdapter<String> {
		/**
		 * Both fonts are loaded once per adapter, so setNumberBold can compare the same Typeface
		 * instances.
		 */
		Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Titillium/Titillium-Semibold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Titillium/Titillium-Regular.otf");
		private LayoutInflater inflater = getActivity().getLayoutInflater();
		
		public ClassifListAdapter(Context context, int resource) {
			super(context, resource);			
		}		
		
		@Override
		public int getCount() {
			return dataList.size();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;		
			// Standard view recycling: a new row is inflated and its views are cached in a
			// ViewHolder tag, and a recycled row reuses that tag.
			if (convertView == null) {      
	            convertView = inflater.inflate(R.layout.classification_row, parent, false);
	            holder = new ViewHolder();
	            holder.layout = (LinearLayout)convertView.findViewById(R.id.classif_row);
	            holder.tile = (TextView)convertView.findViewById(R.id.classif_tile);
	            holder.position = (TextView)convertView.findViewById(R.id.classif_position);
	            holder.team = (TextView)convertView.findViewById(R.id.classif_team);
	            holder.games = (TextView)convertView.findViewById(R.id.classif_games_played);
	            holder.won = (TextView)convertView.findViewById(R.id.classif_games_won);
	            holder.ties = (TextView)convertView.findViewById(R.id.classif_games_tie);
	            holder.lost = (TextView)convertView.findViewById(R.id.classif_games_lost);
	            holder.goalsFor = (TextView)convertView.findViewById(R.id.classif_goals_for);
	            holder.goalsAgainst = (TextView)convertView.findViewById(R.id.classif_goals_against);
	            holder.points = (TextView)convertView.findViewById(R.id.classif_points);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder)convertView.getTag();
	        }			

			Classification classif = dataList.get(position);
			// A null entry hides its recycled row with GONE. Visibility is reset to VISIBLE for
			// real entries because the row may have been hidden before.
			if(classif != null) {	

				convertView.setVisibility(View.VISIBLE);
				int classifPos = classif.getPosition();
				
				//Highlight Barcelona team row
				if (classif.getName().contains("Barcelona")) {
					holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
					//Set numbers bold
					setNumberBold(holder, true);
				} else {
					//Set row color
					holder.layout.setBackgroundColor(getResources().getColor((position % 2 == 0) ? R.color.classification_pair_row : R.color.classification_odd_row));
					//Set numbers normal
					setNumberBold(holder, false);
				}

				holder.position.setText(String.valueOf(classifPos));
				// The tile colour comes from the table position. For example, 3 gives the
				// champions colour, 6 euroleague, 19 descent and 10 white.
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
				convertView.setVisibility(View.GONE);
			}
			
			return convertView;
		}
		
		/**
		 * Only the six match and goal columns change font; the position and points keep their
		 * layout font. The games column is checked first so that the fonts are only reset when the
		 * wanted font differs.
		 */
		private void setNumberBold(ViewHolder holder, boolean isBarca) {
			Typeface tf = isBarca ? tfSemibold : tfRegular;
			if (!holder.games.getTypeface().equals(tf)) {
				holder.games.setTypeface(tf);
				holder.won.setTypeface(tf);
				holder.ties.setTypeface(tf);
				holder.lost.setTypeface(tf);
				holder.goalsFor.setTypeface(tf);
				holder.goalsAgainst.setTypeface(tf);
			}
		}
		
		private int getBgColorByPosition(int classifPosition) {
			if (classifPosition >= CHAMPIONS_POS_INI && classifPosition <= CHAMPIONS_POS_END) { //champions league
				return R.color.classification_tile_champions;
			} else if (classifPosition >= EURO_LEAGUE_POS_INI && classifPosition <= EURO_LEAGUE_POS_END) { //euro league
				return R.color.classification_tile_euroleague;
			} else if (classifPosition >= DESCENT_POS_INI && classifPosition <= DESCENT_POS_END) { //descent
				return R.color.classification_tile_descent;
			}
			return android.R.color.white;
		}
		
		/**
		 * Cached child views of one row, stored as the row's tag so that findViewById runs only
		 * when the row is inflated.
		 */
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
	}
}
