/*
 * Shows a league standings table as a list with a header row by filling DataListFCBFragment's
 * hooks for competition 4. Rows are requested from get_classification.php for the current season,
 * or read from the shared local Classification table filtered by competitionId and sorted by
 * position. Before a new list is stored, this competition's stored rows are deleted, and rows
 * passed to manageData are stamped with competitionId so the filtered read finds them. The inner
 * adapter draws the inherited dataList, highlighting Barcelona rows and colouring each position
 * tile by ranking band.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.football;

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

public class ClassificationFootballLeagueFragment extends DataListFCBFragment<Classification> implements ClassificationPageAdapter.IClassification {
	/**
	 * This id is used for the request, the DB query, the delete and the stamp. It keeps these rows
	 * apart from other competitions that share the same table.
	 */
	private int competitionId = 4;
	/**
	 * These are inclusive position bands read by getBgColorByPosition. Positions between bands,
	 * such as 7 to 17, get a white tile.
	 */
	private static final int CHAMPIONS_POS_INI = 1;
	private static final int CHAMPIONS_POS_END = 4;
	private static final int EURO_LEAGUE_POS_INI = 5;
	private static final int EURO_LEAGUE_POS_END = 6;
	private static final int DESCENT_POS_INI = 18;
	private static final int DESCENT_POS_END = 20;
	private View header;

	private String SCREEN_NAME = "/classificacio/futbol/lliga";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The header is inflated before the superclass builds the view so that configureListView
		// has a header to add. Because it is inflated with a null parent, the root's XML layout
		// parameters are not applied.
		header = inflater.inflate(R.layout.classification_header, null);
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
		// The header is added before the inherited list setup, because on older Android versions a
		// ListView rejects header views once an adapter is set.
		listView.addHeaderView(header);
		super.configureListView();
	}


	@Override
	public void refresh() {
		// Only records an analytics screen visit; it does not reload the standings.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME);
	}


	@Override
	protected BaseAdapter createListAdapter() {
		// The resource id 0 is never used, because getView inflates its own row layout.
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
		// The anonymous TypeToken subclass keeps List<Classification> available at runtime, so the
		// handler can parse the array stored under the "data" key.
		FCBResponseHandlerListByObject<Classification> responseHandler = new FCBResponseHandlerListByObject<Classification>(
				new TypeToken<List<Classification>>(){}.getType(), "data");

		return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), competitionId ,responseHandler);
	}

	@Override
	protected List<Classification> getDataFromDB() throws SQLException {
		QueryBuilder<Classification, Integer> qb = getDao().queryBuilder();
		qb.where().eq("competitionId", competitionId);
		qb.orderBy("position", true);
		return qb.query();
	}


	@Override
	protected void manageDataList(List<Classification> newDataList, DataLoadProccessing.FinishDataHandler handler) {
		// Old rows for this competition are cleared so that teams missing from the new response
		// are not left behind. A failed delete is ignored, and the new list is still handed on.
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
		// The id is stamped here because getDataFromDB and the delete both filter on
		// competitionId, whatever value the parsed row carried.
		data.setCompetitionId(competitionId);
		super.manageData(data);
	}

	/**
	 * The adapter holds no strings of its own; getCount and getView both read the fragment's
	 * dataList.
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
			// On first use a row is inflated and its child views are cached in the tag. Recycled
			// rows reuse that holder instead of calling findViewById again.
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
			// A null entry still counts in getCount but is hidden. VISIBLE is reset for non-null
			// rows because a recycled view may have been hidden earlier.
			if (classif != null) {
				convertView.setVisibility(View.VISIBLE);

				int classifPos = classif.getPosition();
				// Any name containing "Barcelona" gets the highlight colour and semibold numbers.
				// Other rows alternate by list index, not league position; for example, index 0
				// uses the pair colour and index 1 the odd colour. Both branches restyle the row
				// because a recycled view keeps the previous row's look.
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
		 * Only the six match and goal columns change font; position, team and points keep theirs.
		 * The games column's current typeface decides whether anything needs setting, so all six
		 * are kept in step.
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


		/**
		 * For example, position 3 gives the champions colour, 6 the euroleague colour and 19 the
		 * descent colour, while 7 or 21 get plain white.
		 */
		private int getBgColorByPosition(int classifPosition) {
			int result;
			if (classifPosition >= CHAMPIONS_POS_INI && classifPosition <= CHAMPIONS_POS_END) {
				result = R.color.classification_tile_champions;
			} else if (classifPosition >= EURO_LEAGUE_POS_INI && classifPosition <= EURO_LEAGUE_POS_END) {
				result = R.color.classification_tile_euroleague;
			} else if (classifPosition >= DESCENT_POS_INI && classifPosition <= DESCENT_POS_END) {
				result = R.color.classification_tile_descent;
			} else {
				result = android.R.color.white;
			}

			return result;
		}
	}
}
