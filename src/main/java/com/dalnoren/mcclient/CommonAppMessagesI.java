package com.dalnoren.mcclient;

/**
 * Application message identifiers
 */
public interface CommonAppMessagesI {

    /* Common messages */

    /** Identifier for the 'finish' message */
    public static final int MSG_C_FINISH = 1;

    /** Identifier for the 'show dialog' message */
    public static final int MSG_C_SHOW_DIALOG = 2;

    /** Identifier for the 'hide dialog' message */
    public static final int MSG_C_HIDE_DIALOG = 3;

    /** Identifier for the 'open web browser' message */
    public static final int MSG_C_WEB_BROWSER = 4;

    /** Identifier for the 'advertisement visibility change' message */
    public static final int MSG_C_ADVERTISMENT_VISIVILITY_CHANGE = 5;

    /** Identifier for the 'conn close' message */
    public static final int MSG_C_CON_CLOSE = 6;

    /** Identifier for the 'unknown error' message */
    public static final int MSG_C_UNKNOWN_ERROR = 7;

    /** Identifier for the 'protocol connected' message */
    public static final int MSG_C_PROTOCOL_CONNECTED = 8;

    /** Identifier for the 'protocol logged' message */
    public static final int MSG_C_PROTOCOL_LOGGED = 9;

    /** Enable/disable advertisement rules */
    public static final int MSG_C_ENABLE_AD_RULE = 12;

    /** Send navigation change message */
    public static final int MSG_C_SEND_NAVIGATION_CHANGE = 11;

    /** protocol logged before processing commands message */
    public static final int MSG_C_PROTOCOL_LOGGED_BEFORE_PROCESSING_COMMANDS = 13;

    /** Identifier for the 'ad loaded' message */
    public static final int MSG_C_AD_LOAD_OK = 14;

    /** Identifier for the 'ad load failed' message */
    public static final int MSG_C_AD_LOAD_FAILED = 15;

    /******/

    /* Multimedia Messages */

    /** Identifier for the multimedia group update */
    public static final int MSG_MULTIMEDIA_UPDATE_MULTIMEDIAGROUP = 32;

    /**
     * Codes are neither ordered nor dense. NEW_MULTIMEDIAGROUP is 31 while UPDATE is 32, 12 is
     * declared before 11 above, and one code is negative (-301). The only rule the values keep is
     * that each is distinct, so a new code must be checked against the whole interface.
     */
    public static final int MSG_MULTIMEDIA_NEW_MULTIMEDIAGROUP = 31;

    /** Identifier for the video section list changed */
    public static final int MSG_VIDEO_SECTION_LIST_CHANGED = 35;

    /** Identifier for the video tabs changed */
    public static final int MSG_VIDEO_TABS_CHANGED = 34;

    /******/

    /* Club Messages */

    public static final int MSG_CLUB_FOOTBALL_PLAYERS = 41;

    public static final int MSG_CLUB_BASKET_PLAYERS = 42;

    public static final int MSG_CLUB_BOARD_MEMBERS = 43;

    public static final int MSG_CLUB_GET_TROPHIES = 44;

    public static final int MSG_CLUB_GET_HISTORY_SECTIONS = 45;

    public static final int MSG_CLUB_GET_HISTORY_INFO = 46;

    public static final int MSG_CLUB_GET_HISTORY_GALLERY = 47;

    /******/

    /* Home Screen Messages */

    public static final int MSG_HOME_UPDATE_SCOREBOARD = 51;

    /**
     * Home codes are 51 to 55. The live match minute counter further down has its own code, 77,
     * separate from the home one, 54.
     */
    public static final int MSG_HOME_PAINT_NEXT_MATCH = 52;

    public static final int MSG_HOME_PAINT_PREVIOUS_MATCH = 53;

    /** Identifier for the 'minutes counter' message */
    public static final int MSG_HOME_UPDATE_SCOREBOARD_MINUTES_COUNTER = 54;

