/*
 * Shows one competition's classification stage by stage, either as a grouped league table or as a
 * list of matches, with previous and next arrows to move between stages. Subclasses supply the
 * stage list, the competition id and the screen name, and can change which stage index shows the
 * table and how many teams each group has. The field currentPosition indexes stages and is shared
 * by navigation, the database queries and the delete step. repopulate updates the arrows and the
 * header, then drawMatches picks the table or the match list. Both lists are fetched through
 * DataLoadProccessing, stored in the local ORMLite database and read back from it; match data is
 * requested only once per instance.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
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

/**
 * Subclasses must implement configureStages, getCompetitionId and getScreenName. refresh needs
 * onCreateView to have run first, because repopulate uses the navigation views that
 * recoverComponents binds.
 */
public abstract class ClassificationGroupedLeagueViewFragment extends FCBFragment implements ClassificationPageAdapter.IClassification {

    /**
     * Sent with the games request, written onto every stored match, and checked when deciding on
     * ticket links and the optional-match icon; nothing in this class assigns it.
     */
    protected int teamId;
    private DisplayImageOptions imageOptions;
    /**
     * View status
     */
    protected ListView champListView;
    private ListView qualifyingListView;
    private View qualifyingMatchesContainer;
    protected ClassifChampListAdapter adapter;
    private QualifyingListAdapter qualifyingAdapter;
    /**
     * Champ League Data
     */
    protected List<Classification> champClassifData;
    /**
     * Filled by configureStages, which onCreateView calls first. Each Stage gives the header text
     * for the navigation bar and the stage value used in every database filter.
     */
    protected List<Stage> stages;
    /**
     * Index into stages. next and prev change it without bounds checks, so it stays between 0 and
     * stages.size() - 1 only because repopulate hides the arrow at each end.
     */
    private int currentPosition;
    /**
     * Navigation
     */
    private TextView currentStage;
    private ImageView nextStageImg;
    private ImageView prevStageImg;
    private View nodataView;
    /**
     * Each instance keeps its own inflated view. onCreateView
     * detaches it from its old parent before inflating again, and on InflateException hands back
     * that earlier view.
     */
    private View view;
    /**
     * Set the first time a match-list position is shown, so calculateMatches runs once per
     * instance and later visits only read the database through drawGameMatches; nothing in this
     * class sets it back to false.
     */
    private boolean loadedQualifying;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stages are rebuilt before any view work so that repopulate and the queries find the list
        // filled.
        configureStages();

