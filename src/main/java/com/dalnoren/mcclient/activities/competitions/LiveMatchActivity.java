/*
 * Shows one live match: a score header, a flipper with four sections (minute-by-minute events,
 * goals summary, cards summary, image grid), and, for matches of the configured brand team that
 * have a hashtag, a Twitter comments panel with a tweet carousel. generateConcreteContent picks
 * the match from the intent extra or the saved preference, builds every view and paints the events
 * already known. onStart activates live updates in CompetitionsDataController and onStop stops
 * them; the controller's messages arrive in handleDataMessage, which sends new events through
 * paintEvent into the events list and the per-team summary lists. A timer rotates the sections
 * every five seconds by posting messages to the same handler, and the play button pauses or
 * resumes it.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.activities.tweet.TweetDetail;
import com.dalnoren.mcclient.activities.tweet.TwitterCommunicationActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.LiveMatchImage;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent.EventType;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.HTMLEmbeddedServicesUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.util.ViewUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomWebView;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;
import com.dalnoren.mcclient.view.SelectorView.ElementSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMatchActivity extends AbstractActivity {

	public static final int TWITTER_CALL_FRECUENCY = 6000;
	public static final int TWITTER_CALL_FRECUENCY_OFFSET = 15000;
	/**
	 * Periods in milliseconds; startTwitterActions uses the 30000 ms value as the interval for
	 * fetching earlier hashtag tweets.
	 */
	public static final int TWITTER_CALL_FRECUENCY_BIG_OFFSET = 30000;
	
	private static final String LOG_TAG = "LiveMatchActivity";

	/**
	 * Registered in getControllers with allHandlerFilter, so its live-match messages reach
	 * handleDataMessage.
	 */
	protected CompetitionsDataController competitionsController = CompetitionsDataController
			.getInstance();

	public static final String LIVE_MATCH_KEY = "LIVE_MATCH_KEY";

	/**
	 * Posted by the rotation TimerTask from the timer thread, so the flip itself runs in
	 * handleDataMessage rather than on the timer thread.
	 */
	public static final int MSG_LIVE_MATCH_CHANGE_SECTION = 1001;

	/**
	 * Set in generateConcreteContent when either team id equals the configured brandTeamId; it
	 * decides whether the comments panel is built.
	 */
	boolean isBrandMatch = false;

	// tweeter variables
	private static int LIVE_MATCH_ACTIVITY = 99;
	// End Variables twitter

	private TweetController tweetController = TweetController.getInstance();

	/**
	 * Guards the tweet list: set by ListAdapter.getView when the last row is shown and cleared in
	 * GetHashtagTweets.onPostExecute, so only one load of more tweets runs at a time.
	 */
	private boolean twitterLoading = false;

	/**
	 * Created with the activity and cancelled in onDestroy; startTwitterActions schedules its
	 * repeating fetch on it.
	 */
	Timer timerTweets = new Timer();

	private CustomWebView chatWebView;

	/**
	 * Filled in generateConcreteContent and dereferenced there without a check, so the later
	 * handlers rely on it being set.
	 */
	private MatchVO matchData = null;

	private RelativeLayout panel = null;

	private ListView eventsView = null;
	/**
	 * Backs eventsAdapter; new events are placed by
	 * CompetitionsDataController.addEventOrderedByIndex, not simply appended.
	 */
	private List<MatchEvent> events = new ArrayList<MatchEvent>();
	private AbstractListAdapter eventsAdapter;
	private int matchViewWidth = -1;
	private ListSelectorView sectionsList;
	private SelectorView sectionTitleView;
	private ViewFlipper sectionsFlipper;
	private TextView playButton;
	/**
	 * A new task is created on every start or resume, because a cancelled TimerTask cannot be
	 * scheduled again.
	 */
	private TimerTask sectionsSelectorTask;
	/**
	 * Daemon timer created lazily and reused across pauses; it is only cancelled in onDestroy.
	 */
	private Timer taskTimer;
	private RelativeLayout scoreView;
	/**
	 * Cache of ad views with their current row index; the MatchEventsAdapter constructor creates
	 * it and handleDataMessage shifts the positions.
	 */
	ArrayList<AdViewHolder> adHolder = null;

	/**
	 * The order must match the children of sectionsFlipper, because a selector index is used
	 * directly as the flipper child index.
	 */
	private int[] sectionsConf = { R.string.minute_to_minute,
			R.string.live_match_summary_goals_label,
			R.string.live_match_summary_cards_label, R.string.live_match_images };

	private ListView goalsView = null;
	/**
	 * Each entry is a two-slot row, home event at index 0 and visiting event at index 1, rebuilt
	 * by regenerateSummaryList.
	 */
	private List<MatchEvent[]> goals = new ArrayList<MatchEvent[]>();
	private SummaryEventsAdapter goalsAdapter;
	/**
	 * Per-team goal lists kept sorted by minute by insertInSummaryEventsList; the goals rows are
	 * derived from them.
	 */
	private List<MatchEvent> homeGoalEvents = new ArrayList<MatchEvent>();
	private List<MatchEvent> visitGoalEvents = new ArrayList<MatchEvent>();

	private ListView cardsView = null;
	private List<MatchEvent[]> cards = new ArrayList<MatchEvent[]>();
	private SummaryEventsAdapter cardsAdapter;
	private List<MatchEvent> homeCardsEvents = new ArrayList<MatchEvent>();
	private List<MatchEvent> visitCardsEvents = new ArrayList<MatchEvent>();

	private EditText editComment;
	private LinearLayout commentsPanel;

	private MatchImagesAdapter imagesAdapter;

	private String UGC_CHAT_PATH = "/chatview.smart";

	// Datos de enganche con la API de Javascript
	private HTMLEmbeddedServicesUtils chatWebViewUtility = null;

	@Override
	protected View generateConcreteContent() {

		// The two selectors share the row with three margins: with a 1080 px screen and a 32 px
		// margin each is (1080 - 96) / 2 = 492 px wide.
		int margin = getResources().getDimensionPixelSize(
				R.dimen.screen_horizontal_padding);

		this.matchViewWidth = getScreenMetrics().widthPixels;

		int selectorWidth = (getScreenMetrics().widthPixels - 3 * margin) / 2;

		panel = (RelativeLayout) View.inflate(this,
				R.layout.livematch_screen_layout, null);

		// twitter
		// nit tweet carrousel
		totalTweets = new Vector<twitter4j.Status>();
		tweetCarrousel = (ListView) panel.findViewById(R.id.tweetCarrousel);
		// The controller is a shared singleton, so its hashtag paging ids are reset to start fresh
		// for this screen.
		tweetController.hashtagMaxId = -1;
		tweetController.hashtagSinceId = -1;

		// Fin init tweet carrousel

		sectionsList = (ListSelectorView) panel
				.findViewById(R.id.sectionsList);
		sectionsList.getLayoutParams().width = selectorWidth;
		sectionTitleView = (SelectorView) panel
				.findViewById(R.id.sectionNameSelector);
		sectionTitleView.getLayoutParams().width = selectorWidth;

		// Llenamos el selector de opciones
		List<String> sections = new ArrayList<String>();
		// Section labels are built from sectionsConf in the same order as the flipper children.
		for (int i = 0; i < sectionsConf.length; i++) {
			sections.add(getString(sectionsConf[i]));
		}

		sectionTitleView.setDropDownListView(null, sectionsList,
				new SelectorListAdapter(sections, this));

		// The chosen index is used directly as the flipper child, and the flipper is left alone if
		// that child is already shown.
		sectionTitleView.setOnItemClickListener(new ElementSelectedListener() {
			@Override
			public void onSelectedElement(int index) {
				// Comprobamos si está escogiendo el que ya está seleccionado
				if (sectionsFlipper.getDisplayedChild() != index) {
					sectionsFlipper.setDisplayedChild(index);
				}
			}
		});
		sectionTitleView.setSelection(0);
		// Comprobamos si la llamada contiene un identificador del partido para
		// verlos
		int matchId = getIntent().getIntExtra(LIVE_MATCH_KEY, -1);
		// With no extra, the last match id saved in the preferences is used; if that value is not
		// a valid integer, Integer.parseInt throws NumberFormatException.
		if (matchId == -1) {
			// Si no viene en la llamada lo recuperamos del Preference
			matchId = Integer.parseInt(PreferencesUtils.getStringPreference(
					this, "matchId"));

		}
		// The id is then saved again, so a later launch without the extra reopens this same match.
		matchData = competitionsController.getLiveMatch(matchId);
		// Guardamos el matchId en las preferences
		PreferencesUtils.setPreferenceValue(this, "matchId",
				matchId + "");

		String brandTeamId = HelpController.getInstance()
				.getConfigurationProperty("brandTeamId");
		// If the brandTeamId property is null, both equals calls return false and the match is not
		// treated as a brand match.
		if (matchData.getHomeTeamId().equals(brandTeamId)
				|| matchData.getVisitTeamId().equals(brandTeamId)) {
			isBrandMatch = true;
		}

		scoreView = (RelativeLayout) panel.findViewById(R.id.matchScoreView);
		ViewUtils.fillMatchView(this, scoreView, matchData, matchViewWidth,
				false);

		eventsView = (ListView) panel.findViewById(R.id.events);
		// Creating MatchEventsAdapter also resets adHolder, so ad views cached by any earlier
		// adapter are dropped.
		eventsView.setAdapter(eventsAdapter = new MatchEventsAdapter());
		eventsAdapter.setElements(events);

		// Asociamos el Empty view con el eventsView
		View emptyContentView = ((ViewGroup) eventsView.getParent())
				.findViewById(android.R.id.empty);
		// The empty view is looked up in each list's parent, so each section shows its own
		// placeholder while it has no rows.
		eventsView.setEmptyView(emptyContentView);

		goalsView = (ListView) panel.findViewById(R.id.goals);
		// SummaryEventsAdapter only tests for goal; any other type, such as yc here, makes it read
		// the cards rows.
		goalsView.setAdapter(goalsAdapter = new SummaryEventsAdapter(
				EventType.goal));
		goalsAdapter.setElements(goals);
		emptyContentView = ((ViewGroup) goalsView.getParent())
				.findViewById(android.R.id.empty);
		goalsView.setEmptyView(emptyContentView);

		cardsView = (ListView) panel.findViewById(R.id.cards);
		cardsView.setAdapter(cardsAdapter = new SummaryEventsAdapter(
				EventType.yc));
		cardsAdapter.setElements(cards);
		emptyContentView = ((ViewGroup) cardsView.getParent())
				.findViewById(android.R.id.empty);
		cardsView.setEmptyView(emptyContentView);

		GridView imagesGridView = (GridView) panel.findViewById(R.id.imagesGridView);
		List<LiveMatchImage> matchImages = matchData.getImages();
		// A missing image list is replaced first, so the adapter holds the same list the match
		// object exposes; the image update message only calls notifyOnChange on this adapter.
		if (matchImages == null) {
			matchData.setImages(new ArrayList<LiveMatchImage>());
		}
		imagesGridView.setAdapter(imagesAdapter = new MatchImagesAdapter(
				matchData.getImages()));
		emptyContentView = ((ViewGroup) imagesGridView.getParent())
				.findViewById(android.R.id.empty);
		imagesGridView.setEmptyView(emptyContentView);

		sectionsFlipper = (ViewFlipper) panel
				.findViewById(R.id.sectionsFlipper);

		// The Boolean tag holds the play state: true while sections rotate, false while paused;
		// onStart reads it too.
		playButton = (TextView) panel.findViewById(R.id.playButton);
		playButton.getLayoutParams().width = selectorWidth;
		// Indicamos en el tag si está en play o no
		playButton.setTag(true);
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Pausing cancels only the current task; the timer itself stays alive for the next
				// resume.
				boolean isClickActive = (Boolean) view.getTag();
				if (isClickActive) {
					// Si estaba activo lo ponemos en pause y eliminamos el
					// task
					playButton.setTag(false);
					playButton.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.play_icon, 0, 0, 0);
					playButton
							.setText(getString(R.string.live_match_resume_action_label));
					sectionsSelectorTask.cancel();
				} else {
					// Si estaba pausado volvemos a iniciar el task
					playButton.setTag(true);
					playButton.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.pause_icon, 0, 0, 0);
					playButton
							.setText(getString(R.string.live_match_pause_action_label));
					// Resuming schedules a fresh task, so the first flip comes five seconds after
					// the tap.
					initSectionsSelectorTask();
				}
			}
		});

		// Paints the events already known for the match before the view is returned; later events
		// come through handleDataMessage.
		paintAllMatchInfo(matchData);
		return panel;
	}

	/**
	 * Pone en marcha el task que hace que vaya rotando por las diferentes
	 * secciones de la información del partido
	 */
	private void initSectionsSelectorTask() {
		sectionsSelectorTask = new TimerTask() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.what = MSG_LIVE_MATCH_CHANGE_SECTION;
				dataHandler.sendMessage(msg);
			}
		};
		if (taskTimer == null) {
			// A daemon timer, so it does not keep the process alive on its own.
			taskTimer = new Timer("Live Match Task Timer", true);
		}
		// First flip after 5 s, then every 5 s, until the task is cancelled by pause or onStop.
		taskTimer.schedule(sectionsSelectorTask, 5000L, 5000L);
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.minute_to_minute).toUpperCase();
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return new CommonAbstractActivity.ControllerTuple[] { new CommonAbstractActivity.ControllerTuple(
				competitionsController, allHandlerFilter), };
	}

	@Override
	protected String getNavigationPath() {
		String screenPath;
		// Builds the tracking path from the game id, for example gameId 1234 gives
		// "f_liveMatch/s_main/p_1234"; without match data the id part is left empty.
		if (matchData == null) {

			Log.e(LOG_TAG, "Match data shouldn't be null");
			screenPath = "f_liveMatch/s_main/p_";
		} else {
			screenPath = "f_liveMatch/s_main/p_" + matchData.getGameId();
		}
		return screenPath;
	}

	@Override
	protected void onStart() {
		// A nickname is required: on the first start the nickname screen is opened, and if it is
		// still missing on a later start (such as returning from that screen) the activity
		// finishes.
		String nick = PreferencesUtils.getNickname(this);
		if (Utils.isStringVoid(nick)) {
			if (justCreated) {
				Intent actNick = new Intent(this, BaseSetNicknameActivity.class);
				startActivity(actNick);
			} else {
				finish();
			}
		} else {
			if (matchData != null) {
				// Paired with stopLiveMatchListener in onStop, so updates only flow while the
				// screen is visible.
				competitionsController.activateLiveMatch(matchData.getGameId());
			}
			// Rotation resumes only if the user had not paused it; when the nickname is missing no
			// task is started.
			boolean isClickActive = (Boolean) playButton.getTag();
			if (isClickActive) {
				initSectionsSelectorTask();
			}
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		// The task is cancelled and set to null so the next onStart creates a new one.
		super.onStop();
		if (matchData != null) {
			competitionsController.stopLiveMatchListener(matchData.getGameId());
		}
		if (sectionsSelectorTask != null) {
			sectionsSelectorTask.cancel();
			sectionsSelectorTask = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A cancelled Timer cannot schedule again, which is acceptable here because the activity
		// is being destroyed.
		if (taskTimer != null) {
			taskTimer.cancel();
		}
		timerTweets.cancel();
	}

	@Override
	protected void handleDataMessage(Message msg) {
		switch (msg.what) {
		// On start of live info the minute counter is refreshed, and the comments panel is built
		// only for a brand-team match with a non-empty hashtag.
		case MSG_CALENDAR_START_LIVE_MATCH_INFO:
			updateMinutesCounter();
			// Chequeamos si el partido es de brand team para poner el hashtag
			String hashTag = matchData.getHashtag();
			if (!Utils.isStringVoid(hashTag) && isBrandMatch) {
				composeCommentsPanel();
			}
			break;
		case MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER:
			updateMinutesCounter();
			break;
		case MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO:
			MatchEvent me = (MatchEvent) msg.obj;
			// Updates for other games are ignored, since the controller may report several live
			// matches.
			if (me.getGameId() == matchData.getGameId()) {
				// An event with minute -1 and an empty comment is a state change that
				// updateLiveMatchInfo does not add as a row, so the ad positions are left as they
				// are for it.
				if (adHolder != null
						&& !(me.getMinute() == -1 && me.getComment().length() == 0)) {
					for (int i = 0; i < adHolder.size(); i++) {
						// Each new event row for this match moves every cached ad row down by one,
						// matching one new row added ahead of it; checkPosition relies on this to
						// hand back the same ad view for the same row.
						adHolder.get(i).position = adHolder.get(i).position + 1;
					}
				}
				updateLiveMatchInfo(me);
			}
			break;
		case MSG_CALENDAR_UPDATE_LIVE_MATCH_IMAGE:
			// New images are expected in the list the adapter already holds, so only a redraw is
			// needed.
			imagesAdapter.notifyOnChange();
			break;

		// Mensaje indicándole que cambie de sección
		case MSG_LIVE_MATCH_CHANGE_SECTION:
			Log.i(LOG_TAG, "Current Displayed child in flipper : "
					+ sectionsFlipper.getDisplayedChild());
			// showNext wraps from the last child back to the first (index 3 goes to 0), and the
			// selector is then synced to the new index.
			sectionsFlipper.showNext();
			Log.i(LOG_TAG, "Current Displayed child after flipping: "
					+ sectionsFlipper.getDisplayedChild());
			int currentSectionIndex = sectionsFlipper.getDisplayedChild();
			sectionTitleView.setSelection(currentSectionIndex);
			break;

		}
	}

	private void updateLiveMatchInfo(MatchEvent me) {
		// Same state-change test as in handleDataMessage: only the match minute is recomputed; any
		// other event is painted as a row.
		if (me.getMinute() == -1 && me.getComment().length() == 0) {
			ViewUtils.updateMinuteAfterChangeState(matchData);
		} else {
			paintEvent(me);
		}

		// The score header is redrawn in both cases, as goals and state changes both alter it.
		ViewUtils.fillMatchView(this, scoreView, matchData, matchViewWidth,
				false);
	}

	/**
	 * Actualiza el contador de minutos tanto los calculados como los informados
	 */
	private void updateMinutesCounter() {
		// Shows the match info text, including the minute, built from the current match data.
		TextView infoView = (TextView) panel
				.findViewById(R.id.matchInfo);
		infoView.setText(ViewUtils.composeMatchInfoText(this, matchData,
				matchData.getMinute()));
	}

	private void paintAllMatchInfo(MatchVO matchData) {
		// Iterates over a copy of the event list, so changes made to the match's own list during
		// painting do not disturb the loop.
		if (matchData.getEvents() != null) {
			ArrayList<MatchEvent> copyEvents = new ArrayList<MatchEvent>(
					matchData.getEvents().size());
			copyEvents.addAll(matchData.getEvents());
			for (MatchEvent matchEvent : copyEvents) {
				paintEvent(matchEvent);
			}
		}
		if (matchData.getImages() != null) {
			ArrayList<LiveMatchImage> copyImages = new ArrayList<LiveMatchImage>(
					matchData.getImages().size());
			copyImages.addAll(matchData.getImages());
			for (LiveMatchImage image : copyImages) {
			}
		}
		if (matchData.getVideos() != null) {
			ArrayList<MultimediaInfoI> copyVideos = new ArrayList<MultimediaInfoI>(
					matchData.getVideos().size());
			copyVideos.addAll(matchData.getVideos());
			for (MultimediaInfoI video : matchData.getVideos()) {
			}
		}
	}

	/**
	 * Adapter for video thumbnails: each cell is a square, center-cropped thumbnail with a
	 * centered play icon on top, and the FrameLayout's tag keeps the thumbnail ImageView so a
	 * recycled cell can be re-bound without searching its children.
	 */
	protected class MatchVideosAdapter extends AbstractListAdapter {

		public MatchVideosAdapter(List<MultimediaInfoI> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parentView) {
			// All cells use the same square size from live_match_image_size.
			int imageSize = getResources().getDimensionPixelSize(
					R.dimen.live_match_image_size);
			MultimediaInfoI video = (MultimediaInfoI) elements.get(position);

			FrameLayout layoutView = null;
			if (convertView == null) {
				layoutView = new FrameLayout(LiveMatchActivity.this);
				ImageView contentView = new ImageView(LiveMatchActivity.this);
				contentView.setLayoutParams(new FrameLayout.LayoutParams(
						imageSize, imageSize));
				contentView.setScaleType(ScaleType.CENTER_CROP);
				layoutView.addView(contentView);
				layoutView.setTag(contentView);

				ImageView videoIcon = new ImageView(LiveMatchActivity.this);
				FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				iconLayoutParams.gravity = Gravity.CENTER;
				videoIcon.setLayoutParams(iconLayoutParams);
				videoIcon.setImageResource(R.drawable.play_video);
				layoutView.addView(videoIcon);
			} else {
				layoutView = (FrameLayout) convertView;
			}
			// Whether the cell is new or recycled, the thumbnail view comes from the tag, so the
			// image is always set for the current position.
			ImageView contentView = (ImageView) layoutView.getTag();
			resManager.setImageForSource(video.getThumbnailUrl(), contentView);

			layoutView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			return layoutView;
		}

	}

	/**
	 * Adapter for the images grid: square, center-cropped cells whose tap opens the large version
	 * of the image.
	 */
	protected class MatchImagesAdapter extends AbstractListAdapter {

		public MatchImagesAdapter(List<LiveMatchImage> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parentView) {
			LiveMatchImage image = (LiveMatchImage) elements.get(position);
			int imageSize = getResources().getDimensionPixelSize(
					R.dimen.live_match_image_size);
			ImageView imageView = null;
			if (convertView == null) {
				imageView = new ImageView(LiveMatchActivity.this);
				imageView.setLayoutParams(new GridView.LayoutParams(imageSize,
						imageSize));
				imageView.setScaleType(ScaleType.CENTER_CROP);
			} else {
				imageView = (ImageView) convertView;
			}

			// Recycled cells are re-bound every time, and the click listener is replaced so it
			// points at the current image's large URL.
			resManager.setImageForSource(image.getImageUrl(), imageView);
			setLinkToViewImage(imageView, image.getLargeImageUrl());

			return imageView;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Twitter sign-in screen is started with this request code; on RESULT_OK the tweet
		// fetching starts.
		if (requestCode == LIVE_MATCH_ACTIVITY) {
			if (resultCode == RESULT_OK) {
				startTwitterActions();
			}
		}
	}

	/**
	 * Inserts the event into the minute list, redraws it, and then passes goals, cards and
	 * substitutions on to the summary tables.
	 */
	private void paintEvent(MatchEvent me) {
		// Colocamos el evento el primero en el List
		CompetitionsDataController.getInstance().addEventOrderedByIndex(me,
				events);
		eventsAdapter.notifyOnChange();

		String eventType = me.getEventType();
		// Substitution ("change") events also reach addSummaryEvent, but only goals and cards
		// match a branch there, so substitutions appear only in the minute list.
		if (me.isGoal() || eventType.equals(EventType.rc.toString())
				|| eventType.equals(EventType.yc.toString())
				|| eventType.equals("2yc")
				|| eventType.equals(EventType.change.toString())) {
			addSummaryEvent(me);
		}
	}

	private void addSummaryEvent(MatchEvent me) {
		// Comprobamos si es local o visitante
		boolean isLocalTeam = me.getClubId() == 0 ? true : false;
		String eventType = me.getEventType();
		if (me.isGoal()) {
			if (isLocalTeam) {
				insertInSummaryEventsList(homeGoalEvents, me);
			} else {
				insertInSummaryEventsList(visitGoalEvents, me);
			}
			// The whole goals table is rebuilt after each insert, since one new event can shift
			// every later row.
			regenerateSummaryList(goals, homeGoalEvents, visitGoalEvents,
					goalsAdapter);
		} else if (eventType.equals(EventType.rc.toString())
				|| eventType.equals(EventType.yc.toString())
				|| eventType.equals("2yc")) {
			if (isLocalTeam) {
				insertInSummaryEventsList(homeCardsEvents, me);
			} else {
				insertInSummaryEventsList(visitCardsEvents, me);
			}
			regenerateSummaryList(cards, homeCardsEvents, visitCardsEvents,
					cardsAdapter);
		}
	}

	/**
	 * Rebuilds the two-column rows as many as the longer list: with 3 home goals and 1 visiting
	 * goal the rows are [h0, v0], [h1, null], [h2, null].
	 */
	private void regenerateSummaryList(List<MatchEvent[]> summaryEventsList,
			List<MatchEvent> homeEvents, List<MatchEvent> visitingEvents,
			SummaryEventsAdapter summaryEventsAdapter) {
		// Cleared in place because the adapter holds this same list object.
		summaryEventsList.clear();

		int goalsRows;
		if (homeEvents.size() > visitingEvents.size()) {
			goalsRows = homeEvents.size();
		} else {
			goalsRows = visitingEvents.size();
		}

		for (int i = 0; i < goalsRows; i++) {
			MatchEvent[] summaryElement = new MatchEvent[2];

			// A missing index leaves the slot null, and the adapter clears that cell.
			try {
				summaryElement[0] = homeEvents.get(i);
			} catch (IndexOutOfBoundsException e) {
			}

			try {
				summaryElement[1] = visitingEvents.get(i);
			} catch (IndexOutOfBoundsException e) {
			}

			summaryEventsList.add(summaryElement);
		}

		summaryEventsAdapter.notifyOnChange();
	}

	/**
	 * Inserts before the first event with a strictly greater minute, so ties keep arrival order:
	 * with minutes [10, 30], a 20 goes to index 1 and a new 30 is appended.
	 */
	private void insertInSummaryEventsList(List<MatchEvent> list, MatchEvent me) {
		int insertionIndex = -1;
		// Seguimos los minutos
		for (int i = 0; i < list.size(); i++) {
			MatchEvent eventFound = list.get(i);
			if (me.getMinute() < eventFound.getMinute()) {
				insertionIndex = i;
				break;
			}
		}
		if (insertionIndex == -1) {
			list.add(me);
		} else {
			list.add(insertionIndex, me);
		}
	}

	/**
	 * Sets the icon and text for an event by its type, compared without regard to case: own goals
	 * get "(p.p)" and penalties "(pen)" after the player name.
	 */
	private void fillEventInfo(MatchEvent me, ImageView ivIcon,
			TextView tvEventText, boolean showComments) {
		String type = me.getEventType();
		String player = me.getPlayer();

		// Cleared first so a recycled row never keeps the icon of an earlier event.
		ivIcon.setImageDrawable(null);

		if (type.equalsIgnoreCase(EventType.goal.toString())) {
			ivIcon.setImageResource(R.drawable.goal_icon);
			tvEventText.setText(player);
		} else if (type.equalsIgnoreCase(EventType.og.toString())) {
			ivIcon.setImageResource(R.drawable.goal_icon);
			tvEventText.setText(player + "(p.p)");
		} else if (type.equalsIgnoreCase(EventType.pen.toString())) {
			ivIcon.setImageResource(R.drawable.goal_icon);
			tvEventText.setText(player + "(pen)");
		} else if (type.equalsIgnoreCase(EventType.rc.toString())) {
			ivIcon.setImageResource(R.drawable.red_card_icon);
			tvEventText.setText(player);
		} else if (type.equalsIgnoreCase(EventType.yc.toString())) {
			ivIcon.setImageResource(R.drawable.yellow_card_icon);
			tvEventText.setText(player);
		} else if (type.equalsIgnoreCase("2yc")) {
			ivIcon.setImageResource(R.drawable.yellow_red_card_icon);
			tvEventText.setText(player);
		} else if (type.equalsIgnoreCase(EventType.change.toString())) {
			ivIcon.setImageResource(R.drawable.change_icon);
			tvEventText.setText(player);
		}

		// In the minute list (showComments true) a non-empty comment replaces the player text and
		// is rendered as HTML; summary cells pass false and keep the player name.
		if ((me.getComment() != null) && (me.getComment().length() > 0)
				&& showComments) {
			tvEventText.setText(Html.fromHtml(me.getComment()));
		}
	}

	/**
	 * Adapter for the minute-by-minute list, which mixes event rows with ad rows.
	 */
	protected class MatchEventsAdapter extends AbstractListAdapter {

		public MatchEventsAdapter() {
			super();
			adHolder = new ArrayList<LiveMatchActivity.AdViewHolder>();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parentView) {
			MatchEvent matchEvent = events.get(position);
			View view = null;
			// Event rows store their minute, text and icon views in the row tag so recycled rows
			// skip the lookups.
			if (!matchEvent.getEventType().equals("ad")) {
				View[] cellData = null;
				if (convertView == null) {
					RelativeLayout rowView = (RelativeLayout) View.inflate(
							LiveMatchActivity.this, R.layout.live_match_event,
							null);
					cellData = new View[] {
							rowView.findViewById(R.id.eventMinute),
							rowView.findViewById(R.id.eventPlayer),
							rowView.findViewById(R.id.eventImage) };
					rowView.setTag(cellData);
					view = rowView;
				} else {
					view = (RelativeLayout) convertView;
					cellData = (View[]) ((RelativeLayout) view).getTag();
				}
				TextView minuteView = (TextView) cellData[0];
				TextView eventTextView = (TextView) cellData[1];
				ImageView eventIcon = (ImageView) cellData[2];

				// Events without a minute (-1) show "-".
				if (matchEvent.getMinute() == -1) {
					minuteView.setText("-");
				} else {
					minuteView.setText(matchEvent.getMinute() + "");
				}
				fillEventInfo(matchEvent, eventIcon, eventTextView, true);

			} else {
				// Ad rows ignore convertView: a cached ad view is reused when one is recorded for
				// this position, otherwise a new one is built and cached.
				if (adHolder.size() != 0) {
					boolean pass = false;
					for (int i = 0; i < adHolder.size(); i++) {
						if (adHolder.get(i).checkPosition(position)) {
							pass = true;
							view = adHolder.get(i).view;
							break;
						} else {
							pass = false;
						}
					}
					if (!pass) {

						AdViewHolder ad = new AdViewHolder();
						view = ad.createAdViewHolder(matchEvent.getAdData(),
								position);
						adHolder.add(ad);
					}
				} else {
					AdViewHolder ad = new AdViewHolder();
					view = ad.createAdViewHolder(matchEvent.getAdData(),
							position);
					adHolder.add(ad);
				}
			}
			return view;
		}

		/**
		 * Two view types: getItemViewType returns 0 when the event carries ad data and 1 when its
		 * ad data is empty.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			MatchEvent matchEvent = events.get(position);
			int type = 1;
			if (matchEvent.getAdData().length() == 0) {
				type = 1;
			} else {
				type = 0;
			}

			return type;
		}

		@Override
		public int getCount() {
			return events.size();
		}

		@Override
		public Object getItem(int position) {

			// Both getItem and getItemId return the position itself.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}
	}

	/**
	 * Ties one ad ImageView and its ad manager to a row index; handleDataMessage shifts the index
	 * as rows are added so the same row gets the same view back.
	 */
	public class AdViewHolder {

		ImageView view;
		AdServerRule adRule;
		HighlightsAdManager adManager;
		int position;

		public boolean checkPosition(int currentPosition) {
			return (position == currentPosition);
		}

		public ImageView createAdViewHolder(String adData, int position) {

			try {
				// A JSON parse error is printed and creation continues with whatever adRule holds.
				adRule = AdRulesUtils
						.convertJsonToAdRule(new JSONObject(adData));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ImageView adView = new ImageView(LiveMatchActivity.this);
			int screenWidth = getScreenMetrics().widthPixels;

			adView.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			view = adView;

			// The ad manager is given the new ImageView to fill, and processes the parsed rule for
			// it.
			adManager = new HighlightsAdManager(LiveMatchActivity.this, adView,
					18);
			adManager.processHighlishtAdvertisementsRules(adRule);

			// The position is recorded last; checkPosition compares against it.
			this.position = position;

			return adView;
		}
	}

	/**
	 * Adapter for the goals and cards tables; the type only selects which row list it reads: goal
	 * reads goals, any other value reads cards.
	 */
	protected class SummaryEventsAdapter extends AbstractListAdapter {

		private EventType type;

		protected SummaryEventsAdapter(EventType type) {
			this.type = type;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parentView) {
			List<MatchEvent[]> eventsList;
			if (type.equals(EventType.goal)) {
				eventsList = goals;
			} else {
				eventsList = cards;
			}
			MatchEvent[] eventArray = eventsList.get(position);
			View listElementView;
			if (convertView == null) {
				listElementView = View.inflate(LiveMatchActivity.this,
						R.layout.livematch_summary_row, null);
			} else {
				listElementView = convertView;
			}

			LinearLayout homeCell = (LinearLayout) listElementView
					.findViewById(R.id.homeSummaryCell);
			LinearLayout visitingCell = (LinearLayout) listElementView
					.findViewById(R.id.visitingSummaryCell);

			// Null slots are cleared explicitly so a recycled row does not show a previous event.
			if (eventArray[0] != null) {
				fillSummaryCell(homeCell, eventArray[0]);
			} else {
				clearSummaryCell(homeCell);
			}
			if (eventArray[1] != null) {
				fillSummaryCell(visitingCell, eventArray[1]);
			} else {
				clearSummaryCell(visitingCell);
			}
			return listElementView;
		}

		private void fillSummaryCell(LinearLayout cellView, MatchEvent event) {
			// Shows the minute with an apostrophe, for example 45 becomes "45'"; comments are not
			// shown in summary cells.
			cellView.setVisibility(View.VISIBLE);
			TextView minuteEventView = (TextView) cellView
					.findViewById(R.id.minuteEvent);
			minuteEventView.setVisibility(View.VISIBLE);
			minuteEventView.setText(event.getMinute() + "'");

			TextView playerNameView = (TextView) cellView
					.findViewById(R.id.playerName);
			ImageView iconView = (ImageView) cellView
					.findViewById(R.id.eventIcon);

			fillEventInfo(event, iconView, playerNameView, false);
		}

		private void clearSummaryCell(LinearLayout cellView) {
			// INVISIBLE rather than GONE keeps the cell's space, so the home and visiting columns
			// stay aligned.
			cellView.setVisibility(View.INVISIBLE);

			TextView minuteEventView = (TextView) cellView
					.findViewById(R.id.minuteEvent);
			minuteEventView.setVisibility(View.GONE);

			TextView playerNameView = (TextView) cellView
					.findViewById(R.id.playerName);
			playerNameView.setText("");

			ImageView iconView = (ImageView) cellView
					.findViewById(R.id.eventIcon);
			iconView.setImageDrawable(null);
		}
	}

	/**
	 * Created on the first printTweets call, then only notified.
	 */
	ListAdapter listAdapter;
	ListView tweetCarrousel;
	/**
	 * Shared by both tweet tasks and the carousel adapter, which reads it directly.
	 */
	Vector<twitter4j.Status> totalTweets;

	/**
	 * A tap opens ShowMatchImageActivity with the large image URL under "matchImageParam".
	 */
	private void setLinkToViewImage(View view, final String imgUrl) {
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(),
						ShowMatchImageActivity.class);
				intent.putExtra("matchImageParam",
						imgUrl);

				LiveMatchActivity.this.startActivity(intent);
			}

		});

	}

	/**
	 * A nextTweets of 0 inserts the results at the front (used for earlier tweets); any other
	 * value appends them (GetHashtagTweets passes -1).
	 */
	private void printTweets(int nextTweets, List<twitter4j.Status> result) {

		if (nextTweets == 0) {
			totalTweets.addAll(nextTweets, result);
		} else {
			totalTweets.addAll(result);
		}

		// The first batch creates the adapter; later batches only notify it and ask the list to
		// lay out again.
		if (listAdapter == null) {
			listAdapter = new ListAdapter(totalTweets);
			tweetCarrousel.setAdapter(listAdapter);
		} else {
			listAdapter.notifyOnChange();

			tweetCarrousel.invalidate();
			tweetCarrousel.requestLayout();

		}
	}

	/**
	 * Loads more hashtag tweets in the background and appends them; clearing twitterLoading allows
	 * the next load.
	 */
	protected class GetHashtagTweets extends
			AsyncTask<Void, Void, List<twitter4j.Status>> {

		@Override
		protected void onPostExecute(List<twitter4j.Status> result) {

			twitterLoading = false;
			int nextTweets = -1;
			printTweets(nextTweets, result);

		}

		@Override
		protected List<twitter4j.Status> doInBackground(Void... params) {

			List<twitter4j.Status> result = tweetController.getHashtagTweets(
					LiveMatchActivity.this, matchData.getHashtag());

			return result;
		}
	}

	/**
	 * Takes the current tweet count as its parameter, passes it to the controller, and puts the
	 * results at the front of the list.
	 */
	protected class GetPreviousHashtagTweets extends
			AsyncTask<Integer, Void, List<twitter4j.Status>> {

		@Override
		protected void onPostExecute(List<twitter4j.Status> result) {

			printTweets(0, result);

		}

		@Override
		protected List<twitter4j.Status> doInBackground(Integer... params) {

			int nextTweets = params[0];
			List<twitter4j.Status> result = tweetController
					.getPreviousHashtagTweets(LiveMatchActivity.this,
							matchData.getHashtag(), nextTweets);

			return result;
		}
	}

	/**
	 * 
	 * Method that starts the Twitter actions for the Livematch(load tweets and
	 * send tweets )
	 */
	public void startTwitterActions() {

		// Runs at once and then every 30 s on timerTweets; each call to startTwitterActions adds
		// another repeating schedule to the same timer.
		timerTweets.schedule(new TimerTask() {
			public void run() {
				GetPreviousHashtagTweets getPreviousHashtagTweetsTask = new GetPreviousHashtagTweets();
				getPreviousHashtagTweetsTask.execute(totalTweets.size());
			}
		}, 0, TWITTER_CALL_FRECUENCY_BIG_OFFSET);
	}

	/**
	 * construct view comments panel
	 */
	private void composeCommentsPanel() {
		// Shows the comments panel, starts fetching tweets if already signed in to Twitter, and
		// wires the publish and expand buttons.
		commentsPanel = (LinearLayout) panel
				.findViewById(R.id.commentsPanel);
		commentsPanel.setVisibility(View.VISIBLE);

		if (tweetController.isTwitterLoggedInAlready(this)) {
			// after reauthorising, you should be able to get timeline now on
			// your app
			startTwitterActions();
		}

		LinearLayout publishButton = (LinearLayout) commentsPanel
				.findViewById(R.id.publishButton);

		// Without a Twitter session the sign-in dialog is shown; otherwise the send dialog opens
		// prefilled with the match hashtag.
		publishButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// 1 compruebo si está logado en twitter
				if (!tweetController.isTwitterLoggedInAlready(LiveMatchActivity.this)) {
					startConfigureTwitterDialog();
				} else {
					startSendTwitterDialog(matchData.getHashtag(), null);
				}
			}
		});

		final ImageView upArrowButton = (ImageView) panel
				.findViewById(R.id.upArrowButton);
		// The tag holds the expanded state: false means collapsed.
		upArrowButton.setTag(false);

		upArrowButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// 1 compruebo si está logado en twitter
				if (!tweetController.isTwitterLoggedInAlready(LiveMatchActivity.this)) {
					startConfigureTwitterDialog();
				} else {
					boolean isExpanded = (Boolean) view.getTag();
					// Collapsing shows the sections again and gives the panel its fixed collapsed
					// height; expanding hides the sections and lets the panel fill the space.
					if (isExpanded) {
						// Si estaba expandido lo colapsamos
						sectionsFlipper
								.setVisibility(View.VISIBLE);
						upArrowButton.setImageResource(R.drawable.expand_btn);
						int height = getResources()
								.getDimensionPixelSize(
										R.dimen.live_match_collapsed_chat_height);
						LinearLayout.LayoutParams commentsLayoutParams = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, height);
						commentsPanel
								.setLayoutParams(commentsLayoutParams);
						upArrowButton.setTag(false);
					} else {
						// Si no estaba expandido lo expandimos
						sectionsFlipper
								.setVisibility(View.GONE);
						LinearLayout.LayoutParams commentsLayoutParams = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						commentsPanel
								.setLayoutParams(commentsLayoutParams);
						upArrowButton.setImageResource(R.drawable.collapse_btn);
						upArrowButton.setTag(true);
					}
				}
			}
		});
	}

	/**
	 * method that sens the jacascript action to ugc chat
	 */
	public void sendChatMessage() {
		String text = editComment.getEditableText().toString();

		// Only text that is not blank after trimming is sent.
		if ((text != null) && (text.trim().length() > 0)) {
			new BaseAsyncTask<Void, Void, Void>(this) {
				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					// El texto se pasa como literal escapado para no romper el
					// comando Javascript
					chatWebViewUtility
							.invokeJavascriptCommand("ugcChatSendMessage("
									+ JSONObject.quote(text) + ")");
					return null;
				}
			}.execute();
			editComment.getEditableText().clear();
			hideIME(editComment);
		}

	}

	/**
	 * Holds the child views of a tweet row so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView username;
		TextView nickname;
		ImageView image;
		TextView date;
		TextView tweet;
		TextView numberOfLikes;
	}

	/**
	 * Adapter for the tweet carousel; showing the last row starts loading more tweets.
	 */
	public class ListAdapter extends AbstractListAdapter {
		/**
		 * Profile images are a quarter of the screen width, for example 270 px on a 1080 px
		 * screen.
		 */
		int screenWidth = getScreenMetrics().widthPixels;

		public <T> ListAdapter(List<T> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup arg2) {

			// Triggered only on the last row and only when no load is already running.
			if ((position == (getCount() - 1)) && (twitterLoading == false)) {
				twitterLoading = true;
				GetHashtagTweets getHashtagTweets = new GetHashtagTweets();
				getHashtagTweets.execute();
			}

			ViewHolder holder; // to reference the child views for later actions
			// inflate a new view and setup the view holder for future use
			final twitter4j.Status item = (twitter4j.Status) elements
					.get(position);

			if (convertView == null) {

				convertView = (LinearLayout) View.inflate(arg2.getContext(),
						R.layout.tweet_item_layout, null);

				holder = new ViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.tweetImage);
				holder.nickname = (TextView) convertView
						.findViewById(R.id.tweetName);
				holder.date = (TextView) convertView
						.findViewById(R.id.tweetDate);
				holder.tweet = (TextView) convertView.findViewById(R.id.tweet);

				holder.username = (TextView) convertView
						.findViewById(R.id.accountName);
				holder.numberOfLikes = (TextView) convertView
						.findViewById(R.id.tweet_likes_header);

				convertView.setTag(holder);
			} else {
				// no need to create a new view, view holder already there and we
				// just use it
				// to set the value to the subviews
				holder = (ViewHolder) convertView.getTag();
			}

			// A tap opens TweetDetail with the tweet's author, date, text, id and favorite count
			// as extras.
			convertView.setOnClickListener(new OnClickListener() {

				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View view) {

					Intent i = new Intent(
							LiveMatchActivity.this,
							TweetDetail.class);
					i.putExtra("accountName", item.getUser().getScreenName());
					i.putExtra("userName", item.getUser().getName());
					i.putExtra("createdAt", item.getCreatedAt().toString());
					i.putExtra("imageUrl", item.getUser()
							.getBiggerProfileImageURL());
					i.putExtra("text", item.getText());
					i.putExtra("id", item.getId());
					i.putExtra("favoriteCount", item.getFavoriteCount());
					startActivity(i);

				}

			});

			resManager.setImageForSource(item.getUser()
					.getBiggerProfileImageURL(), holder.image);
			holder.nickname.setText("@" + item.getUser().getScreenName());

			holder.date.setText(item.getCreatedAt().toString());
			holder.tweet.setText(item.getText());
			holder.username.setText(item.getUser().getName());
			holder.numberOfLikes.setText(item.getFavoriteCount() + "");

			// The date shown at the end is the one formatted by getStringFormatDateAsTwitter.
			holder.date.setText(StringUtils.getStringFormatDateAsTwitter(item.getCreatedAt()));

			// Mentions and hashtags in the tweet text are highlighted.
			StringUtils.setMentionsAndHashtagHighlights(holder.tweet,
					item.getText());

			holder.image.setLayoutParams(new LinearLayout.LayoutParams(
					screenWidth / 4, screenWidth / 4));
			holder.image.setScaleType(ScaleType.CENTER_CROP);

			return convertView;
		}

	}

	/**
	 * Ok opens the Twitter sign-in screen for result with LIVE_MATCH_ACTIVITY, so onActivityResult
	 * can start fetching; the negative button only closes the dialog.
	 */
	private void startConfigureTwitterDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.twitter_access_chat);

		LayoutInflater inflater = getLayoutInflater();

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				Intent i = new Intent(LiveMatchActivity.this,
						TwitterCommunicationActivity.class);
				i.putExtra("lastActivityId",
						"LiveMatchActivity");
				LiveMatchActivity.this.startActivityForResult(i,
						LIVE_MATCH_ACTIVITY);

			}
		});

		alert.setNegativeButton(getString(R.string.live_match_no_thanks),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

		alert.show();
	}

	/**
	 * Opens an editable dialog prefilled with the message plus a space, cursor at the end: "#abc"
	 * becomes "#abc " with the cursor at 5.
	 */
	private void startSendTwitterDialog(String messagePredefined,
			final File file) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.twitter_comment);

		LayoutInflater inflater = getLayoutInflater();
		final EditText usernameInput = new EditText(this);
		messagePredefined = messagePredefined + " ";
		usernameInput.setText(messagePredefined);
		usernameInput.setSelection(messagePredefined.length());
		alert.setView(usernameInput);

		alert.setPositiveButton(R.string.twitter_send_comment,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						boolean result = false;
						// Without a file the text is sent as a plain tweet; with a file it is
						// uploaded with the image, and an exception there leaves result false.
						if (file == null) {
							result = tweetController.sendMessage(
									usernameInput.getText().toString(),
									LiveMatchActivity.this);
						} else {
							try {
								result = tweetController.uploadPic(file,
										usernameInput.getText().toString(),
										LiveMatchActivity.this);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						String message = null;
						if (result) {
							message = getString(R.string.operation_successful);
						} else {
							message = getString(R.string.operation_not_successful);
						}

						// The toast reports success or failure from result, and the soft keyboard
						// is then hidden.
						Toast uploadingPictureError = Toast.makeText(
								LiveMatchActivity.this, message, Toast.LENGTH_SHORT);
						uploadingPictureError.show();

						// Hide Soft Keyboard after button pres

						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(usernameInput
								.getWindowToken(), 0);

					}

				});

		alert.show();
	}

}
