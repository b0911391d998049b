/*
 * Holds the app's shared constants: server script names, keys for saved values and screen extras,
 * numeric ids, and web addresses picked by language. There is no state; the one method,
 * getLastPetition, builds a per-request key from LAST_PETITION. Most values here are keys that the
 * writing side and the reading side must match exactly. Changing one string changes what it
 * matches, so a value written under the old string is no longer found under the new one.
 */
package com.dalnoren.mcclient.FCBWorld.util;

public class FCBConstants {
	
	/**
	 * Server scripts named by file only, with no host, so a base address has to be joined in front
	 * before a request can use them.
	 */
	public static final String SERVICE_GET_APPS 		= "get_apps.php";
	public static final String SERVICE_GET_ARTICLES		= "get_articles.php";
	public static final String SERVICE_GET_ARTICLE			= "get_article.php";
	
	// Galleries
	public static final String SERVICE_GET_GALLERIES 	= "get_galleries.php";	
	// Gallery
	public static final String SERVICE_GET_GALLERY 		= "get_gallery.php";
	
	public static final String SERVICE_GET_CLASSIFICATION 		= "get_classification.php";
	
	// Games
	public static final String SERVICE_GET_GAMES 		= "get_games.php";
	// Game
	public static final String SERVICE_GET_GAME 		= "get_game.php";

	// Module Games
	public static final String SERVICE_GET_MODULE_GAMES 		= "get_module_games.php";
	public static final String SERVICE_GET_MINUTO 		= "get_minuto_opta.php";

	// Members
	public static final String SERVICE_GET_MEMBERS 		= "get_members.php";
	// Member
	public static final String SERVICE_GET_MEMBER 		= "get_member.php";
	/**
	 * A sending script, unlike the get_ scripts around it.
	 */
	public static final String SERVICE_SEND_DATA = "send_data.php";

	public static final String SERVICE_GET_VIDEOS 		= "get_videos.php";
	public static final String SERVICE_GET_NOTIFICATIONS	= "get_notifications.php";
	/**
	 * Unlike the script names above, this is already a full address, so joining a base in front of
	 * it would give a wrong address.
	 */
	public static final String SERVICE_ELECTIONS 		= "http://203.0.113.1/cms/?q=export-apps/json/elecciones";

	/**
	 * Prefix shared by every key that getLastPetition builds.
	 */
	public static final String LAST_PETITION	= "LAST_PETITION";

	public static final String MUST_RESET = "mustReset";

	/**
	 * Numeric team ids. They are not consecutive (4 and 7 are absent), so they cannot be walked as
	 * a dense range.
	 */
	public final static int FCB_SOCCER_TEAM_ID=1;
	public final static int FCB_SOCCER_B_TEAM_ID=2;
	public final static int FCB_BASKET_TEAM_ID=3;
	public final static int FCB_HANDBALL_TEAM_ID=5;
	public final static int FCB_FUTSAL_TEAM_ID=6;
	public final static int FCB_HOQUEY_TEAM_ID=8;
	public final static int FCB_SOCCER_SCOPE_ID=15;
	public final static String TAG="FCB";

	/**
	 * The article limit is held as a boxed Long, not a primitive long.
	 */
	public final static Long MAX_ARTICLES = 200L;

	public static final String NOTIFICATION_TIMESTAMP = "notification_timestamp";

	/**
	 * Builds one key per request. For example, reqUri "get_articles.php" gives
	 * "LAST_PETITION_get_articles.php". The same uri always gives the same key, and a null uri
	 * gives "LAST_PETITION_null" through string concatenation.
	 */
	public static String getLastPetition(String reqUri) {
		return LAST_PETITION+"_"+reqUri;
	}

	public static final String INTENT_CONNECTION = "CONNECTION";

	public static final int SETTINGS_REGISTER = 548;
	public static final int SETTINGS_CHANGED = 0;

