/*
 * Static helpers shared across the app: they choose language-specific links and images, share text
 * through an installed app, keep small flags and request timestamps in SharedPreferences, map team
 * and scope numbers to labels and analytics names, and wire up the radio player controls. Most
 * methods read the app-wide context from MyApplication and the current language from
 * SettingsActivity, so both must be ready before any method runs. The timestamp, reset-flag,
 * onboarding and notification helpers work in pairs: one writes a preference key and the other
 * reads the same key back.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.section.sub.GameDetailActivity;
import com.dalnoren.mcclient.FCBWorld.section.sub.GameDetailTokTvActivity;
import com.dalnoren.mcclient.FCBWorld.settings.RegisterActivity;
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity;
import com.dalnoren.mcclient.FCBWorld.util.radio.StreamingRadio;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class FCBUtils {

	/**
	 * Day-of-month threshold for the season change. Days start at 1, so a value of 1 means the
	 * change happens on the first day of the month.
	 */
	private static final int CHANGE_DAY = 1;
	/**
	 * Zero-based GregorianCalendar month, so 6 is July.
	 */
	private static final int CHANGE_MONTH = 6;
	/**
	 * Together with DEFAULT_SCREEN_WIDTH, sets the 360:640 aspect ratio used by
	 * calculateImgContainerHeight.
	 */
	private static final int DEFAULT_IMAGE_HEIGHT = 360;	
	private static final int DEFAULT_SCREEN_WIDTH = 640;
	/**
	 * Loaded once at class initialisation from the app assets. The first use of any member of this
	 * class therefore needs MyApplication's context to be set already.
	 */
	public static Typeface boldTypeFace = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/Titillium/Titillium-Semibold.otf");
	public static Typeface regularTypeFace = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/Titillium/Titillium-Regular.otf");
	
	/**
	 * Returns the season as "start-end". Before July of year Y the result is "(Y-1)-Y", and from
	 * July on it is "Y-(Y+1)". In July, DAY_OF_MONTH is never below CHANGE_DAY (1), so the last
	 * else branch always applies.
	 */
	public static String getCurrentSeason(){
		GregorianCalendar today = new GregorianCalendar();

		int currentDay = today.get(GregorianCalendar.DAY_OF_MONTH);
		int currentMonth = today.get(GregorianCalendar.MONTH);
		int currentYear = today.get(GregorianCalendar.YEAR);
		
		if(currentMonth < CHANGE_MONTH){
			return (currentYear - 1) + "-" + currentYear;
			
		}else if(currentMonth > CHANGE_MONTH){
			return currentYear + "-" + (currentYear + 1);
			
		}else{
			if(currentDay < CHANGE_DAY){
				return (currentYear - 1) + "-" + currentYear;
				
			}else{
				return currentYear + "-" + (currentYear + 1);
			}
		}	
	}
	
	public static String getSelectedLanguage() {
		return SettingsActivity.getSelectedLanguage();
	}
	
	/**
	 * Uses the same placeholder drawable for loading, failure and empty URI, and caches on disc
	 * and in memory. Keeping the old image until loading ends avoids a blank flash in recycled
	 * views.
	 */
	public static DisplayImageOptions createDefaultImageOptions() {		
		return new DisplayImageOptions.Builder().cacheOnDisc(true)
				.cacheInMemory(true).resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.build();
	}
	
	/**
	 * Same caching as the default options, but uses the neutral logo drawable, which suits team
	 * crests in match lists.
	 */
	public static DisplayImageOptions createMatchImageOptions() {		
		return new DisplayImageOptions.Builder().cacheOnDisc(true)
				.cacheInMemory(true).resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.logo_neutro).showImageOnFail(R.drawable.logo_neutro)
				.showImageForEmptyUri(R.drawable.logo_neutro)
				.build();
	}
	
	/**
	 * A teamId of 1 selects the football page and any other id selects the basketball page. The
	 * language is tested for "ca", then "en", and any other value falls to the third link. The
	 * language must be non-null, because equals is called on it.
	 */
	public static String getTicketsUrl(final int teamId) {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? (teamId == 1?"http://www.club-ca.example/info-entrades/propers-partits-futbol?canal=main-app":"http://www.club-ca.example/info-entrades/propers-partits-basquet?canal=main-app") : 
			                       (lang.equals("en") ? (teamId == 1 ? "http://www.club-en.example/info-tickets/next-matches-football?canal=main-app" : "http://www.club-en.example/info-tickets/next-matches-basket?canal=main-app") : 
			                    	                    (teamId == 1 ? "http://www.club-es.example/info-entradas/proximos-partidos-futbol?canal=main-app" : "http://www.club-es.example/info-entradas/proximos-partidos-baloncesto?canal=main-app"));
	}
	
	public static String getTicketsMuseumUrl() {
		String lang = getSelectedLanguage();		
		return lang.equals("ca") ? "https://tickets.club-en.example/museu/ca_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app" : 
			                       (lang.equals("en") ? "https://tickets.club-en.example/museu/en_US/entradas/evento/1200/session/217821/step1r2?canal=main-app" : "https://tickets.club-en.example/museu/es_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app");
	}
	
	public static String getTicketsMuseumGroupUrl() {
		String lang = getSelectedLanguage();		
		return lang.equals("ca") ? "https://tickets.club-en.example/museu_gr/ca_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app" : 
			                       (lang.equals("en") ? "https://tickets.club-en.example/museu_gr/en_US/entradas/evento/1200/session/217821/step1r2?canal=main-app" : "https://tickets.club-en.example/museu_gr/es_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app");
	}
	
	public static String getWebsiteUrl() {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? "http://www.club-ca.example/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial" : 
			                       (lang.equals("en") ? "http://www.club-en.example/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial" : "http://www.club-es.example/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial");
	}
	
	public static String getTourUrl() {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? "http://www.club-ca.example/stadium/stadium-experience/mobile-tour-mes-informacio" : 
			                       (lang.equals("en") ? "http://www.club-en.example/stadium/stadium-experience/mobile-tour-more-information" : "http://www.club-es.example/stadium/stadium-experience/mobile-tour-mas-informacion");
	}
	
	public static String getSponsorsUrl() {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? "http://www.club-ca.example/patrocinadors?canal=main-app" : 
			                       (lang.equals("en") ? "http://www.club-en.example/Sponsors?canal=main-app" : "http://www.club-es.example/patrocinadores?canal=main-app");
	}
	
	public static String getGamePassUrl() {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? "https://www.gamepass-site.example/?setLng=ca&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass" : 
			                       (lang.equals("en") ? "https://www.gamepass-site.example/?setLng=en&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass" : "https://www.gamepass-site.example/?setLng=es&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass");
	}
	
	public static String getLegalNoteUrl() {
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? "http://www.club-ca.example/club/detall/fitxa/nota-legal?canal=main-app" : 
			                       (lang.equals("en") ? "http://www.club-en.example/club/detail/card/legal-terms?canal=main-app" : "http://www.club-es.example/club/detalle/ficha/nota-legal?canal=main-app");
	}	
	
	public static void shareWithFacebook(final Context context, final String title,
			final String url) {		
		
		share(context, "facebook", "", title + "\n" + url, R.string.is_not_possible_share_in_fb);
	}

	public static void shareWithTwitter(final Context context, final String title,
			final String url) {		
		
		share(context, "twitter", "", title + "\n" + url, R.string.is_not_possible_share_in_twitter);
	}
	
	public static void shareWithGmail(final Context context, final String title,
			final String url) {		
		
		share(context, "gmail", title, url, R.string.is_not_possible_share_in_gmail);
	}
	
	public static void shareWithWhatsApp(final Context context, final String title,
			final String url) {
		
		share(context, "whatsapp", "", title + "  " + url, R.string.is_not_possible_share_in_whatsapp);
	}
	
	public static void shareWithLine(final Context context, final String title,
			final String url) {		
		
		share(context, "line", "", title + "  " + url, R.string.is_not_possible_share_in_line);
	}
	
	/**
	 * Shows the localized errorMessage resource as a long toast when no installed app matches
	 * socialTitle. Otherwise it starts the matching app directly.
	 */
	private static void share(final Context context, final String socialTitle, 
			final String des, final String url, final int errorMessage) {
	
		Intent shareIntent = getShareIntent(context, socialTitle, des, url);
		if (shareIntent != null) {
			context.startActivity(shareIntent);

		} else {
			showErrorMessage(context,
					context.getResources().getString(errorMessage));
		}
	}	

	/**
	 * Lists every activity that handles ACTION_SEND with text/plain and takes the first one whose
	 * package or activity name, lowercased, contains socialTitle, so "gmail" matches any package
	 * with that substring. That activity's package is pinned on the intent so no chooser appears.
	 * des becomes the subject and url becomes the body. Returns null when there are no handlers or
	 * none match.
	 */
	private static Intent getShareIntent(final Context context, final String socialTitle,
			final String des, final String url) {
		boolean found = false;
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.toLowerCase(Locale.getDefault())
						.contains(socialTitle)
						|| info.activityInfo.name.toLowerCase(Locale.getDefault())
								.contains(socialTitle)) {

					share.putExtra(Intent.EXTRA_SUBJECT, des);
					share.putExtra(Intent.EXTRA_TEXT, url);
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			if (!found) {
				return null;
			}

			return share;
		}

		return null;
	}
	
	/**
	 * Stored timestamps use -1 as the "absent" sentinel. That sentinel is turned into null here,
	 * so callers can test for null instead of comparing against -1.
	 */
	public static Long getTimestampPetition(final String urlPath){		
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("LAST_PETITION", Context.MODE_PRIVATE);		
		Long lastTimestamp = preferencesTimestamp.getLong(FCBConstants.getLastPetition(urlPath), -1);
		return lastTimestamp > -1? lastTimestamp : null;		
	}
	
	/**
	 * timestamp must not be null: putLong takes a primitive long, so unboxing null throws
	 * NullPointerException. The key comes from FCBConstants.getLastPetition, the same key the
	 * getter, reset and mustResetDataBaseData use.
	 */
	public static void manageTimestampPetition(final Long timestamp, final String urlPath){		
		
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("LAST_PETITION", Context.MODE_PRIVATE);
		preferencesTimestamp.edit().putLong(FCBConstants.getLastPetition(urlPath), timestamp).commit();		
	}
	
	/**
	 * Clears the stored articles timestamp, so mustResetDataBaseData("get_articles.php") becomes
	 * true. It also raises the view-reset flag that mustResetView reads.
	 */
	public static void resetData(){
		resetTimestamp("get_articles.php");
		setMustResetView(true);
	}
	
	public static void resetTimestamp(final String urlPath){
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("LAST_PETITION", Context.MODE_PRIVATE);
		preferencesTimestamp.edit().remove(FCBConstants.getLastPetition(urlPath)).commit();
	}
	
	public static void setMustResetView(boolean mustReset){
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("mustReset", Context.MODE_PRIVATE);
		preferencesTimestamp.edit().putBoolean("mustReset", mustReset).commit();
	}
	
	public static boolean mustResetView(){
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("mustReset", Context.MODE_PRIVATE);
		return preferencesTimestamp.getBoolean("mustReset", false);	
	}
	
	/**
	 * True when no timestamp is stored for urlPath, either because none was ever saved or because
	 * resetTimestamp removed it.
	 */
	public static boolean mustResetDataBaseData(String urlPath) {
		SharedPreferences preferencesTimestamp = MyApplication.getContext().getSharedPreferences("LAST_PETITION", Context.MODE_PRIVATE);		
		return preferencesTimestamp.getLong(FCBConstants.getLastPetition(urlPath), -1) == -1;
	}
	
	public static void setOnBoardVisited() {
		SharedPreferences prefOnBoard = MyApplication.getContext().getSharedPreferences("onBoardVisited", Context.MODE_PRIVATE);
		prefOnBoard.edit().putBoolean("onBoardVisited", true).commit();
	}
		
	
	public static boolean hasVisitedOnBoard() {
		SharedPreferences prefOnBoard = MyApplication.getContext().getSharedPreferences("onBoardVisited", Context.MODE_PRIVATE);
		return prefOnBoard.getBoolean("onBoardVisited", false);
	}
	
	/**
	 * Scales the screen width by 360/640 with integer division. For example, a width of 1080 px
	 * gives 388800 / 640 = 607 px, with the remainder dropped.
	 */
	public static int calculateImgContainerHeight() {		
		DisplayMetrics outMetrics = MyApplication.getContext().getResources().getDisplayMetrics();		
		int width = outMetrics.widthPixels;

		int height = (width * DEFAULT_IMAGE_HEIGHT) / DEFAULT_SCREEN_WIDTH;
		return height;
	}

	/**
	 * Copies the current resources configuration, swaps in the selected locale and applies it to
	 * the application resources. When no language is selected it returns null and leaves the
	 * locale unchanged.
	 */
	public static String changeAppLanguage() {
		String currentLanguage = SettingsActivity.getSelectedLanguage();
		if (currentLanguage != null) {
			Resources res = MyApplication.getContext().getResources(); 
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = new Configuration(res.getConfiguration());
			conf.locale = new Locale(currentLanguage);
			res.updateConfiguration(conf, dm);
		}
		
		return currentLanguage;
	}

	/**
	 * Returns the elements of subList that from does not contain, in subList order, keeping
	 * duplicates, with membership decided by equals. Example: from [a, b] and subList [b, c, c]
	 * give [c, c]. If either list is null the result is an empty list, not null.
	 */
	public static <T> List<T> getDifferences(
			final List<T> from,
			final List<T> subList) {
		
		List<T> differences = new ArrayList<T>();
		if(from != null && subList != null){
			for (T t : subList) {
				if (!from.contains(t)) {
					differences.add(t);
				}
			}
		}
		return differences;
	}
	
	/**
	 * Values below 10 return "". Otherwise the decimal text of scope is tested as a substring of
	 * each list, in order. For example, 24 is found in "11,24" and gives the Basketball string,
	 * while a scope in no list gives "".
	 */
	public static String getScopeText(int scope) {
		String retorno = "";
		if (scope >= 10) {
			Context context = MyApplication.getContext();

			if ("10,15".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Football);
			} else if ("17".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Barca_B);
			} else if ("11,24".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Basketball);
			} else if ("12,31".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Handball);
			} else if ("13,39".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Five_a_side_soccer);
			} else if ("14,43".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Hockey);
				
			} else if ("30".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.Club);
				
			}else if ("96".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.barca_20);
				
			}else if ("48".contains(String.valueOf(scope))) {
				retorno = context.getResources().getString(R.string.foundation);
				
			}else {
				retorno = "";
			}
		}
		return retorno;
		
	}
	
	/**
	 * Ids 1, 2, 3, 5, 6 and 8 map to team-name resources. Any other id returns "".
	 */
	public static String getTeamNameText(int teamId) {
		String retorno = "";
		Context context = MyApplication.getContext();
		if (1 == (teamId)) {
			retorno = context.getResources().getString(R.string.First_Team);
		} else if (2 == (teamId)) {
			retorno = context.getResources().getString(R.string.Barca_B);
		} else if (3 == (teamId)) {
			retorno = context.getResources().getString(R.string.Barca_Regal);
		} else if (5 == (teamId)) {
			retorno = context.getResources().getString(R.string.Handball_Team);
		} else if (6 == (teamId)) {
			retorno = context.getResources().getString(R.string.Futsal_Team);
		} else if (8 == (teamId)) {
			retorno = context.getResources().getString(R.string.Hockey_Team);
		}
		return retorno;
	}
	
	/**
	 * Below KITKAT the code uses direct port-based streams; from KITKAT on it uses m3u8 (HLS)
	 * playlists. Within each group, the language picks "ca", "en" or the fallback stream.
	 */
	public static String getRadioStreamingUrl(){
		String lang = getSelectedLanguage();
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 
				lang.equals("ca") ? "http://stream.club-ca.example:8002"
				                  : lang.equals("en") ? "http://stream.club-ca.example:8000"
						                              : "http://stream.club-ca.example:8004"
		: lang.equals("ca") ? "http://cdn.radio-provider.example/SmilLive/getLiveIOS/playlist.m3u8?system=club&stream=club_cat"
		                    : lang.equals("en") ? "http://cdn.radio-provider.example/SmilLive/getLiveIOS/playlist.m3u8?system=club&stream=club_eng"
				                                : "http://cdn.radio-provider.example/SmilLive/getLiveIOS/playlist.m3u8?system=club&stream=club_cas";
	}
	
	public static int getNoConnectionImage(){
		String lang = getSelectedLanguage();
		return lang.equals("ca") ? R.drawable.no_connection_ca
				                  : lang.equals("en") ? R.drawable.no_connection_en
						                              : R.drawable.no_connection_es;		
	}

	/**
	 * Gives the fixed lowercase analytics label for the same team ids that getTeamNameText
	 * handles. Both null and unknown ids give "".
	 */
	public static String getAnalyticsSportNameByTeamId(Integer teamId) {
		String sportScopeText = "";			
		if(teamId == null){
			return sportScopeText;
		}
		
		switch (teamId) {	
		case 1:
			sportScopeText = "futbol";
			break;
		case 2:
			sportScopeText = "barca-b";
			break;
		case 3:
			sportScopeText = "basquet";
			break;
		case 5:
			sportScopeText = "handbol";
			break;
		case 6:
			sportScopeText = "futbol-sala";
			break;		
		case 8:
			sportScopeText = "hoquei";
			break;		
        default:			
			break;
		}
		return sportScopeText;
	}

	public static boolean hasTicketsSection(final Integer teamId) {		
		return true;
	}
	
	public static void showErrorMessage(Context context, String error) {
		
		Toast errorToast = Toast.makeText(context, error, Toast.LENGTH_LONG);
		errorToast.show();
	}
	
	/**
	 * Returns whenNullValue only for null. An empty string is kept; use nvlEmpty to replace that
	 * as well.
	 */
	public static <T> T nvl(T value, T whenNullValue) {
		return (value ==  null)? whenNullValue : value;
	}
	
	public static String nvlEmpty(String value, String whenNullValue) {
		return (value == null || value.isEmpty()) ? whenNullValue : value;
	}

	/**
	 * Shown only from KITKAT on, when matchDate is non-null and teamId is null or 1. The window
	 * runs from 10 minutes before kick-off to 115 minutes after, and both ends are excluded
	 * because before and after are strict comparisons.
	 */
	public static boolean showMatchRadioIcon(final Integer teamId, final Date matchDate){	
		
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || matchDate == null){
			return false;
		}
		
		if(teamId != null && 1 != teamId){
			return false;
		}
				
		Date startMatchDate = DateUtil.addMinutesToDate(matchDate, -10);
		Date endMatchDate =  DateUtil.addMinutesToDate(matchDate, 115);
		
		Date now = new Date();
		
		if(now.before(endMatchDate) && now.after(startMatchDate)){
			return true;
		}
				
		return false;
	}

	/**
	 * The image and the text share one listener, so a tap on either toggles the radio. Each tap
	 * creates a new handler that swaps the icon when MyApplication reports play or stop. The icon
	 * is also set at once to match the current state.
	 */
	public static void manageRadioVisible(View radioLayout) {
		radioLayout.setVisibility(View.VISIBLE);
		final AudioManager audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
		final ImageView radioStartStopImg = (ImageView) radioLayout.findViewById(R.id.radio_play_pause);		
		final TextView radioText = (TextView) radioLayout.findViewById(R.id.radio_text);
		
		final View.OnClickListener radioListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StreamingRadio.IStreamingAudioHandler radioClickHandler = new StreamingRadio.IStreamingAudioHandler() {
					
					@Override
					public void onStop() {
						radioStartStopImg.setImageResource(R.drawable.radio_play);
					}
					
					@Override
					public void onPlay() {
						radioStartStopImg.setImageResource(R.drawable.radio_stop);
					}
				};
				
				if(!MyApplication.isRadioPlaying()){
					MyApplication.playRadio(radioClickHandler);
					
				}else{					
					MyApplication.pauseRadio(radioClickHandler);				
				}				
			}
		};
		
		radioStartStopImg.setOnClickListener(radioListener);
		radioText.setOnClickListener(radioListener);
		radioStartStopImg.setImageResource(MyApplication.isRadioPlaying() ? R.drawable.radio_stop : R.drawable.radio_play);
		
		// The seek bar range is the music stream's volume range. setProgress runs before the
		// listener is attached, so showing the current volume does not write it back.
		SeekBar volumeSeekBar = (SeekBar) radioLayout.findViewById(R.id.radio_progress);		
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The flags value 0 changes the volume without showing the system volume UI.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);				
			}
		});
	}

	/**
	 * Returns true as soon as any network is CONNECTED or CONNECTING. It returns false when the
	 * manager or the network list is null.
	 */
	public static boolean isInternetEnabled() {
		boolean isInternetAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext()
			          .getSystemService(Context.CONNECTIVITY_SERVICE);
			  if(connectivityManager != null) {
			      NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			      if (info != null) {
			          for (int i = 0; i < info.length; i++) {			        
			              if (info[i].getState() == NetworkInfo.State.CONNECTED
			                      || info[i].getState() == NetworkInfo.State.CONNECTING) {
			                  return true;
			              }
			          }
			      } 
			  }
		return isInternetAvailable;
	}
	
	/**
	 * Receivers must register for the "CONNECTION" action and read the boolean from
	 * "EXTRA_HAS_CONNECTION".
	 */
	public static void sendConnectionBroadcast(Boolean hasConnection) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("CONNECTION");
		broadcastIntent.putExtra("EXTRA_HAS_CONNECTION", hasConnection);
		MyApplication.getContext().sendBroadcast(broadcastIntent);		
	}

	/**
	 * Uses the same team ids as getAnalyticsSportNameByTeamId but returns localized sport names.
	 * Null and unknown ids give "".
	 */
	public static String getSportNameByTeamId(Integer teamId) {
		String sportScopeText = "";			
		if(teamId == null){
			return sportScopeText;
		}
		
		switch (teamId) {	
		case 1:
			sportScopeText = MyApplication.getContext().getString(R.string.Football);
			break;
		case 2:
			sportScopeText = MyApplication.getContext().getString(R.string.Barca_B);
			break;
		case 3:
			sportScopeText = MyApplication.getContext().getString(R.string.Basketball);
			break;
		case 5:
			sportScopeText = MyApplication.getContext().getString(R.string.Handball);
			break;
		case 6:
			sportScopeText = MyApplication.getContext().getString(R.string.Five_a_side_soccer);
			break;				
		case 8:
			sportScopeText = MyApplication.getContext().getString(R.string.Hockey);
			break;		
        default:			
			break;
		}
		return sportScopeText;
	}
	
	/**
	 * Tests whether the lists contain scopes, so a single scope such as "31" gives Handball.
	 * Matching is by substring, so the result depends on the order of the checks. Null gives "".
	 */
	public static String getSportNameByScope(String scopes) {
		return scopes == null? ""
				: "10,15".contains(scopes) ? MyApplication.getContext().getString(R.string.Football) 
						: "17".contains(scopes) ? MyApplication.getContext().getString(R.string.Barca_B) 
      		            :  "11,24".contains(scopes) ? MyApplication.getContext().getString(R.string.Basketball) 
      		            : "12,31".contains(scopes) ? MyApplication.getContext().getString(R.string.Handball) 
      		            : "13,39".contains(scopes) ? MyApplication.getContext().getString(R.string.Five_a_side_soccer) 
      		            : "14,43".contains(scopes) ? MyApplication.getContext().getString(R.string.Hockey) 
      		            : "30".contains(scopes) ? MyApplication.getContext().getString(R.string.Club)
      		            : "48".contains(scopes) ? MyApplication.getContext().getString(R.string.foundation)
      		            : "96".contains(scopes) ? MyApplication.getContext().getString(R.string.barca_20)
      		            : "";
	}
	
	/**
	 * Applies the same lower bound of 10 as getScopeText, then reuses the string version on the
	 * decimal text.
	 */
	public static String getSportAnalyticsTextByScope(int scopeInt) {
		return scopeInt < 10? "" : getSportAnalyticsTextByScopes(String.valueOf(scopeInt));
	}
	
	public static String getSportAnalyticsTextByScopes(String scopes) {	
		return scopes == null? ""
				: "10,15".contains(scopes) ? "futbol"
						: "17".contains(scopes) ? "barca-b"
      		            :  "11,24".contains(scopes) ? "basquet"
      		            : "12,31".contains(scopes) ? "handbol"
      		            : "13,39".contains(scopes) ? "futbol-sala"
      		            : "14,43".contains(scopes) ? "hoquei"
      		            : "30".contains(scopes) ? "club"
      		            : "48".contains(scopes) ? "fundacio"
      		            : "96".contains(scopes) ? "barca-2.0" : "";					
	}

	/**
	 * Returns the id of the first enabled sport preference, in the fixed order 1, 2, 3, 5, 6, 8.
	 * When none is enabled it falls back to 1.
	 */
	public static Integer getFirstTeamId() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		return pref.getBoolean("pref_key_sport_soccer", false) ? Integer.valueOf(1) :
		 	   pref.getBoolean("pref_key_sport_soccer_b", false) ? Integer.valueOf(2) :		
		 	   pref.getBoolean("pref_key_sport_basket", false) ? Integer.valueOf(3) :
		 	   pref.getBoolean("pref_key_sport_handball", false) ? Integer.valueOf(5) :
		 	   pref.getBoolean("pref_key_sport_five_a_side_soccer", false) ? Integer.valueOf(6) :
		 	   pref.getBoolean("pref_key_sport_hockey", false) ? Integer.valueOf(8) : Integer.valueOf(1);		 			 		   
      		           
	}

	/**
	 * Null and empty input return false before the platform email pattern is tried.
	 */
	public static boolean isValidEmail(CharSequence target) {
		return TextUtils.isEmpty(target) ? false : (Patterns.EMAIL_ADDRESS.matcher(target).matches());
	}

	/**
	 * Each enabled preference adds name + "_" + language + "," in the order written, and the final
	 * comma is removed. Example: with language "en" and only goles and cambios enabled, the result
	 * is "goles_en,cambios_en". With none enabled it returns "".
	 */
	public static String getSelectedChannels()  {
		String selectedLanguage = "_" + getSelectedLanguage();
		String preferenceValue;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		preferenceValue = pref.getBoolean("pref_key_treintamin", false)?"treintamin"+selectedLanguage+",":"";
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_alineac", false)?"alineac"+selectedLanguage+",":"");
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_estado", false)?"estado"+selectedLanguage+",":"");
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_goles", false)?"goles"+selectedLanguage+",":"");
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_cambios", false)?"cambios"+selectedLanguage+",":"");
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_confirmado", false)?"confirmado"+selectedLanguage+",":"");
		preferenceValue = preferenceValue + (pref.getBoolean("pref_key_promociones", false)?"promociones"+selectedLanguage+",":"");

		return preferenceValue.length() > 0 ? preferenceValue
				.substring(0, preferenceValue.length() - 1) : "";
	}

		
	/**
	 * Matches the lowercased channel against each name prefix, so "goles_en" maps to the Goals
	 * string. Null or an unknown prefix gives "".
	 */
	public static String getTextFromChannel(String channel)  {
		
		return channel == null ? "" : 
			   channel.toLowerCase().startsWith("treintamin".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.thirty_min_before) :
			   channel.toLowerCase().startsWith("cambios".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Changes) :
			   channel.toLowerCase().startsWith("confirmado".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Match_Confirmed) :
			   channel.toLowerCase().startsWith("alineac".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Players_confirmed) :
			   channel.toLowerCase().startsWith("goles".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Goals) :
			   channel.toLowerCase().startsWith("promociones".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Promotions) :
			   channel.toLowerCase().startsWith("estado".toLowerCase()) ? MyApplication.getContext().getResources().getString(R.string.Start_middle_end) :
			   				"";					
	}

	/**
	 * Marks one notification by storing true under its timestamp text as the key in
	 * "notification_pref". The marks are removed only by deleteAllNotifications.
	 */
	public static void deleteNotification(Long timestampNotification) {
		SharedPreferences prefNoti = MyApplication.getContext().getSharedPreferences("notification_pref", Context.MODE_PRIVATE);
		prefNoti.edit().putBoolean(String.valueOf(timestampNotification), true).commit();
	}
	
	/**
	 * Saves lastTimestamp in the default preferences and then clears every per-notification mark.
	 * lastTimestamp must not be null, because putLong unboxes it.
	 */
	public static void deleteAllNotifications(Long lastTimestamp) {	
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		pref.edit().putLong("notification_timestamp", lastTimestamp).commit();
		SharedPreferences prefNoti = MyApplication.getContext().getSharedPreferences("notification_pref", Context.MODE_PRIVATE);
		prefNoti.edit().clear().commit();		
	}

	/**
	 * Unlike getTimestampPetition, the -1 sentinel is returned as is when nothing is stored, not
	 * turned into null.
	 */
	public static Long getLastNotificationTimestamp() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		return pref.getLong("notification_timestamp", -1);		
	}

	/**
	 * Below API level 15 it returns the base detail screen; otherwise it returns its subclass.
	 */
	public static Class<? extends GameDetailActivity> chooseGameDetailActivity() {	
		return Build.VERSION.SDK_INT < 15 ? GameDetailActivity.class : GameDetailTokTvActivity.class;
	}
	
	/**
	 * Returns "" when the match has no competition. Games 39596 to 39600 get a fixed numbered Time
	 * suffix. Stages "0" and "10" append the raw round. Otherwise a numeric round of 1 adds
	 * First_leg and a higher round adds Second_leg, while a null or empty round becomes -1 and
	 * adds nothing. A non-numeric round makes Integer.valueOf throw NumberFormatException.
	 */
	public static String getMatchName(Match match, Resources res) {
		String competitionName = "";	
		if(match.getCompetition() != null) {
			competitionName = match.getCompetition().getName();
			if(match.getGameId() == 39596) {
				competitionName += " - " + res.getString(R.string.Time) + " 1";
			}else if(match.getGameId() == 39597){
				competitionName += " - " + res.getString(R.string.Time) + " 2";
			}else if(match.getGameId() == 39598){
				competitionName += " - " + res.getString(R.string.Time) + " 3";
			}else if(match.getGameId() == 39599){
				competitionName += " - " + res.getString(R.string.Time) + " 4";
			}else if(match.getGameId() == 39600){
				competitionName += " - " + res.getString(R.string.Time) + " 5";
			}else if("0".equals(match.getStage()) || "10".equals(match.getStage())){
				competitionName += " - " + res.getString(R.string.Time) + " " + match.getRound();
			}else{		
				int round = Integer.valueOf(nvlEmpty(match.getRound(), "-1"));				
				if (round > 0) {
					competitionName += " - " + res.getString(round == 1 ? R.string.First_leg : R.string.Second_leg);
				}
			}
		}	
		return competitionName;
	}
	
	/**
	 * True only when settings need not be shown, onboarding has been visited and registration is
	 * done.
	 */
	public static boolean appHasBeenConfigured(){
		return !(SettingsActivity.mustShowSettings() || !hasVisitedOnBoard() || !RegisterActivity.hasBeenRegistered());
	}
}
