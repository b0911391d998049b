/*
 * Shows one competition's matches for a team, one stage at a time, with previous and next arrows
 * stepping through a stage list that the subclass supplies. Subclasses provide the stages, the
 * competition id and the screen name, and configureStages runs at the start of onCreateView so the
 * list is filled before any drawing. The first refresh after a view is created requests the team's
 * games for the current season through DataLoadProccessing and merges them into the local Match
 * and Competition tables. It then selects a stage from the stored matches and redraws. Later
 * refreshes only redraw from the database. Each redraw queries the selected stage's matches,
 * joined to the competition and ordered by date, and hands them to the inner list adapter that
 * binds the rows.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Competition;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerListByObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.classification.ClassificationPageAdapter;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class ClassificationQualifyingViewFragment extends FCBFragment implements ClassificationPageAdapter.IClassification {

	private ListView coupListView;
	private QualifyingListAdapter adapter;
	protected int teamId;
	/**
	 * Reset to false in every onCreateView, so the first refresh after a new view triggers a
	 * network load rather than only a redraw.
	 */
	private boolean loaded;

	private DisplayImageOptions imageOptions;

	private TextView currentStage;

	private ImageView nextStageImg;

	private ImageView prevStageImg;

	private View matchesContainer;

	private View nodataView;

	/**
	 * Filled by configureStages and read by index. repopulate needs at least one entry, because it
	 * reads the entry at currentPosition.
	 */
	protected List<Stage> stages;

	/**
	 * An index into stages, not a stage number.
	 */
	private int currentPosition;

	/**
	 * Held per instance, so each fragment keeps its own view; onCreateView detaches the old one from
	 * its parent before inflating a new one.
	 */
	private View view;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		// configureStages must run before anything reads stages; refresh, repopulate and
		// calculateMatches all depend on it.
		loaded = false;
		configureStages();

		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();

			if (parent != null) {
				parent.removeView(view);
			}
		}

		// If inflation throws, recoverComponents is skipped and the field keeps its earlier value,
		// which may be null or the view just detached above.
		try {
			view = inflater.inflate(R.layout.fragment_classification_coup, container, false);
			recoverComponents(view);
		} catch (InflateException e) {
		}

		return view;
	}

	/**
	 * Reads the first match of this competition, ordered ascending by the stage column, and parses
	 * its stage. It then selects the index in stages with that number. For example, with stages
	 * numbered 1, 2 and 3 and a first match at stage "2", currentPosition becomes 1.
	 */
	private void setCurrentStage() {
		try {
			int stageNumber = 0;
			QueryBuilder<Competition, Integer> compBuilder = getDatabaseHelper().getCompetitionDao().queryBuilder();
			compBuilder.where().eq("competitionId", getCompetitionId());
			QueryBuilder<Match, Integer> builder = getDatabaseHelper().getMatchDao().queryBuilder();
			builder.join(compBuilder);
			builder.orderBy("stage", true);
			Match match = builder.queryForFirst();
			// Starts at the first stage, so having no stored match, or a stage number absent from
			// the list, falls back to index 0.
			currentPosition = 0;
			if (match != null) {
				String stageStr = match.getStage();
				// With an empty stage, stageNumber stays 0, so only a Stage numbered 0 could be selected.
				if (stageStr == null || stageStr.isEmpty()) {
					// this is odd... stage should be there
				} else {
					stageNumber = Integer.parseInt(match.getStage());
				}
				// The loop does not stop at the first hit, so if two entries share a number, the
				// later index wins.
				for (int i = 0; i < stages.size(); i++) {
					Stage stg = stages.get(i);
					if (stg.stage == stageNumber) {
						currentPosition = i;
					}
				}
			}
		} catch (SQLException e) {
			Log.e("FCB", "Error al obtener el stage actual de la copa del rey");
		}
	}

	/**
	 * Records a screen visit on every call, including plain redraws.
	 */
	@Override
	public void refresh() {
		MyApplication.setAnalyticsScreenVisit(getScreenName());
		if (!loaded) {
			loaded = true;
			calculateMatches();
		} else {
			repopulate();
		}
	}

	protected void recoverComponents(View view) {
		imageOptions = FCBUtils.createMatchImageOptions();
		matchesContainer = view.findViewById(R.id.coup_matches_layout);

		// The resource id is 0 because getView inflates its own row layout.
		adapter = new QualifyingListAdapter(getActivity(), 0);

		coupListView = (ListView) view.findViewById(R.id.matches_listview);
		coupListView.setAdapter(adapter);

		nodataView = view.findViewById(R.id.classif_coup_nodata);

		recoverNavComponents(view);

	}

	private void recoverNavComponents(View view) {
		View navigationLayout = view.findViewById(R.id.classif_navigation);
		currentStage = (TextView) navigationLayout.findViewById(R.id.classif_present_stage);

		prevStageImg = (ImageView) navigationLayout.findViewById(R.id.classif_prevImg);
		prevStageImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				prev();

			}
		});

		nextStageImg = (ImageView) navigationLayout.findViewById(R.id.classif_nextImg);
		nextStageImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				next();

			}
		});
	}

	/**
	 * next and prev do no bounds check; repopulate hides each arrow at its end of the list, which
	 * keeps the index in range.
	 */
	private void next() {
		currentPosition++;
		repopulate();
	}

	private void prev() {
		currentPosition--;
		repopulate();
	}

	protected void repopulate() {
		// For example, with 3 stages, position 2 hides next and position 0 hides prev; with a
		// single stage, both arrows are hidden.
		nextStageImg.setVisibility((currentPosition + 1 == stages.size()) ? View.GONE : View.VISIBLE);
		prevStageImg.setVisibility((currentPosition == 0) ? View.GONE : View.VISIBLE);

		currentStage.setText(stages.get(currentPosition).header);

		// recover matches
		List<Match> matches = getMatchesByStage(stages.get(currentPosition).stage);

		// A null list, which is what a failed query returns, is handled like an empty one and
		// shows the no-data view.
		if (matches != null && matches.size() > 0) {
			nodataView.setVisibility(View.GONE);
			matchesContainer.setVisibility(View.VISIBLE);
			adapter.setData(matches);
			adapter.notifyDataSetChanged();
		} else {
			// reset clears, in place, the list most recently passed to setData. Each call here
			// gets a fresh list from getMatchesByStage.
			adapter.reset();
			adapter.notifyDataSetChanged();
			matchesContainer.setVisibility(View.GONE);
			nodataView.setVisibility(View.VISIBLE);
		}
	}

	private void calculateMatches() {
		// Passes DataLoadProccessing four hooks: the web request, a database read, the code that
		// writes the response to the database, and the handler that redraws after new data
		// arrives.
		new DataLoadProccessing<Match>(getActivity(), new IDataProcess<Match>() {
			@Override
			public FCBRequestObject<Match> getRequestObject() {
				// Asks for all of this team's games in the selected language and current season.
				// The response handler parses a List of Match from the "data" key.
				return FCBServiceManager.getGames(teamId, FCBUtils.getSelectedLanguage(), FCBUtils.getCurrentSeason(), new FCBResponseHandlerListByObject<Match>(
						new TypeToken<List<Match>>() {
						}.getType(), "data"));
			}

			@Override
			public List<Match> getDataFromDatabase() throws SQLException {
				// Uses whatever stage is selected at the moment the hook is called.
				return getMatchesByStage(stages.get(currentPosition).stage);
			}

			@Override
			public void manageDataOnDB(final List<Match> listData, final DataLoadProccessing.FinishDataHandler handlerOnFinish) {

				// A null response leaves the database untouched and only signals completion.
				if (listData != null) {
					try {
						final Dao<Match, Integer> dao = ClassificationQualifyingViewFragment.this.getDatabaseHelper().getMatchDao();
						final Dao<Competition, Integer> compDao = ClassificationQualifyingViewFragment.this.getDatabaseHelper().getCompetitionDao();
						final String season = FCBUtils.getCurrentSeason();
						// Every write runs inside one ORMLite batch, and onFinish is called inside
						// that batch only after the last row is written. If any write throws, the
						// exception is printed and onFinish is not called.
						dao.callBatchTasks(new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								for (Match data : listData) {

									// The competition row is written before its match, which gives
									// the competition join in the stage queries a row to match.
									if (data.getCompetition() != null) {
										compDao.createOrUpdate(data.getCompetition());
									}

									// manageMatch returns either the stored row with fresh fields
									// or the incoming object, so createOrUpdate updates or inserts
									// accordingly.
									Match managedMatch = manageMatch(dao, data, season);
									dao.createOrUpdate(managedMatch);
								}

								handlerOnFinish.onFinish();
								return null;
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					handlerOnFinish.onFinish();
				}
			}

			@Override
			public ILoaderHandler<Match> getLoadHandler() {
				return new ILoaderHandler<Match>() {

					@Override
					public void onGetNewData(List<Match> dataList, boolean isLastOne) {
						setCurrentStage();
						repopulate();
					}
				};
			}
		}).execute();
	}

	/**
	 * Stamps the season and this fragment's teamId on the incoming match. If a stored row has the
	 * same gameId, that row is returned with date, competition, names, logos, results, status and
	 * confirmation copied over, so createOrUpdate updates it. Its stage, season and teamId keep
	 * their stored values.
	 */
	protected Match manageMatch(final Dao<Match, Integer> dao, Match data, final String season) throws SQLException {
		data.setSeason(season);
		data.setTeamId(teamId);
		// A gameId of 0 skips the lookup, so the incoming object is saved as it arrived.
		if (data.getGameId() != 0) {
			QueryBuilder<Match, Integer> qb = dao.queryBuilder();
			qb.where().eq("gameId", data.getGameId());
			Match oldMatch = qb.queryForFirst();
			if (oldMatch != null) {
				oldMatch.setMatchDate(data.getMatchDate());
				oldMatch.setCompetition(data.getCompetition());
				oldMatch.setLocalTeamLogo(data.getLocalTeamLogo());
				oldMatch.setLocalTeamName(data.getLocalTeamName());
				oldMatch.setLocalTeamResult(data.getLocalTeamResult());
				oldMatch.setVisitorTeamLogo(data.getVisitorTeamLogo());
				oldMatch.setVisitorTeamName(data.getVisitorTeamName());
				oldMatch.setVisitorTeamResult(data.getVisitorTeamResult());
				oldMatch.setStatus(data.getStatus());
				oldMatch.setConfirmed(data.getConfirmed());

				return oldMatch;
			}
		}

		return data;
	}

	protected abstract String getScreenName();

	/**
	 * Joins to the competition table, keeping only matches whose competition has this fragment's
	 * competitionId. Returns matches at the given stage in ascending date order, or null if the
	 * query throws.
	 */
	private List<Match> getMatchesByStage(int stage) {
		List<Match> list = null;
		try {
			QueryBuilder<Competition, Integer> compBuilder = getDatabaseHelper().getCompetitionDao().queryBuilder();
			compBuilder.where().eq("competitionId", getCompetitionId());
			QueryBuilder<Match, Integer> builder = getDatabaseHelper().getMatchDao().queryBuilder();
			builder.join(compBuilder);
			builder.where().eq("stage", stage);
			builder.orderBy("matchDate", true);
			list = builder.query();
		} catch (SQLException e) {
			Log.e("FCB", "Error al obtener los partidos de copa: " + e.getMessage());
		}
		return list;
	}

	protected abstract int getCompetitionId();

	protected abstract void configureStages();

	/**
	 * Although it extends ArrayAdapter<String>, its rows come from its own matches list through
	 * the overridden getCount and getView.
	 */
	public class QualifyingListAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;
		private List<Match> matches;

		public QualifyingListAdapter(Context context, int resource) {
			super(context, resource);
			inflater = getActivity().getLayoutInflater();
			this.matches = new ArrayList<Match>();
		}

		/**
		 * Keeps the caller's list reference rather than a copy.
		 */
		public void setData(List<Match> matches) {
			this.matches = matches;
		}

		public void reset() {
			matches.clear();
		}

		@Override
		public int getCount() {
			return matches.size();
		}

		/**
		 * Uses the ViewHolder pattern. Because rows are recycled, every visibility, height and
		 * click listener set below is set on both branches where it matters.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fragment_match_in_list, parent, false);
				holder = new ViewHolder();

				holder.matchMainLayout = (FrameLayout) convertView.findViewById(R.id.match_main_layout);
				// Captures the layout's original height once per inflated row, so a row shrunk for
				// a match without logos can be restored when it is reused.
				holder.defaultHeight = holder.matchMainLayout.getLayoutParams().height;
				holder.matchLocalLogo = (ImageView) convertView.findViewById(R.id.match_local_logo);
				holder.matchVisitorLogo = (ImageView) convertView.findViewById(R.id.match_visitor_logo);
				holder.matchLocalName = (TextView) convertView.findViewById(R.id.match_local_name);
				holder.matchVisitorName = (TextView) convertView.findViewById(R.id.match_visitor_name);
				holder.matchDate = (TextView) convertView.findViewById(R.id.match_date);
				holder.matchCompetition = (TextView) convertView.findViewById(R.id.match_competition);
				holder.exclamationIcon = (ImageView) convertView.findViewById(R.id.match_exclamation_icon);
				holder.questionIcon = (ImageView) convertView.findViewById(R.id.match_question_icon);
				holder.matchResultContainer = (RelativeLayout) convertView.findViewById(R.id.match_result_container);
				holder.matchResultComplete = (TextView) convertView.findViewById(R.id.match_result_complete_text);
				holder.matchTicketContainer = (RelativeLayout) convertView.findViewById(R.id.match_ticket_container);
				holder.matchTickets = (TextView) convertView.findViewById(R.id.match_ticket_textview);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final Match match = matches.get(position);
			if (match != null) {
				convertView.setVisibility(View.VISIBLE);

				// Only matches whose teamId is 1 open the detail screen. Other rows clear the
				// listener so a recycled row does not keep an earlier match's click.
				if (1 == match.getTeamId()) {
					holder.matchMainLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), FCBUtils.chooseGameDetailActivity());
							intent.putExtra("gameId", match.getGameId());
							intent.putExtra("teamId", String.valueOf(match.getTeamId()));
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
						}
					});
				} else {
					holder.matchMainLayout.setOnClickListener(null);
				}

				holder.matchLocalName.setText(match.getLocalTeamName());
				holder.matchVisitorName.setText(match.getVisitorTeamName());
				// Confirmed matches show date and time, unconfirmed ones only the date.
				holder.matchDate.setText(match.getConfirmed() ? DateUtil.getShortDateTimeFormat(match.getMatchDate()) : DateUtil.getShortDateFormat(match
						.getMatchDate()));
				holder.matchCompetition.setText(FCBUtils.getMatchName(match, getResources()));

				setResult(holder, match);

				// To enable situations where there are new matches where
				// the logo is not set yet.
				if (match.getLocalTeamLogo() == null && match.getVisitorTeamLogo() == null) {
					holder.matchMainLayout.getLayoutParams().height = (int) ClassificationQualifyingViewFragment.this.getResources().getDimension(
							R.dimen.match_without_logo_height);
				} else {
					holder.matchMainLayout.getLayoutParams().height = holder.defaultHeight;
				}

				if (match.getLocalTeamLogo() != null) {
					ImageLoader.getInstance().displayImage(match.getLocalTeamLogo(), holder.matchLocalLogo, imageOptions);
					holder.matchLocalLogo.setVisibility(View.VISIBLE);
				} else {
					holder.matchLocalLogo.setVisibility(View.GONE);
				}

				if (match.getVisitorTeamLogo() != null) {
					ImageLoader.getInstance().displayImage(match.getVisitorTeamLogo(), holder.matchVisitorLogo, imageOptions);
					holder.matchVisitorLogo.setVisibility(View.VISIBLE);
				} else {
					holder.matchVisitorLogo.setVisibility(View.GONE);
				}

			} else {
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Status 0 shows the upcoming layout: a ticket link, the unconfirmed and optional icons,
		 * and no score. Any other status shows the score and hides the ticket container and both
		 * icons.
		 */
		protected void setResult(ViewHolder holder, final Match match) {

			if (match.getStatus() == 0) {
				holder.matchResultContainer.setVisibility(View.GONE);

				// The ticket link appears only when a sales URL is present and
				// FCBUtils.hasTicketsSection accepts this fragment's teamId. Tapping it opens the
				// URL in an ACTION_VIEW activity.
				if (match.getTicketSales() != null && FCBUtils.hasTicketsSection(teamId)) {
					holder.matchTicketContainer.setVisibility(View.VISIBLE);
					holder.matchTickets.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Uri parsedUri = Uri.parse(match.getTicketSales());
							Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
						}
					});
				} else {
					holder.matchTicketContainer.setVisibility(View.GONE);
				}

				holder.exclamationIcon.setVisibility(match.getConfirmed() ? View.GONE : View.VISIBLE);

				// The question icon's visibility is set here only for teamId 3, 5 or 8.
				if (teamId == 3 || teamId == 5 || teamId == 8) {
					holder.questionIcon.setVisibility(!match.isOptional() ? View.GONE : View.VISIBLE);
				}
			} else {
				holder.matchTicketContainer.setVisibility(View.GONE);
				holder.matchResultContainer.setVisibility(View.VISIBLE);

				holder.exclamationIcon.setVisibility(View.GONE);
				holder.questionIcon.setVisibility(View.GONE);

				String localResult = String.valueOf(match.getLocalTeamResult());
				String visitorResult = String.valueOf(match.getVisitorTeamResult());

				// if numbers have more than 2 digits, resize text
				int resultSize = R.dimen.match_result_text_size;
				// For example, results 100 and 2 give "100", which has 3 characters, so the
				// smaller size is used and the text reads "100  -  2".
				if (localResult.length() > 2 || visitorResult.length() > 2) {
					resultSize = R.dimen.match_result_min_text_size;
				}
				// getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX.
				holder.matchResultComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationQualifyingViewFragment.this.getResources().getDimension(resultSize));

				holder.matchResultComplete.setText(localResult + "  -  " + visitorResult);
			}
		}

		/**
		 * Caches the row's child views after the first findViewById pass, so recycled rows skip
		 * the lookups.
		 */
		protected class ViewHolder {
			FrameLayout matchMainLayout;
			int defaultHeight;
			ImageView matchLocalLogo;
			ImageView matchVisitorLogo;
			TextView matchLocalName;
			TextView matchVisitorName;
			TextView matchDate;
			TextView matchCompetition;
			ImageView exclamationIcon;
			ImageView questionIcon;
			RelativeLayout matchResultContainer;
			TextView matchResultComplete;
			RelativeLayout matchTicketContainer;
			TextView matchTickets;
		}

	}

}