	/**
	 * Keys for Intent extras. Sender and receiver must use the same constant, since a lookup with
	 * any other string finds nothing.
	 */
	public static final String INTENT_EXTRA_HAS_CHANGE_LANG = "hasChangeLang";
	public static final String INTENT_EXTRA_HAS_CHANGE_SPORTS = "hasChangeSports";
	public static final String INTENT_EXTRA_HAS_CHANGE_ALERTS = "hasChangeAlerts";
	public static final String INTENT_EXTRA_VIDEO_URL = "videoUrl";
	public static final String INTENT_EXTRA_LANG = "lang";
	public static final String INTENT_EXTRA_GALLERY_ID = "galleryId";
	public static final String INTENT_EXTRA_GAME_ID = "gameId";
	public static final String INTENT_EXTRA_MEMBER_ID = "memberId";
	public static final String INTENT_EXTRA_ARTICLE_ID = "articleId";
	public static final String INTENT_EXTRA_TEAM_ID = "teamId";
	public static final String INTENT_EXTRA_IS_FROM_NOTIFICATION = "isFromNotification";
	public static final String INTENT_EXTRA_REGLAS = "reglas";
	public static final String INTENT_EXTRA_SCOPE = "scope";
	public static final String INTENT_EXTRA_POSITION = "position";
	public static final String INTENT_EXTRA_IS_CALENDARIO = "isCalendario";
	public static final String INTENT_EXTRA_WEBVIEW_URL = "webview_url";
	public static final String INTENT_EXTRA_ARTICLE_TITLE = "articleTitle";
	public static final String INTENT_EXTRA_ARTICLE_ABSOLUTE_URL = "articleAbsoluteUrl";
	public static final String INTENT_EXTRA_EMPTY_HEADING = "emptyHeading";
	public static final String INTENT_EXTRA_STAND_ALONE = "standAlone";
	public static final String INTENT_EXTRA_TICKETS_URL = "ticketsUrl";
	/**
	 * The value differs from the constant's name, so search by value, not by name, to find where
	 * it is read elsewhere.
	 */
	public static final String EXTRA_CONNECTION = "EXTRA_HAS_CONNECTION";

	public static final String NOTIFICATION_PREF = "notification_pref";

	/**
	 * Full and short forms of one name, kept as two distinct strings.
	 */
	public static final String FCBARCELONA_TEAM_NAME = "FC Barcelona";
	public static final String BARCELONA_TEAM_NAME = "Barcelona";

	public static final String HAS_FINISHED_FIRST_CONFIG = "HAS_FINISHED_FIRST_CONFIG";
	/**
	 * Stage codes are strings, not ints, so they must be compared with equals. "0" and "10" differ
	 * as text as well as in value.
	 */
	public static final String LEAGUE_STAGE = "0";
	public static final String CHAMPIONS_LEAGUE_STAGE = "10";

	/**
	 * Keys spelled WALKTHROUGHT in both name and value. Renaming the value changes the stored key,
	 * while renaming only the constant does not.
	 */
	public static final String WALKTHROUGHT_IMAGE_RES = "WALKTHROUGHT_IMAGE_RES";
	public static final String WALKTHROUGHT_IS_LAST = "WALKTHROUGHT_IS_LAST";
	public static final String ONBOARD_VISITED = "onBoardVisited";

