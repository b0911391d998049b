/*
 * Maps string service ids to the activities that show them and builds the intents that launch
 * them. getIntentForPrefixedService(String) finds the class through lookInFixedServices, then
 * builds the intent through the Class overload. For sport-dependent screens it also adds a
 * sportName extra derived from the id. The Class overload sends the live match and embedded web
 * screens to the nickname screen while no nickname is stored. Intents are built with the
 * application context of the context given to the constructor, and startNewBoxActivity uses that
 * context to open message boxes.
 */
package com.dalnoren.mcclient;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalnoren.mcclient.activities.club.BaseHistoryActivity;
import com.dalnoren.mcclient.activities.club.BoardActivity;
import com.dalnoren.mcclient.activities.competitions.CalendarActivity;
import com.dalnoren.mcclient.activities.competitions.ClassificationActivity;
import com.dalnoren.mcclient.activities.competitions.LiveMatchActivity;
import com.dalnoren.mcclient.activities.fotomatch.BaseFotoMatchActivity;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.activities.htmlservices.Goal2GoalActivity;
import com.dalnoren.mcclient.activities.htmlservices.HTMLServiceActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.BaseMPBoxActivity;
import com.dalnoren.mcclient.activities.multimedia.ImagesGalleriesListActivity;
import com.dalnoren.mcclient.activities.multimedia.VideosListActivity;
import com.dalnoren.mcclient.activities.news.BaseNewsActivity;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.activities.settings.BaseSettingsActivity;
import com.dalnoren.mcclient.activities.shop.TicketsActivity;
import com.dalnoren.mcclient.activities.shop.TourActivity;
import com.dalnoren.mcclient.activities.tweet.BaseTwitterActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.club.BaseClubSportActivity;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class FCBWorldServicesManager implements ServicesManagerI {

	private static final String HOCKEY_CLASSIFICATION = "classification_hockey";
	private static final String INDOOR_FOOTBALL_CLASSIFICATION = "classification_indoor_football";
	private static final String HOCKEY_CALENDAR = "calendar_hockey";
	private static final String HANDBALL_CALENDAR = "calendar_handball";
	public static final String HOME_SCREEN = "home";

	private static final String BASKETBALL_CALENDAR = "calendar_basketball";
	private static final String INDOOR_FOOTBALL_CALENDAR = "calendar_indoor_football";
	private static final String FOOTBALL_CALENDAR = "calendar_football";

	private static final String BASKETBALL_CLASSIFICATION = "classification_basketball";
	private static final String FOOTBALL_CLASSIFICATION = "classification_football";
	private static final String HANDBALL_CLASSIFICATION = "classification_handball";

	private static final String IMAGES_GENERAL = "multimedia_images_general";
	private static final String IMAGES_CLUB = "multimedia_images_club";
	private static final String IMAGES_FOOTBALL_FIRST_TEAM = "multimedia_images_football_first_team";

	private static final String VIDEOS_GENERAL = "multimedia_videos_general";
	private static final String VIDEOS_CLUB = "multimedia_videos_club";

	/**
	 * Rows of {service id, activity class}. They are scanned in order and the first match wins.
	 * Many ids share one class (for example, five ids map to CalendarActivity), so the sportName
	 * extra is what tells those screens apart.
	 */
	private static final Object[][] FIXED_SERVICES = new Object[][] {
			{ HOME_SCREEN, HomeActivity.class },
			{ "football", BaseClubSportActivity.class },
			{ "basketball", BaseClubSportActivity.class },
			{ "handball", BaseClubSportActivity.class },
			{ "hockey", BaseClubSportActivity.class },
			{ "indoor_football", BaseClubSportActivity.class },
			{ "history", BaseHistoryActivity.class },

			{ FOOTBALL_CALENDAR, CalendarActivity.class },
			{ BASKETBALL_CALENDAR, CalendarActivity.class },
			{ HOCKEY_CALENDAR, CalendarActivity.class },
			{ INDOOR_FOOTBALL_CALENDAR, CalendarActivity.class },
			{ HANDBALL_CALENDAR, CalendarActivity.class },

			{ FOOTBALL_CLASSIFICATION, ClassificationActivity.class },
			{ BASKETBALL_CLASSIFICATION, ClassificationActivity.class },
			{ HOCKEY_CLASSIFICATION, ClassificationActivity.class },
			{ INDOOR_FOOTBALL_CLASSIFICATION, ClassificationActivity.class },
			{ HANDBALL_CLASSIFICATION, ClassificationActivity.class },

			{ "shopTickets", TicketsActivity.class },
			{ "tour", TourActivity.class },
			{ "settings", BaseSettingsActivity.class },

			{ "board_members", BoardActivity.class },

			{ "multimedia_images_handball", ImagesGalleriesListActivity.class },
			{ "multimedia_images_football", ImagesGalleriesListActivity.class },
			{ "multimedia_images_basketball", ImagesGalleriesListActivity.class },
			{ "multimedia_images_hockey", ImagesGalleriesListActivity.class },
			{ "multimedia_images_indoor_football", ImagesGalleriesListActivity.class },
			{ IMAGES_FOOTBALL_FIRST_TEAM, ImagesGalleriesListActivity.class },
			{ IMAGES_CLUB, ImagesGalleriesListActivity.class },
			{ IMAGES_GENERAL, ImagesGalleriesListActivity.class },

			{ "multimedia_videos_handball", VideosListActivity.class },
			{ "multimedia_videos_football", VideosListActivity.class },
			{ "multimedia_videos_basketball", VideosListActivity.class },
			{ "multimedia_videos_hockey", VideosListActivity.class },
			{ "multimedia_videos_indoor_football", VideosListActivity.class },
			{ VIDEOS_CLUB, VideosListActivity.class },
			{ VIDEOS_GENERAL, VideosListActivity.class },

			{ "livematch", LiveMatchActivity.class },
			{ "embedded_www", HTMLServiceActivity.class },
			{ "goal2Goal", Goal2GoalActivity.class },
			{ "fotomatch", BaseFotoMatchActivity.class },

			{ "twitter", BaseTwitterActivity.class },
			{ "news", BaseNewsActivity.class } };

	/**
	 * Activities that need a stored nickname before they can open, checked with equals against the
	 * requested class.
	 */
	private static final Class<?>[] NICKNAME_REQUIRED_SERVICES = new Class<?>[] {
			LiveMatchActivity.class, HTMLServiceActivity.class };

	/**
	 * Used to read the stored nickname, to get the application context for every intent, and to
	 * start the message box activity.
	 */
	private Context currentActivity;

	public FCBWorldServicesManager(final Context mCurrentActivity) {
		this.currentActivity = mCurrentActivity;
		CommonClientApplication.attach(mCurrentActivity);
	}

	/**
	 * Will look for a service based on the service id. If found, will create
	 * and return the corresponding intent.
	 */
	@Override
	public Intent getIntentForPrefixedService(final String serviceId) {
		Log.i("FCBWorldServicesManager", "Getting class activity for : "
				+ serviceId);

		// Null when no table row matches; the method then returns a null intent.
		Class<?> activityClass = lookInFixedServices(serviceId);

		Intent intentRet = null;

		if (activityClass != null) {
			intentRet = getIntentForPrefixedService(activityClass);

			// These are the classes shared by several ids. None of them is in
			// NICKNAME_REQUIRED_SERVICES, so the intent built above always targets the class
			// itself and can carry the extra.
			if (activityClass == BaseClubSportActivity.class
					|| activityClass == CalendarActivity.class
					|| activityClass == ClassificationActivity.class
					|| activityClass == ImagesGalleriesListActivity.class
					|| activityClass == VideosListActivity.class
					|| activityClass == BaseNewsActivity.class) {

				// For example, "calendar_basketball" gives "basket" and "multimedia_videos_club"
				// gives "club".
				String sportKey = getSportIntentParam(serviceId);

				intentRet.putExtra("sportName", sportKey);
			}
		}

		return intentRet;
	}

	/**
	 * Maps a service id to the sport key passed to the activity; falls back
	 * to the service id itself.
	 */
	private String getSportIntentParam(final String key) {
		// An id that matches no substring is returned unchanged, for example "news".
		String param = key;
		// The order matters because the checks are substring tests. "football_first_team" and
		// "indoor_football" both contain "football", so they must be tested before the plain
		// "football" case. "club" and "general" are tested before the sports. For example,
		// "multimedia_images_indoor_football" matches none of the earlier tests and gives
		// "indoor_football".
		if (key.contains("football_first_team")) {
			param = "football_first_team";
		} else if (key.contains("club")) {
			param = "club";
		} else if (key.contains("general")) {
			param = "general";
		} else if (key.contains("basket")) {
			param = "basket";
		} else if (key.contains("hockey")) {
			param = "hockey";
		} else if (key.contains("handball")) {
			param = "handball";
		} else if (key.contains("indoor_football")) {
			param = "indoor_football";
		} else if (key.contains("football")) {
			param = "football";
		}
		return param;
	}

	/**
	 * Returns an intent for a service by its class, changing to
	 * BaseSetNicknameActivity if a nickname is required and not set.
	 */
	@Override
	public Intent getIntentForPrefixedService(final Class<?> activityClass) {
		Intent intentRet = null;
		String nickname = PreferencesUtils
				.getNickname(currentActivity);
		// Only when Utils.isStringVoid reports no nickname are the required classes checked. With
		// a nickname set, every class gets a plain intent.
		if (Utils.isStringVoid(nickname)) {
			for (Class<?> cl : NICKNAME_REQUIRED_SERVICES) {
				if (cl.equals(activityClass)) {
					// The requested class is swapped for the nickname screen, and the original
					// class is saved in the session variables under "service_class".
					intentRet = new Intent(
							currentActivity.getApplicationContext(),
							BaseSetNicknameActivity.class);
					AppController.getInstance().getSessionVariables()
							.put("service_class", activityClass);
					return intentRet;
				}
			}
		}

		// All the rest
		intentRet = new Intent(currentActivity.getApplicationContext(),
				activityClass);
		return intentRet;
	}

	/**
	 * Any service id starting with "news" matches the news entry.
	 */
	@Override
	public Class<?> lookInFixedServices(final String serviceId) {
		// A linear scan of the table. serviceId must be non-null, because startsWith is called on
		// it whenever the exact match fails.
		int length = FIXED_SERVICES.length;
		String oid = null;
		Class<?> clazz = null;

		for (int i = 0; i < length; i++) {
			oid = (String) FIXED_SERVICES[i][0];

			// Besides exact equality, any id starting with "news" matches the first row starting
			// with "news". That row is only "news", so an id such as "news_football" resolves to
			// BaseNewsActivity.
			if (oid.equals(serviceId)
					|| (serviceId.startsWith("news") && oid
							.startsWith("news"))) {
				clazz = (Class<?>) FIXED_SERVICES[i][1];
				break;
			}
		}
		// Null when no row matches.
		return clazz;

	}

	/**
	 * Opens a new message box.
	 */
	@Override
	public void startNewBoxActivity(final Action action,
			final MPPacketV1_0 packet) {
		// The box id comes from the action's data, and the message and sender ids come from the
		// packet. show_box_id is always true here.
		Intent intentRet = new Intent(currentActivity.getApplicationContext(),
				BaseMPBoxActivity.class);
		intentRet.putExtra("box_id", action.getData());
		intentRet.putExtra("msg_id", packet.getId());
		intentRet.putExtra("action_id", action.getActionId());
		intentRet.putExtra("sender_id", packet.getSender());
		intentRet.putExtra("show_box_id", true);

		currentActivity.startActivity(intentRet);

	}
}
