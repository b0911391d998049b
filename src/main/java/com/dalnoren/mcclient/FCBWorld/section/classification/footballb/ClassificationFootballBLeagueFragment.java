/*
 * Shows a league standings table for competition 10. It reuses the first-team layout, header row,
 * service path and shared Classification table, but hides the colour legend and gives every tile a
 * plain background. These overrides feed DataListFCBFragment: the request asks
 * get_classification.php for the current season, the DB read filters by competitionId in position
 * order, and a new list replaces this competition's stored rows. Rows passed to manageData are
 * stamped with the id. The inner adapter renders the inherited dataList and highlights rows whose
 * team name contains "Barcelona".
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.footballb;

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

import java.sql.SQLException;
import java.util.List;

public class ClassificationFootballBLeagueFragment extends DataListFCBFragment<Classification> implements ClassificationPageAdapter.IClassification {
	/**
	 * This id keys the request, query, delete and stamp, which keeps these rows separate from
	 * competition 4's rows in the same table.
	 */
	private int competitionId = 10;
	private View header;

	private String SCREEN_NAME = "/classificacio/barca-b/lliga";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The header must exist before configureListView adds it. It is inflated without a parent,
		// so its XML root layout parameters are dropped.
		header = inflater.inflate(R.layout.classification_header, null);
		
		// The legend lives in the shared layout, so it is hidden on the root the superclass
		// returns rather than in XML.
		View root = super.onCreateView(inflater, container, savedInstanceState);
		
		root.findViewById(R.id.classif_legend).setVisibility(View.GONE); //There is no need to display the tile legend in barca B
		
		return root;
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
		// The header goes in first and the inherited setup runs after, since older ListView
		// versions refuse headers once an adapter is attached.
		listView.addHeaderView(header);
		super.configureListView();
	}


	@Override
	public void refresh() {
		// Records the analytics visit only; no data is reloaded here.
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
	protected String getServicePath() {
		return "get_classification.php";
	}


	@Override
	protected FCBRequestObject<Classification> getRequestObject() {
		// The TypeToken keeps the generic list type at runtime, and the entries come from the
		// "data" key of the response.
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(
				new TypeToken<List<Classification>>(){}.getType(), "data");

		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId ,responseHandler);
	}

	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> qb = getDao().queryBuilder();
		// Returns only this competition's rows, lowest position first.
		qb.where().eq("competitionId", competitionId);
		qb.orderBy("position", true);
		return qb.query();
	}


	@Override
	protected void manageDataList(List<Classification> newDataList, DataLoadProccessing.FinishDataHandler handler) {
		// Deleting first stops teams that are absent from the new response from surviving. A
		// SQLException from the delete is swallowed, and saving continues.
		try {
			DeleteBuilder<Classification, Integer> deleteBuilder = getDao().deleteBuilder();
			deleteBuilder.where().eq("competitionId", competitionId);
			deleteBuilder.delete();
		} catch (SQLException e) {
		}
		super.manageDataList(newDataList, handler);
	}

	@Override
	protected void manageData(Classification data) throws SQLException {
		// The stored id comes from this fragment, so reads and deletes keyed on competitionId
		// match every row saved here.
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}

	/**
	 * The adapter is backed by the outer dataList, not by ArrayAdapter's own storage.
	 */
	private class ClassifListAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;
		Typeface	tfSemibold;
		Typeface	tfRegular;

		public ClassifListAdapter(Context context, int resource) {
			super(context, resource);
			inflater = getActivity().getLayoutInflater();
			tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
			tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
		}

		@Override
		public int getCount() {
			return dataList.size();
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


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Child views are inflated and cached once per row object; later calls take the holder
			// from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.classification_row, parent, false);
				holder = new ViewHolder();

				holder.layout = (LinearLayout) convertView
						.findViewById(R.id.classif_row);

				holder.tile = (TextView) convertView
						.findViewById(R.id.classif_tile);

				holder.position = (TextView) convertView
						.findViewById(R.id.classif_position);

				holder.team = (TextView) convertView
						.findViewById(R.id.classif_team);

				holder.games = (TextView) convertView
						.findViewById(R.id.classif_games_played);

				holder.won = (TextView) convertView
						.findViewById(R.id.classif_games_won);

				holder.ties = (TextView) convertView
						.findViewById(R.id.classif_games_tie);

				holder.lost = (TextView) convertView
						.findViewById(R.id.classif_games_lost);

				holder.goalsFor = (TextView) convertView
						.findViewById(R.id.classif_goals_for);

				holder.goalsAgainst = (TextView) convertView
						.findViewById(R.id.classif_goals_against);

				holder.points = (TextView) convertView
						.findViewById(R.id.classif_points);

				convertView.setTag(holder);

			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			Classification classif = dataList.get(position);
			// Null entries collapse to GONE yet still occupy a slot in getCount. Non-null rows
			// restore VISIBLE in case the recycled view was hidden.
			if (classif != null) {
				convertView.setVisibility(View.VISIBLE);

				int classifPos = classif.getPosition();
				// Rows whose name contains "Barcelona" are highlighted with semibold numbers.
				// Other rows alternate colours by list index, with index 0 using the pair colour
				// and index 1 the odd colour. Each branch resets the styling, since recycled rows
				// keep the last one.
				if(classif.getName().contains("Barcelona")) {
					holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
					setNumberBold(holder, true);
				} else {
					holder.layout.setBackgroundColor(getResources().getColor(
							position % 2 == 0 ? R.color.classification_pair_row : R.color.classification_odd_row));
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
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}


		/**
		 * Switches only the games, won, ties, lost and goal columns between semibold and regular.
		 * It skips the calls when the games column already has the wanted face.
		 */
		private void setNumberBold(ViewHolder holder, boolean toBold) {
			Typeface tf=null;
			if(toBold) {
				tf=tfSemibold;
			} else {
				tf=tfRegular;
			}
			if(!tf.equals(holder.games.getTypeface())) {
				holder.games.setTypeface(tf);
				holder.won.setTypeface(tf);
				holder.ties.setTypeface(tf);
				holder.lost.setTypeface(tf);
				holder.goalsFor.setTypeface(tf);
				holder.goalsAgainst.setTypeface(tf);
			}
		}


		private int getBgColorByPosition(int classifPosition) {
			// Every position gets the same plain tile
			int result;
			result = android.R.color.white;

			return result;
		}
	}
}