    /** Identifier for the 'home delete services' message */
    public static final int MSG_HOME_DELETE_SERVICES = 55;

    /**************/

    /* Instant Message Messages */

    public static final int MSG_IM_RETRIEVED_GATEWAYS = 61;

    /**
     * Instant messaging fills 61 to 68. Global and per-conference unread counts have separate
     * codes, 64 and 65.
     */
    public static final int MSG_IM_CONTACTS_CHANGED = 62;

    public static final int MSG_IM_CONFERENCES_CHANGED = 63;

    public static final int MSG_IM_GLOBAL_UPDATED_UNREADED = 64;

    public static final int MSG_IM_CONFERENCE_UPDATED_UNREADED = 65;

    public static final int MSG_IM_CONFERENCE_UPDATED_MESSAGES = 66;

    public static final int MSG_IM_SUBSCRIPTION_GRANTED = 67;

    public static final int MSG_IM_SUBSCRIPTION_DENIED = 68;

    /******/

    /* Match Forum Messages */

    /** Identifier for the match forum 'new msg' message */
    public static final int MSG_MATCH_FORUM_NEW_MSG = 500;

    /** Identifier for the 'get shout event info' message */
    public static final int MSG_GET_SHOUT_EVENT_INFO = -301;

    /**************/

    /* Calendar Messages */

    public static final int MSG_CALENDAR_GET_COMPETITIONS_CONF = 71;

    /**
     * Calendar codes 71 to 77 run straight into competitions (78, 79) and chat (80 to 82), so
     * nothing is free from 71 to 82. The live match image, video and blink codes sit apart at 120
     * to 122.
     */
    public static final int MSG_CALENDAR_GET_WEEK = 72;

    public static final int MSG_CALENDAR_GET_KNOCKOUT_ROUND = 73;

    public static final int MSG_CALENDAR_GET_GROUP_LEAGUE = 74;

    public static final int MSG_CALENDAR_START_LIVE_MATCH_INFO = 75;

    public static final int MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO = 76;

    public static final int MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER = 77;

    /** Identifier for the live match image update */
    public static final int MSG_CALENDAR_UPDATE_LIVE_MATCH_IMAGE = 120;

    /** Identifier for the live match video update */
    public static final int MSG_CALENDAR_UPDATE_LIVE_MATCH_VIDEO = 121;

    /** Identifier for the live match score blink */
    public static final int MSG_LIVE_MATCH_SCORE_BLINK = 122;

    /******/

    /* Competitions Messages */

    public static final int MSG_CLASSIFICATION_GET_COMPETITIONS_CONF = 78;

    /**
     * 79 is the last code before chat starts at 80, so a further competitions code has to go
     * elsewhere.
     */
    public static final int MSG_GET_PHASE_CLASSIFICATION = 79;

    /* Chat Messages */

    /** Identifier for the chat readed msg message */
    public static final int MSG_CHAT_CHATROOM_READED = 80;

    /** Identifier for the chat receive msg message */
    public static final int MSG_CHAT_RECEIVED_MSG = 81;

    /** Identifier for the chat update chatters list */
    public static final int MSG_CHAT_CHATTERS_REFRESH = 82;

    /******/

    /* Penalty penalties Messages */
    /**
     * Retrieve the penalties configuration message
     */
    public static final int MSG_GET_PENALTIES_CONF = 91;

    /**
     * The 500s are shared by several groups: match forum 500, module launch 511 and 512, Twitter
     * 513 and 514, news 515 to 518 and 520, fotomatch 519, and statistics 521 to 528. Values 501
     * to 510 are not taken in this interface.
     */
    public static final int MSG_DOWNLOAD_PENALTIES_IMAGES = 92;

    /** Message for launching module and enter the live service */
    public static final int MSG_LAUNCH_MODULE_LIVE = 511;

    /** Message for launching module and enter the competition service */
    public static final int MSG_LAUNCH_MODULE_COMPETITION = 512;