        // A view can have only one parent, so the earlier view is removed from its previous
        // container before it can be returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_classification_champ, container, false);
            recoverComponents(inflater, view);

        } catch (InflateException e) {
            /* keep the previously inflated view and return it as it is */
        }

        // If the very first inflation throws, view is still null here.
        return view;
    }

    @Override
    public void refresh() {

        // The screen visit is logged, then the current stage is redrawn without moving
        // currentPosition.
        MyApplication.setAnalyticsScreenVisit(getScreenName());

        repopulate();

    }

    /**
     * Takes the first stored match of this competition when matches are sorted ascending by stage,
     * and moves currentPosition to the stages entry with the same value; if several entries match,
     * the last one wins. Example: the lowest stored stage is "3" and stages hold 1, 3, 5, so
     * currentPosition becomes 1. An empty or null stage string counts as 0.
     */
    private void setCurrentStage() {
        int stage;

        try {
            QueryBuilder<Competition, Integer> compBuilder = getDatabaseHelper().getCompetitionDao().queryBuilder();
            compBuilder.where().eq("competitionId", getCompetitionId());
            QueryBuilder<Match, Integer> builder = getDatabaseHelper().getMatchDao().queryBuilder();
            builder.join(compBuilder);
            builder.orderBy("stage", true);
            builder.limit(Long.valueOf(1));
            Match match = builder.queryForFirst();

            // Reset only after the query has run, so an SQLException from the query leaves the
            // previous position as it was, while a missing match or an unmatched stage value falls
            // back to index 0.
            stage = 0;
            currentPosition = 0;
            if (match != null) {
                String stageStr = match.getStage();
                if (stageStr != null && !stageStr.isEmpty()) {
                    // A non-numeric stage string throws NumberFormatException, which the
                    // SQLException catch below does not handle.
                    stage = Integer.parseInt(match.getStage());
                }
                for (int i = 0; i < stages.size(); i++) {
                    Stage stg = stages.get(i);
                    if (stg.stage == stage) {
                        currentPosition = i;
                    }
                }
            }
        } catch (SQLException e) {
            Log.e("FCB", "Error al obtener el stage actual de Champions League");
        }

    }

    /**
     * Anchors view components to code variables method go over all layout
     * components
     *
     * @param inflater
     * @param view
     */
    protected void recoverComponents(final LayoutInflater inflater, final View view) {
        // Images Configuration, unique for this class
        imageOptions = FCBUtils.createMatchImageOptions();

        // ClassListAdapter initialization
        champListView = (ListView) view.findViewById(R.id.classif_champ_listview);
        // The resource id is 0 because getView inflates its own layouts and never uses
        // ArrayAdapter's default view.
        adapter = new ClassifChampListAdapter(getActivity(), 0);
        champListView.setAdapter(adapter);

        qualifyingAdapter = new QualifyingListAdapter(getActivity(), 0);
        qualifyingListView = (ListView) view.findViewById(R.id.matches_listview);
        qualifyingListView.setAdapter(qualifyingAdapter);
        qualifyingMatchesContainer = view.findViewById(R.id.qualifying_matches_layout);
        // The match list starts hidden; only drawGameMatches makes it visible again.
        qualifyingMatchesContainer.setVisibility(View.GONE);

        // Nodata layout
        nodataView = view.findViewById(R.id.classif_champ_nodata);

        // Navigation
        recoverNavComponents(view);
    }

    /**
     * Both arrows do nothing except shift currentPosition by one and call repopulate.
     */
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

    private void next() {

        currentPosition++;
        repopulate();
    }

    private void prev() {
        currentPosition--;
        repopulate();
    }

    private void repopulate() {

        // Example with three stages: at index 2, 2 + 1 == 3 hides the next arrow; at index 0 the
        // previous arrow is hidden; with a single stage both are hidden.
        nextStageImg.setVisibility(currentPosition + 1 == stages.size() ? View.GONE : View.VISIBLE);
        prevStageImg.setVisibility(currentPosition == 0 ? View.GONE : View.VISIBLE);

        currentStage.setText(stages.get(currentPosition).header);

        drawMatches();
    }

    private void drawMatches() {

        // With the default isChampionsPosition only index 0 shows the table; every other index
        // shows matches.
        if (isChampionsPosition(currentPosition)) {
            // Population
            champClassifData = null;
            drawLeagueClassif();
        } else {
            // Games will be painted
            if (!loadedQualifying) {
                // The flag is set before the request starts, so navigating back and forth during
                // the load does not start a second request.
                loadedQualifying = true;
                calculateMatches();
            } else {
                drawGameMatches();
            }
        }
    }

    private void drawLeagueClassif() {
        nodataView.setVisibility(View.GONE);
        qualifyingMatchesContainer.setVisibility(View.GONE);
        champListView.setVisibility(View.VISIBLE);

        if (champClassifData == null) {
            fillChampionsData();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads this competition's rows for the current stage, grouped, and inserts one extra
     * Classification before each group; the adapter draws a row whose id is 0 as a group header.
     * Returns null if the query throws.
     */
    private List<Classification> getChampionsPlayOffDB() {
        // Data query to Data Base
        List<Classification> list = null;

        try {
            QueryBuilder<Classification, Integer> builder = getDatabaseHelper().getClassificationDao().queryBuilder();
            builder.distinct().where().eq("competitionId", getCompetitionId()).and()
                    .eq("stage", stages.get(currentPosition).stage);

            // Sorting by group keeps each group's rows together, which the fixed-step header
            // insertion below depends on.
            builder.orderBy("group", true);

            list = builder.query();

            // Insert a header row before each group
            for (int i = 0; i < list.size(); i += getNumOfGroupTeams() + 1) {
                Classification headerClassif = new Classification();
                // Takes the group from a team row of the group that is about to get its header; at
                // this point index i itself is still that group's first team.
                headerClassif.setGroup(list.get(i + 1).getGroup());
                list.add(i, headerClassif);
            }
        } catch (SQLException e) {
            Log.e("FCB", "Error al obtener los partidos de copa: " + e.getMessage());
        }

        return list;

    }

    /**
     * Supplies the callbacks for loading the table: the service request for the current season and
     * competition, the handler that receives new rows, the database write and the database read.
     * DataLoadProccessing decides when each one runs.
     */
    private void fillChampionsData() {
        new DataLoadProccessing<Classification>(getActivity(), new IDataProcess<Classification>() {

            @Override
            public FCBRequestObject<Classification> getRequestObject() {
                return FCBServiceManager.getClassification(FCBUtils.getCurrentSeason(), getCompetitionId(), new FCBResponseHandlerListByObject<Classification>(
                        new TypeToken<List<Classification>>() {
                        }.getType(), "data"));
            }

            @Override
            public ILoaderHandler<Classification> getLoadHandler() {
                return new ILoaderHandler<Classification>() {

                    @Override
                    public void onGetNewData(List<Classification> dataList, boolean isLastOne) {
                        // The adapter reads champClassifData directly, so replacing the field and
                        // notifying is enough to redraw.
                        champClassifData = dataList;
                        adapter.notifyDataSetChanged();

                    }

                };
            }

            @Override
            public void manageDataOnDB(final List<Classification> listData, final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
                if (listData != null) {
                    final Dao<Classification, Integer> dao;

                    try {
                        dao = getDatabaseHelper().getClassificationDao();

                        // Only this competition's rows for the current stage are removed before
                        // the new rows are written, so rows that the server no longer returns do
                        // not remain in that stage.
                        DeleteBuilder<Classification, Integer> deleteBuilder = dao.deleteBuilder();
                        deleteBuilder.where().eq("competitionId", getCompetitionId()).and()
                                .eq("stage", stages.get(currentPosition).stage);
                        deleteBuilder.delete();

                        // All rows are written in one batch, and onFinish is called inside the
                        // batch after the last row.
                        dao.callBatchTasks(new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {

                                for (Classification classif : listData) {
                                    // The competition id is stamped on each row because the delete
                                    // above and getChampionsPlayOffDB both filter on it.
                                    classif.setCompetitionId(getCompetitionId());
                                    dao.createOrUpdate(classif);
                                }
                                handlerOnFinish.onFinish();
                                return null;
                            }
                        });

                    } catch (Exception e) {
                    }
                } else {
                    // With no data nothing is written, and the loader is told at once that the
                    // step is finished.
                    handlerOnFinish.onFinish();
                }
            }

            @Override
            public List<Classification> getDataFromDatabase() throws SQLException {
                // The database read returns the list with header rows already inserted.
                return getChampionsPlayOffDB();
            }
        }).execute();
    }

    /**
     * Queries the database synchronously on the calling thread and shows either the sorted match
     * list for the current stage or the no-data view.
     */
    private void drawGameMatches() {
        // Data query to Data Base
        qualifyingMatchesContainer.setVisibility(View.VISIBLE);
        champListView.setVisibility(View.GONE);

        List<Match> matchesList = null;
        try {
            QueryBuilder<Competition, Integer> compBuilder = getDatabaseHelper().getCompetitionDao().queryBuilder();
            compBuilder.where().eq("competitionId", getCompetitionId());
            QueryBuilder<Match, Integer> builder = getDatabaseHelper().getMatchDao().queryBuilder();
            // The join limits the results to matches whose competition has this competition id;
            // the stage filter then narrows them to the current stage, ordered by date ascending.
            builder.join(compBuilder);
            builder.where().eq("stage", stages.get(currentPosition).stage);
            builder.orderBy("matchDate", true);

            matchesList = builder.query();

            if (matchesList != null && matchesList.size() > 0) {
                nodataView.setVisibility(View.GONE);
                qualifyingMatchesContainer.setVisibility(View.VISIBLE);
                qualifyingAdapter.setData(matchesList);
                qualifyingAdapter.notifyDataSetChanged();
            } else {
                // reset clears the list last passed to setData, so the adapter reports zero rows.
                qualifyingAdapter.reset();
                qualifyingAdapter.notifyDataSetChanged();
                qualifyingMatchesContainer.setVisibility(View.GONE);
                nodataView.setVisibility(View.VISIBLE);
            }
        } catch (SQLException e) {
            Log.e("FCB", "Error al obtener los partidos de Champions League: " + e.getMessage());
        }
    }

    private void calculateMatches() {

        // Requests every game of teamId for the selected language and current season, not only
        // this competition's games. Each game is stored with its competition, so drawGameMatches
        // can filter them through the join.
        new DataLoadProccessing<Match>(getActivity(), new IDataProcess<Match>() {

            @Override
            public FCBRequestObject<Match> getRequestObject() {

                return FCBServiceManager.getGames(teamId, FCBUtils.getSelectedLanguage(), FCBUtils.getCurrentSeason(), new FCBResponseHandlerListByObject<Match>(
                        new TypeToken<List<Match>>() {
                        }.getType(), "data"));
            }

            @Override
            public List<Match> getDataFromDatabase() throws SQLException {

                // No list is handed back to the loader. The stored matches are drawn by
                // drawGameMatches, posted to the UI thread because it changes views and this
                // callback may run elsewhere.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawGameMatches();
                    }
                });

                return null;
            }

            @Override
            public void manageDataOnDB(final List<Match> listData, final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
                if (listData != null) {
                    try {
                        final Dao<Match, Integer> dao = getDatabaseHelper().getMatchDao();
                        final Dao<Competition, Integer> compDao = getDatabaseHelper().getCompetitionDao();
                        final String season = FCBUtils.getCurrentSeason();

                        dao.callBatchTasks(new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {
                                for (Match data : listData) {
                                    // The competition is saved before its match, so the join in
                                    // drawGameMatches and setCurrentStage can find a competition
                                    // row for it.
                                    if (data.getCompetition() != null)
                                        compDao.createOrUpdate(data.getCompetition());

                                    // manageMatch may return the already stored row instead of the
                                    // incoming object, and that returned object is the one saved.
                                    data = manageMatch(dao, data, season);

                                    dao.createOrUpdate(data);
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
                        // Once fresh matches are stored, the view jumps to the stage of the lowest
                        // stored match and is redrawn for it.
                        setCurrentStage();
                        repopulate();

                    }

                };
            }

        }).execute();
    }

    /**
     * Stamps the season and teamId onto the incoming match and, when gameId is non-zero, looks for
     * a stored row with the same gameId. With gameId 0 no lookup is done, and the incoming object
     * is returned unchanged apart from those two fields.
     */
    protected Match manageMatch(final Dao<Match, Integer> dao, Match data, final String season) throws SQLException {
        data.setSeason(season);
        data.setTeamId(teamId);
        if (data.getGameId() != 0) {
            QueryBuilder<Match, Integer> qb = dao.queryBuilder();
            Match oldMatch;

            qb.where().eq("gameId", data.getGameId());
            oldMatch = qb.queryForFirst();
            // An existing row with the same gameId is updated in place with the date, competition,
            // team names, logos, results, status and confirmation. createOrUpdate then keeps its stored id instead of
            // adding a duplicate. In that case the season and team id set above are not carried
            // over, and the stored row keeps its own.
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

                data = oldMatch;
            }

        }
        return data;
    }

    /**
     * Inner class declaration Classification calendar list adapter
     * This class fills a list of calendar elements
     *
     */
    public class QualifyingListAdapter extends ArrayAdapter<String> {

        private LayoutInflater inflater;
        /**
         * Backs the adapter in place of ArrayAdapter's own storage: getCount and getView read only
         * this list, so ArrayAdapter's add or clear have no effect on what is shown.
         */
        private List<Match> matches;

        /**
         * Constructor
         *		
         * @param context Application context
         * @param textViewResourceId Layout resource reference to be used in each list element
         */
        public QualifyingListAdapter(final Context context, final int textViewResourceId) {
            super(context, textViewResourceId);

            inflater = getActivity().getLayoutInflater();
            matches = new ArrayList<Match>();
        }

        public void setData(List<Match> matches) {
            // Keeps the caller's list by reference, so a later reset clears that same list.
            this.matches = matches;

        }

        public void reset() {
            this.matches.clear();

        }

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_match_in_list, parent, false);
                holder = new ViewHolder();
                holder.matchMainLayout = (FrameLayout) convertView.findViewById(R.id.match_main_layout);
                // Records the layout's declared height when the row is first inflated, so a
                // recycled row that was shrunk for a match without logos can be given its full
                // height again.
                holder.matchMainLayoutHeight = holder.matchMainLayout.getLayoutParams().height;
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

                convertView.setTag(holder); // associate Holder with that view.
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // bind data to rows
            final Match match = matches.get(position);
            // A null entry keeps its slot in the list but is hidden.
            if (match != null) {
                convertView.setVisibility(View.VISIBLE);

                // Only first team matches open the game detail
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
                    // The listener is cleared because a recycled row may still carry one from an
                    // earlier match.
                    holder.matchMainLayout.setOnClickListener(null);
                }

                holder.matchLocalName.setText(match.getLocalTeamName());
                holder.matchVisitorName.setText(match.getVisitorTeamName());
                // Confirmed matches show date and time; unconfirmed ones show only the date.
                holder.matchDate.setText(match.getConfirmed() ? DateUtil.getShortDateTimeFormat(match.getMatchDate()) : DateUtil.getShortDateFormat(match.getMatchDate()));

                holder.matchCompetition.setText(FCBUtils.getMatchName(match, getResources()));

                setResult(holder, match);

                // The row shrinks to match_without_logo_height only when both logos are missing;
                // with one logo present it keeps the recorded height and only the missing logo is
                // hidden.
                if (match.getLocalTeamLogo() == null && match.getVisitorTeamLogo() == null) {
                    ViewGroup.LayoutParams params = holder.matchMainLayout.getLayoutParams();
                    params.height = (int) getResources().getDimension(R.dimen.match_without_logo_height);
                } else {
                    holder.matchMainLayout.getLayoutParams().height = holder.matchMainLayoutHeight;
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
         * Status 0 shows the ticket link and the confirmation icons with no score. Any other
         * status shows the score and hides the ticket link and both icons.
         */
        protected void setResult(ViewHolder holder, final Match match) {
            if (match.getStatus() == 0) {
                holder.matchResultContainer.setVisibility(View.GONE);
                // The ticket link is shown only when the match has a ticket-sales value and
                // FCBUtils.hasTicketsSection(teamId) returns true.
                if (match.getTicketSales() != null && FCBUtils.hasTicketsSection(teamId)) {
                    holder.matchTicketContainer.setVisibility(View.VISIBLE);

                    holder.matchTickets.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The stored value is parsed as a URI and opened with ACTION_VIEW, so
                            // whichever installed app handles that URI opens it.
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

                // The question icon is updated only for team ids 3, 5 and 8; for any other team it
                // keeps whatever visibility the recycled row had.
                if (teamId == 3 || teamId == 5 || teamId == 8)
                    holder.questionIcon.setVisibility(match.isOptional() ? View.VISIBLE : View.GONE);
            } else {
                holder.matchTicketContainer.setVisibility(View.GONE);
                holder.matchResultContainer.setVisibility(View.VISIBLE);

                holder.exclamationIcon.setVisibility(View.GONE);
                holder.questionIcon.setVisibility(View.GONE);

                String localResult = String.valueOf(match.getLocalTeamResult());
                String visitorResult = String.valueOf(match.getVisitorTeamResult());

                int resultSize = R.dimen.match_result_text_size;
                // The smaller size applies when either score is longer than two characters: 10 and
                // 2 keep the normal size, while 100 or -10 switch to the minimum.
                if (localResult.length() > 2 || visitorResult.length() > 2) {
                    resultSize = R.dimen.match_result_min_text_size;
                }

                // getDimension returns pixels, which is why the size is set in COMPLEX_UNIT_PX.
                holder.matchResultComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resultSize));
                holder.matchResultComplete.setText(localResult + "  -  " + visitorResult);
            }
        }

        /**
         * Inner class declaration Auxiliary class to manage views reference on
         * the list.
         *
         */
        protected class ViewHolder {

            FrameLayout matchMainLayout;
            /**
             * The height taken from the inflated layout, used to undo the no-logo shrink when the
             * row is reused.
             */
            int matchMainLayoutHeight;
            TextView matchLocalName;
            TextView matchVisitorName;
            TextView matchResultComplete;
            ImageView matchLocalLogo;
            ImageView matchVisitorLogo;
            ImageView exclamationIcon;
            ImageView questionIcon;
            TextView matchDate;
            TextView matchCompetition;

            RelativeLayout matchResultContainer;
            RelativeLayout matchTicketContainer;
            TextView matchTickets;
        }
    }

    /**
     * Inner class declaration
     * Classification Champions List adapter - displays a list of teams
     * according to his classification
     *
     */
    public class ClassifChampListAdapter extends ArrayAdapter<Classification> {

        /**
         * Both typefaces are loaded from assets once for each adapter, not for each row.
         */
        protected Typeface tfSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
        protected Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
        protected LayoutInflater inflater;

        /**
         * Constructor
         *
         * @param context Application context
         * @param textViewResourceId Layout resource reference to be used in
         * each list element
         */
        public ClassifChampListAdapter(final Context context, final int textViewResourceId) {
            super(context, textViewResourceId);
            inflater = getActivity().getLayoutInflater();
        }

        /**
         * Besides counting rows, this switches between the list and the no-data view, so every
         * notifyDataSetChanged also updates the empty state.
         */
        @Override
        public int getCount() {
            int size = 0;
            if (champClassifData != null)
                size = champClassifData.size();

            // Show or not nodataview
            if (nodataView != null && champListView != null) {
                if (size > 0) {
                    nodataView.setVisibility(View.GONE);
                    champListView.setVisibility(View.VISIBLE);
                } else {
                    nodataView.setVisibility(View.VISIBLE);
                    champListView.setVisibility(View.GONE);
                }
            }

            return size;
        }

        @Override
        public int getViewTypeCount() {
            // There are two row types, group headers and team rows, so a recycled convertView
            // always has the layout and holder fields that its row type needs.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {

            if (champClassifData != null && champClassifData.size() > 0) {
                Classification classif = champClassifData.get(position);
                // Returns 0 for header rows (id 0) and 1 for team rows and null entries. It
                // returns 0 when there is no data, though then no rows are drawn.
                return classif != null && classif.getId() == 0 ? 0 : 1;
            }

            return 0;

        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Reads champClassifData directly; the ArrayAdapter's own item list is never used.
            Classification classif = champClassifData.get(position);

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                // A null entry gets the team-row layout so that it matches type 1, and it is
                // hidden further down.
                if (classif == null || classif.getId() != 0) {
                    convertView = inflater.inflate(R.layout.classification_champ_row, null);

                    holder.layout = (LinearLayout) convertView.findViewById(R.id.classif_row);
                    holder.position = (TextView) convertView.findViewById(R.id.classif_position);
                    holder.teamLogo = (ImageView) convertView.findViewById(R.id.classif_team_logo);
                    holder.team = (TextView) convertView.findViewById(R.id.classif_team);
                    holder.games = (TextView) convertView.findViewById(R.id.classif_games_played);
                    holder.won = (TextView) convertView.findViewById(R.id.classif_games_won);
                    holder.ties = (TextView) convertView.findViewById(R.id.classif_games_tie);
                    holder.lost = (TextView) convertView.findViewById(R.id.classif_games_lost);
                    holder.goalsDiff = (TextView) convertView.findViewById(R.id.classif_goals_diff);
                    holder.points = (TextView) convertView.findViewById(R.id.classif_points);
                } else {
                    convertView = inflater.inflate(R.layout.classification_champ_header, null);
                    holder.group = (TextView) convertView.findViewById(R.id.classif_champ_header_group);
                }

                convertView.setTag(holder); // associate Holder with that view.
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // bind data to rows
            if (classif != null) {
                convertView.setVisibility(View.VISIBLE);

                if (classif.getId() == 0) {
                    // Example: a group value of A gives the localized Group string, a space, then
                    // A.
                    holder.group.setText(getResources().getString(R.string.Group) + " " + classif.getGroup());
                } else {
                    int classifPos = classif.getPosition();

                    // Rows whose name contains this literal get the highlight colour and semibold
                    // numbers. Other rows alternate colour by position parity, which also counts
                    // header rows, so the first team after a header at position 0 gets the odd-row
                    // colour.
                    if (classif.getName().contains("Barcelona")) {
                        holder.layout.setBackgroundColor(getResources().getColor(R.color.classification_barca_row));
                        setNumberBold(holder, true);
                    } else {
                        holder.layout
                                .setBackgroundColor(getResources().getColor(position % 2 == 0 ? R.color.classification_pair_row : R.color.classification_odd_row));
                        setNumberBold(holder, false);
                    }

                    holder.position.setText(String.valueOf(classifPos));
                    holder.team.setText(classif.getName());
                    holder.games.setText(String.valueOf(classif.getGames()));
                    holder.won.setText(String.valueOf(classif.getWins()));
                    holder.ties.setText(String.valueOf(classif.getTies()));
                    holder.lost.setText(String.valueOf(classif.getDefeats()));
                    // The goal difference is computed here: 12 scored and 5 against shows 7.
                    holder.goalsDiff.setText(String.valueOf(classif.getGoalsScored() - classif.getGoalsAgaints()));
                    holder.points.setText(String.valueOf(classif.getPoints()));
                }
            } else {
                convertView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Fonts change only when the games cell's current typeface differs from the target. The
         * position and points cells are never changed here.
         */
        protected void setNumberBold(ViewHolder holder, boolean isBarca) {

            Typeface tf = isBarca ? tfSemibold : tfRegular;

            if (!holder.games.getTypeface().equals(tf)) {
                holder.games.setTypeface(tf);
                holder.won.setTypeface(tf);
                holder.ties.setTypeface(tf);
                holder.lost.setTypeface(tf);
                holder.goalsDiff.setTypeface(tf);
            }
        }

        /**
         * Inner class declaration Auxiliary class to manage views reference on
         * the list.
         *
         */
        public class ViewHolder {

            /**
             * Header holders set only group, and team-row holders leave group null;
             * getItemViewType keeps these two kinds from being mixed.
             */
            public LinearLayout layout;
            public TextView position;
            public ImageView teamLogo;
            public TextView team;
            public TextView games;
            public TextView won;
            public TextView ties;
            public TextView lost;
            public TextView goalsDiff;
            public TextView points;
            public TextView group;
        }
    }

    /**
     * Must fill stages with at least one entry; it is called at the start of every onCreateView.
     */
    protected abstract void configureStages();

    /**
     * Decides which stage indexes show the grouped table; every other index shows the match list.
     */
    protected boolean isChampionsPosition(int position) {
        return position == 0;
    }

    protected abstract int getCompetitionId();

    /**
     * The number of team rows per group, used as the step when group headers are inserted into the
     * table data.
     */
    protected int getNumOfGroupTeams() {
        return 4;
    }

    /**
     * The name recorded by the analytics call in refresh.
     */
    protected abstract String getScreenName();

}
