/*
 * Builds the home screen: a four-tab host (all, news, matches, a second tweet list), a left
 * lateral services menu, a live scoreboard box and three highlight ad slots.
 * generateConcreteContent inflates every tab view up front and, once the user is logged in,
 * createContent asks the tweet and news controllers for data. handleDataMessage takes the replies
 * and the scoreboard updates, stores tweets and news in fields, and rebuilds the list adapters.
 * The mixed "all" list is built only when both tweets and news are present, whichever arrives
 * second. A live match starts a repeating timer task that is cancelled in onDestroy.
 */
package com.dalnoren.mcclient.activities.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.menu.FCBWorldServicesMenuDelegate;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.activities.news.BaseNewDetail;
import com.dalnoren.mcclient.activities.tweet.TweetDetail;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.newsSP.NewItemList;
import com.dalnoren.mcclient.adapters.newsSP.NewsList;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.twitter.Tweet;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.adapters.twitter.Tweets;
import com.dalnoren.mcclient.adapters.twitter.TwitterConfiguration;
import com.dalnoren.mcclient.menu.ListServicesMenu;
import com.dalnoren.mcclient.menu.MPServicesMenuDataSource;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.util.ViewUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ButtonTabHost;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class HomeActivity extends AbstractActivity implements TabHost.TabContentFactory {

	/**
	 * Singleton controllers held for the activity's lifetime; getControllers lists the same
	 * instances so their messages reach this screen.
	 */
	private HomeController homeController = HomeController.getInstance();
	private NewsSPController newsController = NewsSPController.getInstance();
	/**
	 * Tab tags given to addButtonTab and matched again in createTabContent to choose each tab's
	 * view.
	 */
	private static final String TAG_ALL = "ALL";
	private static final String TAG_NEWS = "NEWS";
	private static final String TAG_MATCHES = "MATCHES";
	private static final String TAG_CRACK = "CRACK";

	private LinearLayout headerAllTab = null;
	private LinearLayout footerLayout = null;
	private LinearLayout newsListTab = null;
	private LinearLayout tweetsListTab = null;
	private LinearLayout itemListTab = null;

	private ListView itemCarrousel = null;
	private ListView newsCarrousel = null;
	private ListView tweetsCarrousel = null;
	
	private ListAdapter newsListAdapter = null;
	private ListAdapter tweetsListAdapter = null;
	private ListAdapter itemsListAdapter = null;
	
	/**
	 * Width in pixels used for the match boxes and tweet thumbnails; stays -1 until
	 * generateConcreteContent computes it.
	 */
	int matchViewWidth = -1;

	/**
	 * Latest tweet and news payloads, kept so that whichever of the two messages arrives second
	 * can build the mixed list from both.
	 */
	Tweets tweets = null;
	List<NewItemList> newList = null;
	List<Object> mix = null;

	/**
	 * Scoreboard box in the all-tab header, and its copy in the matches tab; the second stays null
	 * until that tab is built.
	 */
	private LinearLayout currentMatchView;
	private LinearLayout matchesTabCurrentMatchView;

	ButtonTabHost tab = null;
	/**
	 * Guards createContent so it runs once, either at screen creation when already logged in or on
	 * the login message.
	 */
	boolean contentLayoutInitialized = false;

	private TimerTask changeScoreBoardMsgTask = null;

	/**
	 * Decides which text the next timer tick writes into the scoreboard's info line; flipped on
	 * every tick.
	 */
	boolean isShowingMatchState = true;

	/**
	 * Match object shown on the scoreboard; set by the first scoreboard update and then kept, not
	 * replaced, by later ones.
	 */
	protected MatchVO currentMatchData = null;
	
	private HighlightsAdManager highlightsAdMgr1 = null;
	private HighlightsAdManager highlightsAdMgr2 = null;
	private HighlightsAdManager highlightsAdMgr3 = null;
	

	/**
	 * Order matters here: createAllHeaderTab must run before updateCurrentMacthScoreBoard so
	 * currentMatchView exists, and matchViewWidth must be computed before any match box is filled.
	 * The three ad managers are also all created here, before processSpecificAdvertisements can
	 * use them.
	 */
	@Override
	protected View generateConcreteContent() {

		headerAllTab = (LinearLayout) getLayoutInflater().inflate(R.layout.home_all_tab_layout, null);
		footerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.home_footer_layout, null);
		newsListTab = (LinearLayout) getLayoutInflater().inflate(R.layout.twitter_home_listview_layout, null);
		newsCarrousel = (ListView) newsListTab.findViewById(R.id.tweetCarrousel);
		newsCarrousel.setFastScrollEnabled(true);
		newsCarrousel.setScrollingCacheEnabled(false);
		
		tweetsListTab = (LinearLayout) getLayoutInflater().inflate(R.layout.twitter_home_listview_layout, null);
		tweetsCarrousel = (ListView) tweetsListTab.findViewById(R.id.tweetCarrousel);
		itemListTab = (LinearLayout) getLayoutInflater().inflate(R.layout.twitter_home_listview_layout, null);
		itemCarrousel = (ListView) itemListTab.findViewById(R.id.tweetCarrousel);
		

		itemCarrousel.addHeaderView(createAllHeaderTab());
		generateBottomHightLightsAds(footerLayout);
		itemCarrousel.addFooterView(footerLayout);
		
		appController.setHomeActivity(this);

		
		int margin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		// Two margins are taken off each side; with a 1080 px screen and a 16 px margin this gives
		// 1080 - 32 - 32 = 1016 px.
		matchViewWidth = getScreenMetrics().widthPixels - (margin * 2) - (margin * 2);
		// The All tab's box shows the session's current match, kept at the splash before this screen
		// could get its message 51.
		if (homeController.getCurrentMatch() != null) {
			updateCurrentMacthScoreBoard(homeController.getCurrentMatch());
		}

		tab = new ButtonTabHost(this);
		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		int padding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		tab.setTabWidgetPadding(padding, padding, padding, padding);
		tab.setLayoutParams(tabParams);
		tab.addButtonTab(TAG_ALL, getString(R.string.home_tab_title_all), null, false, this);
		tab.addButtonTab(TAG_NEWS, getString(R.string.home_tab_title_news), null, false, this);
		tab.addButtonTab(TAG_MATCHES, getString(R.string.home_tab_title_matches), null, false, this);
		tab.addButtonTab(TAG_CRACK, getString(R.string.home_tab_title_crack), null, false, this);

		ListServicesMenu listServicesMenu = new ListServicesMenu(HomeActivity.this);
		listServicesMenu.setHorizontalFadingEdgeEnabled(true);
		listServicesMenu.setVerticalFadingEdgeEnabled(true);
		// Fading edge length is in pixels, so it is not scaled to the screen density.
		listServicesMenu.setFadingEdgeLength(225);

		// Set the Header for the left lateral menu
		View header = getTitleBaseControls();
		// Hide the menu button
		header.findViewById(R.id.menuContainer).setVisibility(View.GONE);
		TextView titleText = (TextView) header.findViewById(R.id.c_title_section_name);
		titleText.setText(R.string.menu_title);
		listServicesMenu.setHeaderView(header);

		
		// One messaging helper is shared by the menu delegate and the menu data source so both
		// work from the same instance.
		CommonMessagingProtocolUtils messagingProtocolUtils = new CommonMessagingProtocolUtils(HomeActivity.this);

		listServicesMenu.registerMenuDelegate(new FCBWorldServicesMenuDelegate(HomeActivity.this, messagingProtocolUtils));
		listServicesMenu.registerMenuDataSource(new MPServicesMenuDataSource(messagingProtocolUtils));

		listServicesMenu.refreshServices();
		registerLeftLateralMenu(listServicesMenu);
		listServicesMenu.setCurrentService("home");

		// When not yet logged in, content is created later by the MSG_C_PROTOCOL_LOGGED branch of
		// handleDataMessage.
		if (AppController.getInstance().isLogged()) {
			contentLayoutInitialized = true;
			createContent();
		}

		return tab;

	}

	/**
	 * Fires four independent requests: tweet configuration, tweets, page 1 of the "GENERAL" news
	 * and the news configuration. Nothing here waits for results; handleDataMessage handles the
	 * MSG_TWEETS and MSG_NEWS_HOME payloads. The base URLs come from configuration properties, and
	 * the brand from a string resource.
	 */
	public void createContent() {
		String twitterBaseUrl = HelpController.getInstance().getConfigurationProperty("twitterSP.baseUrl");
		String newsBaseUrl = HelpController.getInstance().getConfigurationProperty("newsSP.baseUrl");
		
		TweetController tweetController = TweetController.getInstance();
		NewsSPController newsController = NewsSPController.getInstance();
		String brand = getResources().getString(R.string.net_conf_brand);
		String operatorId = PreferencesUtils.getUsername(this);
		String oauthToken = PreferencesUtils.getNickname(this);
		String language = CommonUtils.getAppLanguage(this);

		
		tweetController.getTweetConfiguration(brand, operatorId, language, twitterBaseUrl);
		tweetController.getTweets(brand, operatorId, oauthToken, language, twitterBaseUrl);
		newsController.getNews(brand, operatorId, language, 1, newsBaseUrl, "GENERAL");
		newsController.getNewsConfiguration(brand, operatorId, language, newsBaseUrl);
		
		
	}

	@Override
	protected void onStart() {

		super.onStart();

		Boolean languageChanged = (Boolean) getSessionVariables().get("LANGUAGE_CHANGED_VAR");
		// Clear the language change flag unless the activity was just created
		if (languageChanged != null && !this.justCreated) {
			// The key is overwritten with null rather than removed from the session map.
			getSessionVariables().put("LANGUAGE_CHANGED_VAR", null);
		}
	}

	/**
	 * Re-marks "home" as the current menu service each time the screen comes back to the front,
	 * since other screens may have changed it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		ListServicesMenu lateralMenu = getLeftLateralMenu();
		if (lateralMenu != null)
		lateralMenu.setCurrentService("home");

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks that would post text changes into this destroyed
		// activity's views.
		if (changeScoreBoardMsgTask != null) {
			changeScoreBoardMsgTask.cancel();
			changeScoreBoardMsgTask = null;
		}
		super.onDestroy();
	}

	/**
	 * Ticks every 4000 ms after a 4000 ms delay. java.util.TimerTask runs on the timer's thread,
	 * so the view change is posted through dataHandler instead. Starting with isShowingMatchState
	 * true, the first tick shows the calendar label and the second shows the composed match info
	 * with the current minute, alternating after that.
	 */
	private void initChangeScoreBoardMsgTask() {
		changeScoreBoardMsgTask = new TimerTask() {
			@Override
			public void run() {
				dataHandler.post(new Runnable() {
					public void run() {
						TextView matchInfoTextView = (TextView) currentMatchView.findViewById(R.id.matchInfo);
						if (isShowingMatchState) {
							matchInfoTextView.setText(R.string.calendar_view_match_label);
							isShowingMatchState = false;
						} else {
							matchInfoTextView.setText(ViewUtils.composeMatchInfoText(HomeActivity.this, currentMatchData,
									currentMatchData.getMinute()));
							isShowingMatchState = true;
						}
					}
				});

			}
		};
		// Callers check changeScoreBoardMsgTask for null first, so at most one such task is
		// scheduled per activity.
		AppController.getInstance().getTaskTimer().schedule(changeScoreBoardMsgTask, 4000, 4000);
	}

	// ButtonTabHost Management

	public View createTabContent(String tag) {

		// Returns the prebuilt list views for the all, news and tweet tabs; only the matches tab
		// is inflated on demand. An unknown tag yields null.
		View mainScreen = null;

		if (tag.equals(TAG_ALL)) {
			mainScreen = itemListTab;
		} else if (tag.equals(TAG_NEWS)) {
			mainScreen = newsListTab;
		} else if (tag.equals(TAG_MATCHES)) {
			mainScreen = createMatchesTab();
		} else if (tag.equals(TAG_CRACK)) {
			mainScreen = tweetsListTab;
		}

		return mainScreen;
	}

	// Tab content management methods
	private View createAllHeaderTab() {
		// Also starts the background fetch of next and previous matches, so the request runs
		// whenever the header is built.
		currentMatchView = (LinearLayout) headerAllTab.findViewById(R.id.currentMatch);

		generateTopHightLightsAds(headerAllTab);

		performRequestMatchHistory();

		return headerAllTab;

	}

	/**
	 * Returning false exempts this screen from the PID check done in the base activity.
	 */
	@Override
	protected boolean mustCheckPID() {
		return false;
	}

	/**
	 * Each box is filled from the controller's current, next and previous match, and hidden with
	 * GONE when that match is null. It also stores matchesTabCurrentMatchView so later scoreboard
	 * and minute updates redraw this copy too.
	 */
	private View createMatchesTab() {

		ScrollView scrollView = (ScrollView) View.inflate(this, R.layout.home_matches_tab_layout, null);

		// fill the body of the matches tab
		matchesTabCurrentMatchView = (LinearLayout) scrollView.findViewById(R.id.currentMatch);
		MatchVO currentMatch = homeController.getCurrentMatch();
		if (currentMatch != null) {
			ViewUtils.fillMatchView(this, matchesTabCurrentMatchView, currentMatch, matchViewWidth);
		} else {
			matchesTabCurrentMatchView.setVisibility(View.GONE);
		}

		LinearLayout nextMatchView = (LinearLayout) scrollView.findViewById(R.id.nextMatch);
		MatchVO nextMatch = homeController.getNextMatchInCache();
		if (nextMatch != null) {
			ViewUtils.fillMatchView(this, nextMatchView, nextMatch, matchViewWidth);
		} else {
			nextMatchView.setVisibility(View.GONE);
		}

		LinearLayout previousMatchView = (LinearLayout) scrollView.findViewById(R.id.previousMatch);
		MatchVO previousMatch = homeController.getPreviousMatchInCache();
		if (previousMatch != null) {
			ViewUtils.fillMatchView(this, previousMatchView, previousMatch, matchViewWidth);
		} else {
			previousMatchView.setVisibility(View.GONE);
		}

		return scrollView;

	}
	
	
	/**
	 * Navigation path and section name share the same value for this screen.
	 */
	@Override
	protected String getNavigationPath() {
		return "f_home/s_main";
	}

	@Override
	protected String getSectionName() {
		return "f_home/s_main";
	}

	/**
	 * Consumes the back key by returning true and opens dialog id 5 in its place.
	 */
	@Override
	protected boolean onBackKeyPressed() {

		myShowDialog(5);
		return true;
	}

	@Override
	protected String getSectionNameForHeader() {

		return "HOME";
	}

	@Override
	public void handleDataMessage(Message msg) {

		switch (msg.what) {
		case MSG_C_PROTOCOL_LOGGED:
			// Skipped when generateConcreteContent already called createContent for a logged-in
			// user.
			if (!contentLayoutInitialized) {
				createContent();
				contentLayoutInitialized = true;
			}
			break;
		case MSG_HOME_UPDATE_SCOREBOARD:
			// The message payload is expected to be a MatchVO.
			MatchVO matchData = (MatchVO) msg.obj;
			updateCurrentMacthScoreBoard(matchData);
			break;
		case MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER:

			// Redraws both boxes from the stored currentMatchData; before the first scoreboard
			// update there is nothing to draw.
			if (currentMatchData != null) {
				ViewUtils.fillMatchView(HomeActivity.this, currentMatchView, currentMatchData, matchViewWidth);
				if (matchesTabCurrentMatchView != null) {
					ViewUtils.fillMatchView(HomeActivity.this, matchesTabCurrentMatchView, currentMatchData, matchViewWidth);
				}
			}
			break;
		case MSG_TWEET_CONFIGURATION:

			if (msg.obj != null) {

				TwitterConfiguration twCon = (TwitterConfiguration) msg.obj;
			}

			break;
		case MSG_TWEETS:
			if (msg.obj != null) {
				// The tweet tab is always refreshed from this payload; the mixed list also needs
				// news.
				tweets = (Tweets) msg.obj;
				printTweets(tweets.getTweets());
				if (tweets != null && newList != null) {
					printItems(mixNewsAndTweets(tweets, newList));				
				} else if (newList == null) {
					// With no news message received yet, the news cached in the controller is
					// used, and the mixed and news lists are built only when both lists are
					// non-empty.
					newsController = NewsSPController.getInstance();
					newList = newsController.getNewsList().getNewsList();
					if (newList.size() != 0 && tweets.getTweets().size() != 0) {
						printItems(mixNewsAndTweets(tweets, newList));
						printNews(newList);
					}
				}
			}
			break;
		case MSG_NEWS_CONFIGURATION:
			if (msg.obj != null) {

			}
			break;
		case MSG_NEWS_HOME:
			if (msg.obj != null) { 
				NewsList listNews = (NewsList) msg.obj;
				// The list is also saved into the controller, where the MSG_TWEETS branch reads it
				// when tweets arrive second.
				newList = listNews.getNewsList();
				newsController.setNewsList(listNews);
				if (tweets != null && newList != null) {
					printItems(mixNewsAndTweets(tweets,newList));
				}
				// The news tab is left unchanged when the page has no items.
				if (!newList.isEmpty()){
					printNews(newList);
				}
			}
			break;
		}

	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		// All four controllers share allHandlerFilter.
		return new CommonAbstractActivity.ControllerTuple[] { new CommonAbstractActivity.ControllerTuple(homeController, allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(CompetitionsDataController.getInstance(), allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(TweetController.getInstance(), allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(NewsSPController.getInstance(), allHandlerFilter) };
	}

	/**
	 * The first call stores matchData as currentMatchData. Later calls redraw from the new
	 * matchData but keep the first object, only raising its status to 1 once a match turns live.
	 * Example: a first update with a non-live match starts no tasks; a later live update sets
	 * status 1, starts the minute counter if none runs, and schedules the scoreboard toggle task
	 * once.
	 */
	private void updateCurrentMacthScoreBoard(MatchVO matchData) {
		if (currentMatchData == null) {
			currentMatchData = matchData;

			ViewUtils.fillMatchView(this, currentMatchView, matchData, matchViewWidth);
			// matchesTabCurrentMatchView exists only after the matches tab has been built, so it can be
			// null.
			if (matchesTabCurrentMatchView != null) {
				ViewUtils.fillMatchView(this, matchesTabCurrentMatchView, matchData, matchViewWidth);
			}

			if (matchData.isLiveMatch()) {
				currentMatchData.setMatchStatus(1);
				CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
				// The minute counter task lives in the competitions controller, so it is started
				// only when that controller has none running.
				if (competitionsController.getMatchTimeTask() == null) {
					competitionsController.startMatchMinutesCounterTask();
				}
				if (changeScoreBoardMsgTask == null) {
					initChangeScoreBoardMsgTask();
				}
			}

		} else {
			// Has the status changed
			if (currentMatchData.getMatchStatus() != 1) {
				// Once status is 1 this branch is skipped, so the tasks are not restarted on every
				// update.
				if (matchData.isLiveMatch()) {
					currentMatchData.setMatchStatus(1);

					CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
					if (competitionsController.getMatchTimeTask() == null) {
						competitionsController.startMatchMinutesCounterTask();
					}
					if (changeScoreBoardMsgTask == null) {
						initChangeScoreBoardMsgTask();
					}
				}
			}

			ViewUtils.fillMatchView(this, currentMatchView, matchData, matchViewWidth);
			if (matchesTabCurrentMatchView != null) {
				ViewUtils.fillMatchView(this, matchesTabCurrentMatchView, matchData, matchViewWidth);
			}
		}
	}

	/**
	 * Both requests run off the main thread, each in its own try so one failure is logged without
	 * skipping the other. Nothing is drawn when they finish; createMatchesTab reads the
	 * controller's cached next and previous matches when that tab is built.
	 */
	private void performRequestMatchHistory() {

		new BaseAsyncTask<Void, Void, Void>(this) {

			@Override
			protected int getProgressResource() {

				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... arg0) throws Exception {

				// Request next match info
				try {
					homeController.getNextMatch();
				} catch (Exception e) {
					Log.e("HomeActivity", "Error reading next match info", e);
				}

				try {
					homeController.getPreviousMatch();
				} catch (Exception e) {
					Log.e("HomeActivity", "Error reading previous match info", e);
				}

				return null;
			}

			// Intentionally empty: the results are not shown here.
			@Override
			protected void onPostExecute2(Void result) {

			}

		}.execute();

	}
	
	
	
	// ADVERTISING
	@Override
	protected List<Integer> getAdDestinations() {
		// Adds the same three destination ids given to the three highlight ad managers below.
		List<Integer> destinations = super.getAdDestinations();
		
		destinations.add(4);
		destinations.add(13);
		destinations.add(14);
		
		return destinations;
	}
	
	/**
	 * Assumes all three managers exist; they are created during generateConcreteContent.
	 */
	@Override
	protected void processSpecificAdvertisements() {
		highlightsAdMgr1.processAdvertisementsRules();
		highlightsAdMgr2.processAdvertisementsRules();
		highlightsAdMgr3.processAdvertisementsRules();
	}
	
	
	/**
	 * The two top ad slots live in the all-tab header, the third in the list footer.
	 */
	private void generateTopHightLightsAds(View mainScreen) {
		
		ImageView highlightsAdImage = (ImageView) mainScreen.findViewById(R.id.highlightsAd1);
		highlightsAdMgr1 = new HighlightsAdManager(this, highlightsAdImage, 4);
		
		
		highlightsAdImage = (ImageView) mainScreen.findViewById(R.id.highlightsAd2);
		highlightsAdMgr2 = new HighlightsAdManager(this, highlightsAdImage, 13);
		
	}
	
	
	private void generateBottomHightLightsAds(View mainScreen) {
		
		ImageView highlightsAdImage = (ImageView) mainScreen.findViewById(R.id.highlightsAd3);
		highlightsAdMgr3 = new HighlightsAdManager(this, highlightsAdImage, 14);
		
	}
	

	/**
	 * Each call builds a new adapter from the given list rather than updating the old one.
	 */
	private void printItems(List<Object> carr) {
		itemsListAdapter = new ListAdapter(carr, "mixed");
		itemCarrousel.setAdapter(itemsListAdapter);
	}

	private void printTweets(List<Tweet> carr) {
		tweetsListAdapter = new ListAdapter(carr, "normal");
		tweetsCarrousel.setAdapter(tweetsListAdapter);
	}

	private void printNews(List<NewItemList> carr) {
		newsListAdapter = new ListAdapter(carr, "normal");
		newsCarrousel.setAdapter(newsListAdapter);
	}

	/**
	 * Takes items alternately, news first, up to the longer list's length; extras from the longer
	 * list end up at the tail. Example: news N0, N1, N2 and tweet T0 give N0, T0, N1, N2.
	 */
	private List<Object> mixNewsAndTweets(Tweets tweets, List<NewItemList> news) {

		int tweetCount = tweets.getTweets().size();
		int newsCount = news.size();
		int longerCount = 0;
		if (tweetCount > newsCount) {
			longerCount = tweetCount;
		} else {
			longerCount = newsCount;
		}
		// Capacity is the exact total, so the list never grows while filling.
		mix = new ArrayList<Object>(tweetCount + newsCount);
		// Interleave news and tweets, one of each per step
		for (int i = 0; i < longerCount; i++) {
			if (i <news.size()) {
				mix.add(news.get(i));
			}
				
			if (i < tweets.getTweets().size()) {
				mix.add(tweets.getTweets().get(i));
			}			
		}
		return mix;
	}

	/**
	 * Row view holders cached as each row's tag so recycled rows skip findViewById.
	 */
	static class TweetViewHolder {
		public ImageView image;
		public TextView tweet;
		public TextView nickname;
		public TextView date;
		public TextView username;
		public TextView numberOfLikes;
	}

	static class NewViewHolder {
		public ImageView image;
		public TextView title;
		public TextView date;
		public TextView numberOfLikes;

	}

	/**
	 * Serves both plain and mixed lists: NewItemList elements get the news row layout, every other
	 * element is treated as a Tweet.
	 */
	public class ListAdapter extends AbstractListAdapter {

		private String mode = "";
		private Drawable[] images = new Drawable[10];

		
		/**
		 * Generic constructor so a list of tweets, news or mixed objects can be passed without
		 * casting.
		 */
		public <T> ListAdapter(List<T> list, String mode) {
			super(list);
			this.mode = mode;

		}

		/**
		 * A recycled convertView reuses the holder stored in its tag; a new view is inflated and
		 * its holder stored before the row is filled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View rowView = null;
			
			Object obj = elements.get(position);
			
			
			if ( obj instanceof NewItemList) {
				final NewItemList item = (NewItemList) obj;
				if (convertView != null) {
					rowView = convertView;
					// The tag cast holds because getItemViewType gives news and tweets different
					// types, and ListView only recycles views of the same type.
					NewViewHolder holder = (NewViewHolder) convertView.getTag();
					createNewRow(holder, rowView, item, position);
				} else {
					rowView = View.inflate(parent.getContext(), R.layout.new_item_layout, null);
					NewViewHolder holder = new NewViewHolder();
					holder.image = (ImageView) rowView.findViewById(R.id.newImage);
					holder.date = (TextView) rowView.findViewById(R.id.date);
					holder.title = (TextView) rowView.findViewById(R.id.newTitle);
					rowView.setTag(holder);
					createNewRow(holder, rowView, (NewItemList) obj, position);
				}
			} else {
				final Tweet item = (Tweet) obj;
				if (convertView != null) {
					rowView = convertView;
					TweetViewHolder holder = (TweetViewHolder) convertView.getTag();
					createTweetRow(holder, rowView, item);
				} else {
					rowView = View.inflate(parent.getContext(), R.layout.tweet_home_item_layout, null);
					TweetViewHolder holder = new TweetViewHolder();
					holder.image = (ImageView) rowView.findViewById(R.id.tweetImage);
					holder.nickname = (TextView) rowView.findViewById(R.id.tweetName);
					holder.date = (TextView) rowView.findViewById(R.id.tweetDate);
					holder.tweet = (TextView) rowView.findViewById(R.id.tweet);
					holder.username = (TextView) rowView.findViewById(R.id.userName);
					holder.numberOfLikes = (TextView) rowView
							.findViewById(R.id.tweet_likes_header);
					rowView.setTag(holder);
					createTweetRow(holder, rowView, (Tweet) obj);
				}

			}
			
			return rowView;
		}

		/**
		 * Sets the title to at most two lines, loads the image, sizes it, formats the publish date
		 * and makes the row open the news detail screen.
		 */
		public void createNewRow(NewViewHolder holder, View rowView, final NewItemList item, int position) {
			

			holder.title.setMaxLines(2);
			holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			resManager.setImageForSource(item.getImageUrl(), holder.image);

			
			// Image takes the screen width minus two margins at a 3:2 ratio; on a 1080 px screen
			// with 16 px margins it is 1048 by 698 px (integer division).
			int margin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
			int imageWidth = getScreenMetrics().widthPixels - (margin * 2);
			holder.image.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth,
					(imageWidth * 2) / 3));				
			

			holder.title.setText(item.getTitle());
			String dateStr = item.getPublishedDate().toString();
			String dateStrFinal = StringUtils.formatDateAsTwitter(dateStr);
			holder.date.setText(dateStrFinal);
			
			// The listener captures this item, so a recycled row gets a fresh listener for its new
			// item on every bind.
			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i;
					i = new Intent(HomeActivity.this, BaseNewDetail.class);
					i.putExtra("newId", item.getId());
					i.putExtra("hashtag", item.getHashtag());
					i.putExtra("likeCount", item.getLikeCount());
					i.putExtra("title", item.getTitle());
					i.putExtra("imageUrl", item.getImageUrl());
					startActivity(i);
				}
			});

		}

		/**
		 * Fills a tweet row: avatar, account name with "@", formatted date, like count,
		 * highlighted text and user name, then makes the row open the tweet detail screen.
		 */
		public void createTweetRow(TweetViewHolder holder, View rowView, final Tweet item) {
			resManager.setImageForSource(item.getImageUrl(), holder.image);
			holder.nickname.setText("@" + item.getAccountName());
			holder.date.setText(item.getCreatedAt());
			holder.numberOfLikes.setText("" + item.getFavoriteCount());

			String dateStr = item.getCreatedAt();
			String dateStrFinal = StringUtils.formatDateAsTwitter(dateStr);
			holder.date.setText(dateStrFinal);

			StringUtils.setMentionsAndHashtagHighlights(holder.tweet, item.getText());
			holder.username.setText(item.getUserName());
			// Square thumbnail a quarter of matchViewWidth; with 1016 px that is 254 by 254 px.
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth / 4,
					matchViewWidth / 4));
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(HomeActivity.this, TweetDetail.class);
					i.putExtra("accountName", item.getAccountName());
					i.putExtra("userName", item.getUserName());
					i.putExtra("createdAt", item.getCreatedAt());
					i.putExtra("imageUrl", item.getImageUrl());
					i.putExtra("text", item.getText());
					i.putExtra("id", item.getId());
					i.putExtra("repliesCount", item.getRepliesCount());
					i.putExtra("favoriteCount", Long.valueOf(item.getFavoriteCount()));
					startActivity(i);
				}
			});

		}

		/**
		 * Two view types: 0 for news or any other non-tweet element, 1 for tweets, matching
		 * getItemViewType.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			Object obj = elements.get(position);
			int itemType = 0;
		
			if (obj instanceof Tweet) {
				itemType = 1;
			}
			return itemType;

		}

		/**
		 * The count comes from the element list passed to the constructor.
		 */
		public int getCount() {
			 return elements.size();
		}

		public Object getItem(int position) {
			return position;
		}

		/**
		 * Position doubles as the row id, so ids are not stable when the list is rebuilt.
		 */
		public long getItemId(int position) {
			return position;
		}
	}
}