	/**
	 * Web addresses come in groups of three, one for each language suffix CAT, ES and EN, and the
	 * caller picks one by the selected language. Adding a language means adding one constant to
	 * every group.
	 */
	public static final String WEBSITE_CAT_URL = "http://www.fcbarcelona.cat/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial";
	public static final String WEBSITE_ES_URL = "http://www.fcbarcelona.es/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial";
	public static final String WEBSITE_EN_URL = "http://www.fcbarcelona.com/?utm_source=main-app&utm_medium=menu&utm_campaign=anar-pagina-oficial";
	public static final String TICKETS_SOCCER_CAT_URL = "http://www.fcbarcelona.cat/info-entrades/propers-partits-futbol?canal=main-app";
	public static final String TICKETS_SOCCER_ES_URL = "http://www.fcbarcelona.es/info-entradas/proximos-partidos-futbol?canal=main-app";
	public static final String TICKETS_SOCCER_EN_URL = "http://www.fcbarcelona.com/info-tickets/next-matches-football?canal=main-app";
	public static final String TICKETS_BASKET_CAT_URL = "http://www.fcbarcelona.cat/info-entrades/propers-partits-basquet?canal=main-app";
	public static final String TICKETS_BASKET_ES_URL = "http://www.fcbarcelona.es/info-entradas/proximos-partidos-baloncesto?canal=main-app";
	public static final String TICKETS_BASKET_EN_URL = "http://www.fcbarcelona.com/info-tickets/next-matches-basket?canal=main-app";
	/**
	 * The three addresses in each of these pairs of groups differ only in the locale segment of
	 * the path, so all three must change together if the session path changes.
	 */
	public static final String TICKETS_MUSEUM_CAT_URL = "https://tickets-fcb.fcbarcelona.com/fcbmuseu/ca_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	public static final String TICKETS_MUSEUM_ES_URL = "https://tickets-fcb.fcbarcelona.com/fcbmuseu/es_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	public static final String TICKETS_MUSEUM_EN_URL = "https://tickets-fcb.fcbarcelona.com/fcbmuseu/en_US/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	public static final String TICKETS_MUSEUMGROUP_CAT_URL = "https://tickets-fcb.fcbarcelona.com/fcb_museu_gr/ca_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	public static final String TICKETS_MUSEUMGROUP_ES_URL = "https://tickets-fcb.fcbarcelona.com/fcb_museu_gr/es_ES/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	public static final String TICKETS_MUSEUMGROUP_EN_URL = "https://tickets-fcb.fcbarcelona.com/fcb_museu_gr/en_US/entradas/evento/1200/session/217821/step1r2?canal=main-app";
	/**
	 * The only address in this block with no per-language variant.
	 */
	public static final String SHOP_URL = "http://www.nike.com/gb/en_gb/c/fcbarcelona?CP=EUNS_BARCAAPP";
	public static final String TOUR_CAT_URL = "http://www.fcbarcelona.cat/camp-nou/camp-nou-experience/mobile-tour-mes-informacio";
	public static final String TOUR_ES_URL = "http://www.fcbarcelona.es/camp-nou/camp-nou-experience/mobile-tour-mas-informacion";
	public static final String TOUR_EN_URL = "http://www.fcbarcelona.com/camp-nou/camp-nou-experience/mobile-tour-more-information";
	public static final String LEGAL_CAT_URL = "http://www.fcbarcelona.cat/club/detall/fitxa/nota-legal?canal=main-app";
	public static final String LEGAL_ES_URL = "http://www.fcbarcelona.es/club/detalle/ficha/nota-legal?canal=main-app";
	public static final String LEGAL_EN_URL = "http://www.fcbarcelona.com/club/detail/card/legal-terms?canal=main-app";
	/**
	 * Here the language travels in a query parameter, not in the host as with most of the other
	 * groups.
	 */
	public static final String GAME_PASS_CAT_URL = "https://www.fcbgamepass.com/?setLng=ca&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass";
	public static final String GAME_PASS_ES_URL = "https://www.fcbgamepass.com/?setLng=es&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass";
	public static final String GAME_PASS_EN_URL = "https://www.fcbgamepass.com/?setLng=en&utm_source=main-app&utm_medium=menu&utm_campaign=anar-a-gamepass";
	public static final String SPONSORS_CAT_URL = "http://www.fcbarcelona.cat/patrocinadors?canal=main-app";
	public static final String SPONSORS_ES_URL = "http://www.fcbarcelona.es/patrocinadores?canal=main-app";
	public static final String SPONSORS_EN_URL = "http://www.fcbarcelona.com/Sponsors?canal=main-app";

	/**
	 * The PREV4_4 set is a separate group of stream addresses, one per language, that differ only
	 * by port. The caller decides whether this group or the one below is used.
	 */
	public static final String RADIO_CAT_URL_PREV4_4 = "http://btvstr.fcbarcelona.cat:8002";
	public static final String RADIO_ES_URL_PREV4_4 = "http://btvstr.fcbarcelona.cat:8004";
	public static final String RADIO_EN_URL_PREV4_4 = "http://btvstr.fcbarcelona.cat:8000";

	/**
	 * HLS playlist addresses (.m3u8), one per language, sharing one path and differing only in the
	 * stream parameter.
	 */
	public static final String RADIO_CAT_URL = "http://api-cdn.overon.es/SmilLive/getLiveIOS/playlist.m3u8?system=barsa&stream=barsa_cat";
	public static final String RADIO_ES_URL = "http://api-cdn.overon.es/SmilLive/getLiveIOS/playlist.m3u8?system=barsa&stream=barsa_cas";
	public static final String RADIO_EN_URL = "http://api-cdn.overon.es/SmilLive/getLiveIOS/playlist.m3u8?system=barsa&stream=barsa_eng";

}
