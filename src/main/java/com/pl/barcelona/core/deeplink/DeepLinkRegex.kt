package com.pl.barcelona.core.deeplink

import java.util.regex.Pattern

/**
 * The forms of the app's own links, as DeepLinkResolver reads them: the part after the scheme with
 * its leading slashes and any "deep-link:football/" prefix removed, e.g. "match/5" for
 * clubapp://match/5 or "register" for fcbapp://register. The resolver tests the tab and screen
 * forms whole (matches()) and the id forms anywhere in the link (find()).
 */
object DeepLinkRegex {
    /** A web address to open in the app: url/ADDRESS. */
    @JvmField val URL_PATTERN: Pattern = Pattern.compile("url/(.+)")
    /** An Adobe Target preview link (its preview token). */
    @JvmField val ADOBE_TARGET_PATTERN: Pattern = Pattern.compile(".*at_preview_token=.*")
    @JvmField val MATCHES_PATTERN: Pattern = Pattern.compile("matches/?")
    @JvmField val MATCH_DAY_CHALLENGE_PATTERN: Pattern = Pattern.compile("match-day-challenge/(\\d+)/?")
    @JvmField val TEAMS_PATTERN: Pattern = Pattern.compile("teams?/?")
    @JvmField val FIXTURES_PATTERN: Pattern = Pattern.compile("(?:matches/)?(?:fixtures|schedule)/?")
    @JvmField val RESULTS_PATTERN: Pattern = Pattern.compile("(?:matches/)?results/?")
    @JvmField val PLAYER_PATTERN: Pattern = Pattern.compile("players?/(\\d+)/?")
    @JvmField val STORE_PATTERN: Pattern = Pattern.compile("(?:store|shop)/?")
    /** video/ID anywhere in the link. */
    @JvmField val VIDEO_PATTERN: Pattern = Pattern.compile("videos?/(\\d+)")
    /** match/ID, then optionally its start date and competition label. */
    @JvmField val MATCH_PATTERN: Pattern = Pattern.compile("match/(\\d+)(?:/([^/?#]+))?(?:/([^/?#]+))?")
    @JvmField val NEWS_PATTERN: Pattern = Pattern.compile("news/(\\d+)")
    @JvmField val NEWS_LANDING_PATTERN: Pattern = Pattern.compile("^news/?$")
    @JvmField val LOGIN_PATTERN: Pattern = Pattern.compile("login/?")
    @JvmField val REGISTER_PATTERN: Pattern = Pattern.compile("register/?")
    @JvmField val REGISTER_SHEET_PATTERN: Pattern = Pattern.compile("register/sheet/?")
    @JvmField val ACCOUNT_PATTERN: Pattern = Pattern.compile("account(?:/settings)?/?")
    /** playlist/PLAYLIST/VIDEO anywhere in the link. */
    @JvmField val PLAYLIST_PATTERN: Pattern = Pattern.compile("playlist/(\\d+)/(\\d+)")
    @JvmField val STORY_PATTERN: Pattern = Pattern.compile("stories/([^/?#]+)")
    @JvmField val STORY_PAGE_PATTERN: Pattern = Pattern.compile("pages/([^/?#]+)")
    @JvmField val REELS_PATTERN: Pattern = Pattern.compile("reels/?")
    @JvmField val CLIPS_PAGE_PATTERN: Pattern = Pattern.compile("clips/([^/?#]+)/?")
    @JvmField val SUBSCRIPTION: Pattern = Pattern.compile("subscriptions?/?")
    @JvmField val MEMBERSHIP: Pattern = Pattern.compile("memberships?/?")
    @JvmField val TICKETS: Pattern = Pattern.compile("tickets/?")
    @JvmField val MEMBER_SHEET_PATTERN: Pattern = Pattern.compile("memberships?/sheet/?")
}
