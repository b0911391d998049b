/*
 * String constants for navigation paths, built from slash-separated segments whose names start
 * with f_, s_, p_ or c_. Some are complete paths; others end in "/" or inside a segment so that a
 * caller can append to them. A few are bare segments or suffixes meant to be joined to other
 * constants. Because they are literal interface constants, javac inlines them into the classes
 * that use them, so a changed value only takes effect where those classes are recompiled.
 */
package com.dalnoren.mcclient;

public interface CommonNavigationPaths {

    /**
     * The other constants write the separator as a literal "/" instead of using SEP, so changing
     * SEP alters none of them.
     */
    public static final String SEP = "/";

    public static final String BASIC = "f_basic"; //$NON-NLS-1$
    public static final String SPLASH = BASIC + "/s_splash"; //$NON-NLS-1$
    public static final String CHARGING = BASIC + "/s_charging"; //$NON-NLS-1$
    public static final String CHANGE_DEVICE = BASIC + "/s_change_device"; //$NON-NLS-1$

    /* My Services */

    public static final String SETTINGS = "f_settings"; //$NON-NLS-1$
    public static final String SETTINGS_HOME = SETTINGS + "/s_main"; //$NON-NLS-1$
    public static final String PROFILE = SETTINGS + "/s_profile"; //$NON-NLS-1$
    public static final String DEVICE = SETTINGS + "/s_device"; //$NON-NLS-1$

    /* Inbox */
    public static final String INBOX = "f_inbox"; //$NON-NLS-1$
    public static final String INBOX_LIST = INBOX + "/s_list"; //$NON-NLS-1$
    /**
     * The ?1 and ?2 parameter segments are literal markers that nothing here replaces, so this
     * string is a template rather than a concrete path.
     */
    public static final String INBOX_MSG_CONTENT = INBOX + "/s_details/p_?1/p_?2"; //$NON-NLS-1$

    /* Shop */
    public static final String TICKETS = "f_tickets/s_main"; //$NON-NLS-1$

    /* Competition */
    public static final String COMPETITIONS = "f_competitions"; //$NON-NLS-1$

    /**
     * Resolves to "f_competitions/s_classification", a different root from CLASSIFICATION_BASE,
     * which has no screen segment and ends in "/".
     */
    public static final String CLASSIFICATION = COMPETITIONS + "/s_classification"; //$NON-NLS-1$

    public static final String CLASSIFICATION_BASE = "f_classification/"; //$NON-NLS-1$

    /**
     * Ends in "/" so that a segment can be appended; unlike CALENDAR it starts at f_fixtures
     * rather than f_competitions.
     */
    public static final String CALENDAR_BASE = "f_fixtures/"; //$NON-NLS-1$

    /**
     * Calendar accessed by tab.
     */
    public static final String CALENDAR = COMPETITIONS + "/s_calendar"; //$NON-NLS-1$

    /* Shout! */
    public static final String SHOUT = "f_shout"; //$NON-NLS-1$

    /* My Club */
    public static final String CLUB = "f_club"; //$NON-NLS-1$

    /**
     * Ends in "/" so that a bare segment can follow: CLUB_FOOTBALL + CLUB_FOOTBALL_TROPHIES gives
     * "f_club/s_football/c_trophies".
     */
    public static final String CLUB_FOOTBALL = CLUB + "/s_football/"; //$NON-NLS-1$

    public static final String CLUB_FOOTBALL_TROPHIES = "c_trophies"; //$NON-NLS-1$

    public static final String CLUB_FOOTBALL_PLAYERS = "c_players"; //$NON-NLS-1$

    public static final String CLUB_BASKET = CLUB + "/s_basketball/"; //$NON-NLS-1$

    /**
     * Ends inside a segment, so the appended text completes it: appending "x" gives
     * "f_club/s_history/c_x".
     */
    public static final String CLUB_HISTORY = CLUB + "/s_history/c_"; //$NON-NLS-1$

    public static final String CLUB_BOARD = CLUB + "/s_board"; //$NON-NLS-1$

    /* Multimedia */
    public static final String MULTIMEDIA_VIDEOS = "f_multimedia/s_videos"; //$NON-NLS-1$

    /* Wallpaper */
    public static final String WALLPAPER = "f_wallpaper"; //$NON-NLS-1$
    public static final String WALLPAPER_WELCOME = WALLPAPER + "/s_welcome"; //$NON-NLS-1$
    public static final String WALLPAPER_DOWNLOAD = WALLPAPER + "/s_download"; //$NON-NLS-1$

    /* Fans club */
    public static final String FANS_CONTACT = "f_fans/s_contact"; //$NON-NLS-1$

    public static final String FANTASY_MANAGER = "f_fans/s_fantasyManager"; //$NON-NLS-1$

