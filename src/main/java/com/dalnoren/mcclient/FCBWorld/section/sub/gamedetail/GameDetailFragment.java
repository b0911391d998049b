/*
 * Shows one match's detail screen. It loads the match for the gameId and teamId in the launching
 * intent, fills the header and legend, and hands the match to whichever section the navigation bar
 * has selected. Match data goes through a DataLoadProccessing that reads the local database,
 * requests the service, stores the reply (match, line-ups, stats) and passes results to a load
 * handler. The loaded match is kept in the match field, which the live-event loader, the timer and
 * getMatchEvents all read. While the match has status 1, a timer re-runs the whole load every
 * timerDelay milliseconds and refreshes the live section.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.LineUpMember;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.MatchEvent;
import com.dalnoren.mcclient.FCBWorld.model.MatchLive;
import com.dalnoren.mcclient.FCBWorld.model.MatchLiveEvent;
import com.dalnoren.mcclient.FCBWorld.model.MatchStats;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObjectInsideObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class GameDetailFragment extends FCBFragment {

	/**
	 * Section shown below the header. It is set only through the navigation's onChangeSection
	 * callback, so it stays null until navigation picks one.
	 */
	private IGameDetailSection selectedSection;

	private MatchDetailHeaderFragment headerFragment;

	/**
	 * Milliseconds before the first refresh tick and also between ticks.
	 */
	protected Long timerDelay = 60000L; // Default value (60 seconds/1 minute)
	/**
	 * Non-null only while a refresh schedule is active. startMinuteToMinuteTimer checks it so
	 * repeated loads never stack a second schedule.
	 */
	protected Timer timer = null;

	/**
	 * Latest loaded match, shared by the loaders, the timer task and getMatchEvents. It is null
	 * until the first load returns a match.
	 */
	public Match match;
	private GameDetailNavigation navigation;
	private LinearLayout radioLayout;
	private LinearLayout legendContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_detail, container, false);
		recoverComponents(view);
		return view;
	}

	private void recoverComponents(View view) {
		radioLayout = (LinearLayout) view.findViewById(R.id.game_detail_radio_layout);

		View navigationLayout = view.findViewById(R.id.game_detail_navigation);
		navigation = new GameDetailNavigation();
		navigation.setView(navigationLayout);
		// The detector reports RIGHT for a right-to-left swipe, which falls to the else branch
		// below, so swiping left advances to the next section and swiping right goes back.
		final GameDetailGestureDetector detector = new GameDetailGestureDetector();
		detector.setHandler(new GameDetailGestureDetector.GameDetailGestureHandler() {

			@Override
			public void onFling(GameDetailGestureDetector.DIRECTION direction) {
				if (direction.equals(GameDetailGestureDetector.DIRECTION.LEFT)) {
					navigation.previous();
				} else {
					navigation.next();
				}
			}
		});
		final GestureDetector gestureDetector = new GestureDetector(getActivity(), detector);
		// Given to every section as it becomes selected, so swipes on the section content also
		// change section.
		final View.OnTouchListener gestureListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		navigation.setNavigationHandler(new GameDetailNavigation.NavigationHandler() {

			@Override
			public void onChangeSection(IGameDetailSection section) {
				selectedSection = section;
				selectedSection.setOnTouchListener(gestureListener);
				// The section fragment is only swapped in while this fragment is attached and
				// resumed. A section chosen at another time is recorded here but not shown by this
				// call.
				if (getActivity() != null && isResumed()) {
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.game_detail_match_section, (FCBFragment) selectedSection).commit();
				}
				// A freshly selected section needs the already loaded match, because populateData
				// only passes it to the section selected at that moment.
				if (match != null) {
					selectedSection.setMatch(match);
				}
			}
		});
		legendContainer = (LinearLayout) view.findViewById(R.id.game_detail_legend_container);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.i("FCB", "onViewCreated");
		// The header is a child fragment declared in the layout and looked up once the view
		// exists. populateData relies on it being non-null.
		headerFragment = (MatchDetailHeaderFragment) getChildFragmentManager().findFragmentById(
				R.id.game_detail_match_header);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("FCB", "onStart");
		// This runs on every start, so returning to the screen clears the heading and reloads the
		// match.
		setEmptyHeading();
		fillData();
	}

	private void fillData() {
		// gameId arrives as an int extra, while teamId is a string extra parsed to an integer.
		final Integer gameId = getActivity().getIntent().getExtras().getInt("gameId");
		final Integer teamId = Integer.valueOf(getActivity().getIntent().getExtras().getString("teamId"));
		if (gameId == null || teamId == null) {
			getActivity().finish();
		}
		DataLoadProccessing<Match> loader = new DataLoadProccessing<Match>(getActivity(),
				new IDataProcess<Match>() {

					@Override
					public FCBRequestObject<Match> getRequestObject() {
						return FCBServiceManager.getGame(teamId, gameId, FCBUtils.getCurrentSeason(),
								FCBUtils.getSelectedLanguage(),
								new FCBResponseHandlerObjectInsideObject<Match>(new TypeToken<Match>() {
								}.getType(), "data"));
					}

					@Override
					public List<Match> getDataFromDatabase() throws SQLException {
						// Reads the cached match for this game and team and attaches the stats row
						// stored for the game. With no match row the result is a one-element list
						// holding null, which the load handler skips.
						QueryBuilder<Match, Integer> qb = getDatabaseHelper().getMatchDao().queryBuilder();
						QueryBuilder<MatchStats, Integer> statsBuilder = getDatabaseHelper().getMatchStatsDao()
								.queryBuilder();
						statsBuilder.where().eq("gameId", gameId);
						MatchStats stats = statsBuilder.queryForFirst();
						qb.where().eq("gameId", gameId).and().eq("teamId", teamId);
						Match match = qb.queryForFirst();
						if (match != null) {
							match.setStats(stats);
						}
						return Arrays.asList(match);
					}

					@Override
					public void manageDataOnDB(final List<Match> listData,
							final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
						if (listData != null && listData.size() > 0) {
							try {
								final Dao<Match, Integer> dao = getDatabaseHelper().getMatchDao();
								// All writes run as one batch. onFinish is reported on the early
								// return, at the normal end and in the catch below.
								dao.callBatchTasks(new Callable<Void>() {
									@Override
									public Void call() throws Exception {
										Match match = listData.get(0);
										// An error flag of 1 means the reply is not stored, and
										// the loader is told it finished without any database
										// write.
										if(match.getError() == 1)
										{
											handlerOnFinish.onFinish();
											return null;
										}
										// The row is tagged with teamId because the database read
										// filters on both gameId and teamId.
										match.setTeamId(teamId);
										dao.createOrUpdate(match);

										Dao<LineUpMember, Integer> lineUpDao = getDatabaseHelper()
												.getLineUpMemberDao();
										// Line-ups are replaced rather than merged: every row for
										// the game is deleted before the new members are created.
										DeleteBuilder<LineUpMember, Integer> lineUpDelBuilder = lineUpDao
												.deleteBuilder();
										lineUpDelBuilder.where().eq("gameId", match.getGameId());
										lineUpDelBuilder.delete();

										saveOrUpdateLineUp(lineUpDao, match.getLineUps(), match.getGameId());
										if (match.getStats() != null) {
											// Stats are keyed by gameId and replaced the same way,
											// leaving one row per game.
											match.getStats().setGameId(match.getGameId());
											Dao<MatchStats, Integer> dao = getDatabaseHelper().getMatchStatsDao();
											DeleteBuilder<MatchStats, Integer> delBuilder = dao.deleteBuilder();
											delBuilder.where().eq("gameId", match.getGameId());
											delBuilder.delete();
											dao.createOrUpdate(match.getStats());
										}
										handlerOnFinish.onFinish();
										return null;
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								handlerOnFinish.onFinish();
							}
						}

					}

					@Override
					public ILoaderHandler<Match> getLoadHandler() {
						return new ILoaderHandler<Match>() {

							@Override
							public void onGetNewData(List<Match> dataList, boolean isLastOne) {
								if (dataList != null && dataList.size() > 0) {

									// The match is stored in the shared field first, because
									// manageRadioVisibility, getMatchEvents and the live loader
									// read it from there.
									match = dataList.get(0);

									if (match != null) {

										manageRadioVisibility();

										// For a match whose status is not 0 but which came without
										// an event, the last stored live event is attached from
										// the database.
										if (match.getEvent() == null && match.getStatus() != 0) {
											try {
												List<MatchLiveEvent> events = getMatchEvents();

												if (events != null && events.size() > 0) {
													match.setEvent(events.get(0));
												}
											} catch (SQLException e) {
												Log.e("FCB",
														"No se han podido obtener los eventos del partido: "
																+ e.getMessage());
											}
										}
										// Visibility is computed before populateData so navigation
										// can select a section through onChangeSection, setting
										// selectedSection, before populateData hands the match to
										// it.
										if (isLastOne) {
											navigation.calculateVisibility(match);
										}
										populateData(match, isLastOne);
									}
								}
							}
						};
					}
				});
		loader.execute();
	}
	
	private void manageRadioVisibility() {
		Integer tag = null;
		if(FCBUtils.showMatchRadioIcon(tag, match.getMatchDate())) {
			FCBUtils.manageRadioVisible(radioLayout);
		}
	}

	private void saveOrUpdateLineUp(Dao<LineUpMember, Integer> lineUpDao, Collection<LineUpMember> lineUp, int gameId)
			throws SQLException {
		if (lineUp != null) {
			for (LineUpMember lineUpMember : lineUp) {
				lineUpMember.setGameId(gameId);
				lineUpDao.create(lineUpMember);
			}

		}
	}
	
	private void populateData(Match match, boolean isLastOne) {
		headerFragment.setMatch(match);
		// The legend shows only while the match is not confirmed.
		legendContainer.setVisibility(match.getConfirmed()?View.GONE:View.VISIBLE);
		// Only the call flagged isLastOne updates the section, loads live data and may start the
		// refresh timer. Other calls refresh just the header and legend.
		if (isLastOne) {
			selectedSection.setMatch(match);
			getMinuteToMinuteData();
			if (isLastOne && match.getStatus() == 1) {
				startMinuteToMinuteTimer();
			}
		}
	}

	protected void startMinuteToMinuteTimer() {
		// At most one schedule starts. A reload that reaches here while timer is set does nothing,
		// so each tick's fillData does not add timers.
		if (match != null && timer == null) {
			timer = new Timer();
			Log.i("FCB", "START MINUTO A MINUTO");
			// The Handler is bound to the thread calling this method, so each tick posted through
			// it runs there rather than on the Timer's own thread.
			final Handler handler = new Handler();
			TimerTask doAsynchronousTask = new TimerTask() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						public void run() {
							Log.i("FCB", "MINUTO A MINUTO :: isResumed --->" + isResumed());
							// While the fragment is resumed, each tick reloads everything through
							// fillData. The schedule ends once the match status is no longer 1 or
							// the fragment is no longer resumed. Clearing timer lets a later load
							// start a new schedule.
							if (isResumed()) {
								fillData();
								if (1 != match.getStatus()) {
									cancel();
									cancelMinuteToMinuteTimer();
								}
							} else {
								cancel();
								cancelMinuteToMinuteTimer();
							}
						}
					});
				}
			};
			timer.scheduleAtFixedRate(doAsynchronousTask, timerDelay, timerDelay);
		}
	}

	/**
	 * Stops and discards the Timer and clears the field so startMinuteToMinuteTimer can create a
	 * new one. It does nothing when no timer is set.
	 */
	protected void cancelMinuteToMinuteTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	/**
	 * Loads live minute data for the current match with the same read, request and store steps as
	 * fillData. Nothing happens while match is null.
	 */
	private void getMinuteToMinuteData() {
		if (match != null) {
			DataLoadProccessing<MatchLiveEvent> loader = new DataLoadProccessing<MatchLiveEvent>(getActivity(),
					new IDataProcess<MatchLiveEvent>() {

						@Override
						public FCBRequestObject<MatchLiveEvent> getRequestObject() {
							FCBResponseHandler<MatchLiveEvent> responseHandler = new FCBResponseHandlerObject<MatchLiveEvent>(
									new TypeToken<MatchLiveEvent>() {
									}.getType());
							return FCBServiceManager.getMinute(match.getGameId(), FCBUtils.getSelectedLanguage(),
									responseHandler);
						}

						@Override
						public List<MatchLiveEvent> getDataFromDatabase() throws SQLException {
							if (match == null) {
								return new ArrayList<MatchLiveEvent>();
							} else {
								return getMatchEvents();
							}
						}

						@Override
						public void manageDataOnDB(final List<MatchLiveEvent> listData,
								final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
							if (listData != null && listData.size() > 0) {
								try {
									final Dao<MatchLiveEvent, Integer> dao = getDatabaseHelper().getMatchLiveEventDao();
									final Dao<MatchEvent, Integer> daoEvent = getDatabaseHelper().getMatchEventDao();
									final Dao<MatchLive, String> daoLive = getDatabaseHelper().getMatchLiveDao();
									dao.callBatchTasks(new Callable<Void>() {
										@Override
										public Void call() throws Exception {
											// For each live event: store it linked to the match,
											// replace the game's MatchEvent row (keyed by an id
											// equal to the gameId), replace its MatchLive rows,
											// then set it as the match's event and update the
											// match row.
											for (MatchLiveEvent matchLiveEvent : listData) {
												matchLiveEvent.setMatch(match);
												dao.createOrUpdate(matchLiveEvent);

												DeleteBuilder<MatchEvent, Integer> delEventBuilder = daoEvent.deleteBuilder();
												delEventBuilder.where().eq("id", match.getGameId());
												delEventBuilder.delete();
												if (matchLiveEvent.getEvent() != null) {
													matchLiveEvent.getEvent().setId(match.getGameId());
													matchLiveEvent.getEvent().setMatchLiveEvent(matchLiveEvent);
													daoEvent.createOrUpdate(matchLiveEvent.getEvent());
												}

												DeleteBuilder<MatchLive, String> delBuilder = daoLive.deleteBuilder();
												delBuilder.where().eq("gameId", match.getGameId());
												delBuilder.delete();
												if (matchLiveEvent.getMatchLive() != null) {

													for (MatchLive live : matchLiveEvent.getMatchLive()) {
														live.setGameId(match.getGameId());
														live.setMatch(matchLiveEvent);
														daoLive.createOrUpdate(live);

													}

												}
												match.setEvent(matchLiveEvent);
												getDatabaseHelper().getMatchDao().update(match);
											}
											handlerOnFinish.onFinish();
											return null;
										}
									});
								} catch (Exception e) {

									Log.e("FCB", "Error al guardar el live: " + e.getMessage());
									handlerOnFinish.onFinish();
								}
							} else {
								// Nothing to store, but finish is still reported for an empty or
								// missing reply.
								handlerOnFinish.onFinish();
							}
						}

						@Override
						public ILoaderHandler<MatchLiveEvent> getLoadHandler() {
							return new ILoaderHandler<MatchLiveEvent>() {

								@Override
								public void onGetNewData(List<MatchLiveEvent> dataList, boolean isLastOne) {
									// Only the flagged call updates the screen, using the first
									// live event in the list.
									if (isLastOne) {
										if (dataList != null && dataList.size() > 0) {
											populateMinuto(dataList.get(0));
										}
									}
								}
							};
						}
					});
			loader.execute();
		}
	}

	private void populateMinuto(MatchLiveEvent liveEvent) {
		if (liveEvent != null) {
			// The entries are copied into a new list, so the section gets an empty list rather
			// than null when the event has none.
			List<MatchLive> live = new ArrayList<MatchLive>();
			if (liveEvent.getMatchLive() != null) {
				live.addAll(liveEvent.getMatchLive());
			}
			// Only the live section shows minute-by-minute entries. With any other section
			// selected the data is dropped.
			if (selectedSection instanceof MatchLiveFragment) {
				((MatchLiveFragment) selectedSection).updateData(live);
			}
		}
	}

	/**
	 * Rebuilds the stored live event for the current match. It finds the first MatchLiveEvent for
	 * the gameId and attaches the first MatchEvent saved with an id equal to that gameId. The
	 * result is an empty list when match is null, and a one-element list holding null when no live
	 * event is stored.
	 */
	private List<MatchLiveEvent> getMatchEvents() throws SQLException {

		List<MatchLiveEvent> list;

		if (match == null) {
			list = new ArrayList<MatchLiveEvent>();
		} else {
			QueryBuilder<MatchEvent, Integer> builderEvent = getDatabaseHelper().getMatchEventDao().queryBuilder();
			builderEvent.where().eq("id", match.getGameId());
			List<MatchEvent> events = builderEvent.query();
			QueryBuilder<MatchLiveEvent, Integer> builder = getDatabaseHelper().getMatchLiveEventDao().queryBuilder();
			builder.where().eq("gameId", match.getGameId());
			MatchLiveEvent matchLiveEvent = builder.queryForFirst();

			if (matchLiveEvent != null && events != null && events.size() > 0) {
				matchLiveEvent.setEvent(events.get(0));
			}
			list = Arrays.asList(matchLiveEvent);
		}

		return list;
	}

}