    /* Advertisement messages */
    /** Identifier for the ads new advertisment message */
    public static final int MSG_AD_NEW_ADVERTISMENT = 100;

    /** Identifier for the ads new list of advertisments message */
    public static final int MSG_AD_NEW_LIST_ADVERTISMENTS = 101;

    /** Identifier for the ads check for new advertisment message */
    public static final int MSG_C_CHECK_FOR_NEW_ADVERTISMENT = 102;
    /*****/
    /* Twitter messages */
    /** Identifier for the twitter configuration message */
    public static final int MSG_TWEET_CONFIGURATION = 513;

    /** Identifier for the tweets message */
    public static final int MSG_TWEETS = 514;
    /******/

    /* Messaging Protocol Messages */
    /** Identifier for the add message */
    public static final int MSG_MP_ADD = 110;

    /** Identifier for the replace message */
    public static final int MSG_MP_REPLACE = 111;

    /** Identifier for the remove message */
    public static final int MSG_MP_REMOVE = 112;

    /** Identifier for the remove all message */
    public static final int MSG_MP_REMOVE_ALL = 113;

    /** Identifier for the refresh message */
    public static final int MSG_MP_REFRESH = 114;

    /** Identifier for the charging request message */
    public static final int MSG_MP_CHARGING_REQUEST = 115;

    /** Identifier for the remove box message */
    public static final int MSG_MP_REMOVE_BOX = 116;

    /******/
    /* News Messages */
    /** Identifier for the new feeds retrieved message */
    public static final int MSG_NEWS_NEW_FEEDS = 21;

    /** Identifier for the update feed message */
    public static final int MSG_NEWS_UPDATE_FEED = 22;

    /** Identifier for the notify error feed message */
    public static final int MSG_NEWS_NOTIFY_ERROR = 23;

    /** News flipped content detail view */
    public static final int MSG_PRINT_FLIPPED_NEWS = 518;

    /** News configuration */
    public static final int MSG_NEWS_CONFIGURATION = 515;

    /** News */
    public static final int MSG_NEWS = 516;

    /** News Detail */
    public static final int MSG_NEWS_DETAIL = 517;

    /** News home */
    public static final int MSG_NEWS_HOME = 520;
    /******/

    /** Fotomatch configuration */
    public static final int MSG_FOTOMATCH_CONFIGURATION = 519;

    /* Version Messages */
    /** Identifier for the version update message */
    public static final int MSG_VERSION_UPDATE = 150;

    /** Previous matches statistics */
    public static final int MSG_GET_PREVIOUS_MATCHES_STATS = 521;

    /** Previous matches between teams statistics */
    public static final int MSG_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS = 522;

    /** Classification evolution */
    public static final int MSG_GET_CLASSIFICATION_EVOLUTION_HOME = 523;

    /** Classification evolution */
    public static final int MSG_GET_CLASSIFICATION_EVOLUTION_VISIT = 524;

    /** Message to get the referee */
    public static final int MSG_GET_REFEREE = 525;

    /** Message to get the top scorers */
    public static final int MSG_TOP_SCORERS = 526;

    /** Message to get the classifications home team statistics */
    public static final int MSG_GET_TEAM_STATISTICS_HOME = 527;

    /** Message to get the classifications visiting team statistics */
    public static final int MSG_GET_TEAM_STATISTICS_VISIT = 528;
    /********/

    /* Charging update */
    public static final int MSG_CHARGING_UPDATE = 130;
    /********/

    /* Facebook possible actions */
    public static final int MSG_FACEBOOK_ACTION = 600;

    /**
     * Codes 100 to 150 are likewise split among ads (100 to 102), messaging protocol (110 to 116),
     * live match (120 to 122), charging (130) and version (150). Facebook and the audio player sit
     * above the 500s, at 600 to 602.
     */
    public static final int MSG_FACEBOOK_DIALOG_DISMISS = 601;

    /********/

    /* Audio player */
    public static final int MSG_UPDATE_AUDIOPLAYER = 602;
}