    public static final String SHOP_MAIN = "f_shop/s_main"; //$NON-NLS-1$

    public static final String SHOP_TICKETS_LEAGUE = "f_ticketsLiga/s_main"; //$NON-NLS-1$
    public static final String SHOP_TICKETS_UEFA = "f_ticketsUefa/s_main"; //$NON-NLS-1$
    public static final String TOUR = "f_tour/s_main"; //$NON-NLS-1$
    public static final String SHOP_SEATS = "f_seats/s_main"; //$NON-NLS-1$

    /* Home */
    public static final String HOME = "f_home/s_main"; //$NON-NLS-1$

    /* Push Notification settings */
    public static final String NOTIFICATIONS_SETTINGS = "f_pushNotificationSettings/s_main"; //$NON-NLS-1$

    /* Live Match */
    public static final String LIVE_MATCH = "f_liveMatch/s_main/p_"; //$NON-NLS-1$

    /**
     * Unlike LIVE_MATCH, which ends in an open p_ segment for an appended value, these live-match
     * paths carry ?1 and ?2 markers.
     */
    public static final String LIVE_MATCH_TEAMS_STATS = "f_liveMatch/s_statistics/p_?1"; //$NON-NLS-1$

    public static final String LIVE_MATCH_PLAYER_STATS = "f_liveMatch/s_player_statistics/p_?1/p_?2"; //$NON-NLS-1$

    public static final String LIVE_MATCH_IMAGE_CONTENT = "f_liveMatch/s_image_content/p_?1"; //$NON-NLS-1$

    /* News */
    public static final String NEWS = "f_news"; //$NON-NLS-1$
    /**
     * NEWS_SEP is NEWS plus "/", and NEWS_TAB adds the s_main screen and a trailing "/" for one
     * more segment.
     */
    public static final String NEWS_SEP = NEWS + "/"; //$NON-NLS-1$
    public static final String NEWS_TAB = NEWS + "/s_main/"; //$NON-NLS-1$
    /** Prefix of the news content details path. */
    public static final String NEWS_CONTENT = NEWS + "/s_details/p_";
    /**
     * A suffix that starts with "/" and follows NEWS_CONTENT plus a value: NEWS_CONTENT + "42" +
     * NEWS_CONTENT_SEND_MAIL gives "f_news/s_details/p_42/send_mail".
     */
    public static final String NEWS_CONTENT_SEND_MAIL = "/send_mail";

    /* Fotomatch */
    public static final String FOTOMATCH_WELCOME_PAGE = "f_fotomatch/s_welcome"; //$NON-NLS-1$
    /**
     * Each Fotomatch path repeats the literal "f_fotomatch" root instead of sharing a constant, so
     * renaming that root means editing every line.
     */
    public static final String FOTOMATCH_TERMS = "f_fotomatch/s_terms"; //$NON-NLS-1$
    public static final String FOTOMATCH_MAIN = "f_fotomatch/s_main"; //$NON-NLS-1$
    public static final String FOTOMATCH_PUBLISHED = "f_fotomatch/s_published_pictures"; //$NON-NLS-1$
    public static final String FOTOMATCH_SEARCHED = "f_fotomatch/s_searched_pictures"; //$NON-NLS-1$
    public static final String FOTOMATCH_SHARE_PICTURE = "f_fotomatch/s_picture_save"; //$NON-NLS-1$
    public static final String FOTOMATCH_VOTED = "f_fotomatch/s_voted_pictures"; //$NON-NLS-1$
    public static final String FOTOMATCH_SHARE_MAIL = "f_fotomatch/s_picture_send_mail"; //$NON-NLS-1$
    public static final String FOTOMATCH_REPORT = "f_fotomatch/s_picture_report"; //$NON-NLS-1$
    public static final String FOTOMATCH_COMMENT = "f_fotomatch/s_publish_comment"; //$NON-NLS-1$
    public static final String FOTOMATCH_PICTURE_UPLOAD = "f_fotomatch/s_picture_upload"; //$NON-NLS-1$
    public static final String FOTOMATCH_PICTURE_DETAIL = "f_fotomatch/s_picture_detail"; //$NON-NLS-1$
    public static final String FOTOMATCH_SHARE_TWITTER = "f_fotomatch/s_picture_share_twitter"; //$NON-NLS-1$
    public static final String FOTOMATCH_SHARE_FACEBOOK = "f_fotomatch/s_picture_share_facebook"; //$NON-NLS-1$

    /* Twitter */
    public static final String TWITTER = "f_twitter/s_main"; //$NON-NLS-1$
    public static final String TWITTER_DETAIL = "f_twitter/s_detail"; //$NON-NLS-1$

}
