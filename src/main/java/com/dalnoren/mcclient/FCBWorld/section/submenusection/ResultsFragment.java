/*
 * Lists a team's past matches, newest first, and keeps the local match table in step with the
 * games service. The team comes from the "teamId" string extra of the host activity's intent, and
 * defaults to -1 when that extra is absent or empty. The class supplies hooks for the
 * DataListFCBFragment base. getRequestObject builds the games request, and manageData merges each
 * downloaded Match into the ORMLite table keyed by gameId. getDataFromDB reads back the team's
 * matches dated before now, and ResultsListAdapter draws the fragment's dataList as match rows.
 * All of these share teamId, which onCreateView sets before the base builds the view.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.DataListFCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Competition;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerListByObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ResultsFragment extends DataListFCBFragment<Match> {
	private static final String SCREEN_NAME = "/resultats/";	

	/**
	 * Team whose matches are requested, stored and queried, with -1 meaning no team id was passed.
	 * It is protected so that subclasses can filter on it too.
	 */
	protected int teamId;

	private boolean hasBeenLoaded = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reset on every view creation so that a missing or empty extra gives -1. A non-numeric
		// extra makes parseInt throw NumberFormatException.
		teamId = -1;
		String teamIdV = getActivity().getIntent().getExtras().getString(
				"teamId");
		if (teamIdV != null && !teamIdV.isEmpty()) {
			teamId = Integer.parseInt(teamIdV);
		}
		// teamId is already parsed at this point, so it is set for anything the base does while
		// creating the view.
		View view = super.onCreateView(inflater, container, savedInstanceState);


		return view;
	}

	protected int getViewResId() {
		return R.layout.fragment_results;
	}

	@Override
	protected int getListViewResId() {
		return R.id.matches_listview;
	}

	@Override
	protected void recoverComponents(View view) {
		// Assigned before the base recovers its components, so the options are ready for the
		// adapter, which passes imageOptions to every logo load.
		imageOptions = FCBUtils.createMatchImageOptions();

		super.recoverComponents(view);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return new ResultsListAdapter(getActivity(), 0);
	}

	@Override
	public void onStart() {
		super.onStart();
		setHeading(R.string.Previous_games);
		// The analytics screen name is the prefix plus the sport name for teamId. Subclasses
		// change only the prefix, by overriding getScreenPrefix.
		MyApplication.setAnalyticsScreenVisit(getScreenPrefix()
				+ FCBUtils.getAnalyticsSportNameByTeamId(teamId));
	}

	@Override
	protected Dao<Match, ?> getDao() throws SQLException {

		return getDatabaseHelper().getMatchDao();
		
	}

	@Override
	protected FCBRequestObject<Match> getRequestObject() {
		// The anonymous TypeToken subclass keeps the generic type List<Match> at runtime, which
		// erasure would otherwise drop. This lets the handler parse a typed list under the "data"
		// key.
		Type listType = new TypeToken<List<Match>>() {}.getType();
		FCBResponseHandlerListByObject<Match> responseHandler = new FCBResponseHandlerListByObject<Match>(listType,"data");
		
		return FCBServiceManager.getGames(teamId,
				FCBUtils.getSelectedLanguage(), FCBUtils.getCurrentSeason(),
				responseHandler);
	}

	@Override
	protected List<Match> getDataFromDB() throws SQLException {

		// The cast fixes the id type that getDao's wildcard leaves open, so the query returns
		// typed Match results.
		QueryBuilder<Match, Integer> qb = (QueryBuilder<Match, Integer>) getDao().queryBuilder();
		// lt keeps only matches strictly before the current instant, so a match dated now or later
		// is left out. The descending order then puts the latest result first.
		qb.where().lt("matchDate", new Date()).and().eq("teamId",
				teamId);
		qb.orderBy("matchDate", false);
		hasBeenLoaded= true;
		return qb.query();
		
		
	}
	
	/**
	 * Merges one downloaded match into the store, first tagging it with teamId. A gameId of 0 is
	 * treated as having no key and goes straight to the base handler. Otherwise the code looks up
	 * the stored row with that gameId. If there is none, the new match goes to the base. If there
	 * is one, the listed fields are copied onto the stored row and that row is passed on instead,
	 * so fields that are not copied, such as its teamId, keep their stored values. Example: game
	 * 57 stored at 1-0 and downloaded at 2-1 leaves the stored row holding 2-1.
	 */
	protected void manageData(Match data) throws SQLException{
		
        data.setTeamId(teamId);
                  
                  if(data.getGameId() != 0){
						QueryBuilder<Match, Integer> qb = (QueryBuilder<Match, Integer>) getDao().queryBuilder();
						qb.where().eq("gameId", data.getGameId());
						Match oldMatch = qb.queryForFirst();
						
						// The competition is upserted into its own table before either branch
						// below saves the match, so the competition exists locally whichever path
						// runs.
						if(data.getCompetition() != null){
							Dao<Competition, Integer> compDao = getDatabaseHelper().getCompetitionDao();
							compDao.createOrUpdate(data.getCompetition());
						}
						
						if (oldMatch == null ){
						      super.manageData(data);
						} else{
		                  	  oldMatch.setRound(data.getRound());
		                  	  oldMatch.setGroup(data.getGroup());
		                      oldMatch.setStage(data.getStage());
		                      oldMatch.setConfirmed(data.getConfirmed());
		                      oldMatch.setMatchDate(data.getMatchDate());
		                      oldMatch.setCompetition(data.getCompetition());
		                      oldMatch.setLocalTeamLogo(data.getLocalTeamLogo());
		                      oldMatch.setLocalTeamName(data.getLocalTeamName());
		                      oldMatch.setLocalTeamResult(data.getLocalTeamResult());
		                      oldMatch.setVisitorTeamLogo(data.getVisitorTeamLogo());
		                      oldMatch.setVisitorTeamName(data.getVisitorTeamName());
		                      oldMatch.setVisitorTeamResult(data.getVisitorTeamResult());
		                      
		                      
		                      super.manageData(oldMatch);
		                      
						}
						
                  }else{
                	  
                	     super.manageData(data);
                	  
                  }

    }


	
	@Override
	protected String getServicePath() {

		return "get_games.php";
	}

	protected String getScreenPrefix() {
		return SCREEN_NAME;
		
	}

	protected void setEmptyView() {
		
	}

	
	
	/**
	 * Row adapter for the match list. It extends ArrayAdapter<String>, but getCount and getView
	 * read the fragment's dataList, so the ArrayAdapter's own item list and the resource id 0
	 * passed to it take no part in drawing.
	 */
	protected class ResultsListAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;

		public ResultsListAdapter(Context context, int resource) {
			super(context, resource);
			inflater = getActivity().getLayoutInflater();
		}
		
		@Override
		public int getCount(){
			
			return dataList.size();
		}

		/**
		 * Holds a row's child views and is stored on the row with setTag, so recycled rows skip
		 * findViewById.
		 */
		protected class ViewHolder {
			FrameLayout matchMainLayout;
			TextView matchDate;
			TextView matchCompetition;
			TextView matchLocalName;
			TextView matchVisitorName;
			ImageView matchLocalLogo;
			ImageView matchVisitorLogo;
			ImageView exclamationIcon;
			ImageView questionIcon;
			RelativeLayout matchResultContainer;
			TextView matchResultComplete;
			RelativeLayout matchTicketContainer;
			TextView matchTickets;
			/**
			 * Height of the main frame as inflated. It is kept so that a row shrunk for a match
			 * without logos can be restored when it is reused for a match that has them.
			 */
			int matchMainHeight;

		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// New rows are inflated and their views looked up once, while recycled rows get their
			// holder back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fragment_match_in_list,parent, false);
				holder = new ViewHolder();
				
				holder.matchMainLayout = (FrameLayout) convertView.findViewById(R.id.match_main_layout);
				holder.matchMainHeight = holder.matchMainLayout.getLayoutParams().height;
				holder.matchLocalLogo = (ImageView) convertView.findViewById(R.id.match_local_logo);
				holder.matchVisitorLogo = (ImageView) convertView.findViewById(R.id.match_visitor_logo);
				holder.matchLocalName = (TextView)convertView.findViewById(R.id.match_local_name);
				holder.matchVisitorName = (TextView)convertView.findViewById(R.id.match_visitor_name);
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

			final Match match = dataList.get(position);
			// A null entry hides the row rather than leaving the recycled view's old content on
			// screen.
			if (match != null) {
				convertView.setVisibility(View.VISIBLE);
				
				   // Only matches of team 1 open the game detail
				if (1 == match.getTeamId()) {
					holder.matchMainLayout.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								Intent intent = new Intent(getActivity(), FCBUtils.chooseGameDetailActivity());
								intent.putExtra("gameId", match.getGameId());
						        intent.putExtra("teamId",String.valueOf(match.getTeamId()));
								startActivity(intent);
								getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
							}
					    });
				   } 
				
				holder.matchLocalName.setText(match.getLocalTeamName());
				holder.matchVisitorName.setText(match.getVisitorTeamName());
				// Confirmed matches show both date and time, while unconfirmed ones show only the
				// date.
				holder.matchDate.setText(match.getConfirmed() ? DateUtil.getShortDateTimeFormat(match.getMatchDate()): DateUtil.getShortDateFormat(match.getMatchDate()));
				
				holder.matchCompetition.setText(FCBUtils.getMatchName(match, getResources()));

				
				setResult(holder, match);
				
				// With neither logo, the row takes the shorter height for rows without logos;
				// otherwise the saved XML height is set again. The reset is needed because the
				// layout params belong to a recycled row and may still hold the short value.
				if( match.getLocalTeamLogo() == null && match.getVisitorTeamLogo() == null){
		    		holder.matchMainLayout.getLayoutParams().height = (int)getResources().getDimension(R.dimen.match_without_logo_height);
		    	} else {
		    		holder.matchMainLayout.getLayoutParams().height = holder.matchMainHeight;
		    	}
				
				// Each logo is loaded asynchronously by the image loader with the shared options.
				// A null URL instead takes the view out of the layout with GONE.
				if(match.getLocalTeamLogo() != null){
					   ImageLoader.getInstance().displayImage(match.getLocalTeamLogo(), holder.matchLocalLogo,imageOptions);
					   holder.matchLocalLogo.setVisibility(View.VISIBLE);
				   }else{
					   holder.matchLocalLogo.setVisibility(View.GONE);
				   }
				
				if(match.getVisitorTeamLogo() != null){
					ImageLoader.getInstance().displayImage(match.getVisitorTeamLogo(), holder.matchVisitorLogo,imageOptions);
					holder.matchVisitorLogo.setVisibility(View.VISIBLE);
				}else{
					holder.matchVisitorLogo.setVisibility(View.GONE);
				}

				
			} else {
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Shows the score as "local  -  visitor" in the result box. If either side's text is
		 * longer than two characters, the smaller text size is used. For example, 3 and 12 keep
		 * the normal size and give "3  -  12", while 105 and 0 switch to the minimum size.
		 */
		protected void setResult(ViewHolder holder, Match match) {

			holder.matchResultContainer.setVisibility(View.VISIBLE);

			String localResult = String.valueOf(match.getLocalTeamResult());
			String visitorResult = String.valueOf(match.getVisitorTeamResult());
			
			int resultSize = R.dimen.match_result_text_size;

			if(localResult.length() > 2 || visitorResult.length() > 2){
				resultSize = R.dimen.match_result_min_text_size;
			}
			
			// getDimension already returns pixels scaled for the screen, so the size is applied in
			// raw pixels to avoid scaling it twice.
			holder.matchResultComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resultSize));
			holder.matchResultComplete.setText(localResult + "  -  " + visitorResult);
			
		}
		
	}
	
}
