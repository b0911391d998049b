/*
 * Resolves the backend, web, SSO, store and media addresses the app uses. Most getters choose
 * among production, stage, test and dev values by the environment name stored in
 * EnvironmentPreferences, and web, SSO, radio and store links also depend on the current locale
 * code. Each getter reads the preferences again on every access, so a change of environment or
 * language shows up on the next read without rebuilding this object. The fixed addresses live in
 * the companion. Its non-const production values can be pointed at one server through the
 * club.server system property, which is read once when the companion is first initialised.
 */
package com.pl.barcelona.data.common

import android.content.res.Resources
import android.net.Uri
import com.pl.barcelona.data.AppStringIds

/**
 * The stored environment name is compared with the localized settings strings for production,
 * stage and test, so it must equal the text of those resources in the current configuration. A
 * name that matches none of them falls into the dev branch of every getter.
 */
class FcbUrls(
    private val environmentPreferences: EnvironmentPreferences,
    private val resources: Resources,
    private val localePreferences: LocaleResolver,
    private val appConfigPreferences: AppConfigPreferences,
) {
    /**
     * Always the production static-assets root, or its club.server override, whatever the
     * environment. Only videoPlayerStyleConfig picks an assets root per environment.
     */
    val appConfigBaseUrl: String
        get() = BASE_STATIC_ASSETS_BASE_URL

    val emojiBaseUrl: String
        get() = EMOJI_BASE_URL

    val contentBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + CONTENT_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + CONTENT_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + CONTENT_SUFFIX
                else -> DEV_BASE_CMS_URL + CONTENT_SUFFIX
            }
        }

    val footballDataBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + FOOTBALL_DATA_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + FOOTBALL_DATA_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + FOOTBALL_DATA_SUFFIX
                else -> DEV_BASE_CMS_URL + FOOTBALL_DATA_SUFFIX
            }
        }

    val selriTiaBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + LIVE_BLOG_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + LIVE_BLOG_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + LIVE_BLOG_SUFFIX
                else -> DEV_BASE_CMS_URL + LIVE_BLOG_SUFFIX
            }
        }

    /**
     * The bare CMS root with no suffix. Each default ends in a slash, so callers can append
     * relative paths directly.
     */
    val cmsBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL
                else -> DEV_BASE_CMS_URL
            }
        }

    /**
     * CMS root plus QUIZ_SUFFIX. This is separate from quizVotingUrl, which has hosts of its own.
     */
    val quizUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + QUIZ_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + QUIZ_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + QUIZ_SUFFIX
                else -> DEV_BASE_CMS_URL + QUIZ_SUFFIX
            }
        }

    /**
     * Each environment has its own token host rather than a CMS suffix. Production follows
     * club.server under the token/ path.
     */
    val entitlementsUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_ENTITLEMENTS_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_ENTITLEMENTS_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_ENTITLEMENTS_URL
                else -> DEV_BASE_ENTITLEMENTS_URL
            }
        }

    /**
     * Production and stage share the CMS host; production even uses the same clubServer call with
     * an empty path. Dev and test use dedicated hosts.
     */
    val watchlistUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_WATCHLIST_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_WATCHLIST_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_WATCHLIST_URL
                else -> DEV_WATCHLIST_URL
            }
        }

    val votingBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + VOTING_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + VOTING_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + VOTING_SUFFIX
                else -> DEV_BASE_CMS_URL + VOTING_SUFFIX
            }
        }

    /**
     * CMS root plus SEARCH_SUFFIX, built the same way as the other CMS-suffixed getters.
     */
    val searchUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_CMS_URL + SEARCH_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_CMS_URL + SEARCH_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_CMS_URL + SEARCH_SUFFIX
                else -> DEV_BASE_CMS_URL + SEARCH_SUFFIX
            }
        }

    /**
     * Keyed only on the locale, not the environment. Catalan and Spanish have their own stream
     * ids, and every other locale, French included, gets the English one. The values are stream
     * identifiers, not URLs.
     */
    val radioStream: String
        get() {
            return when (localePreferences.getCurrentLocale()) {
                "ca" -> RADIO_STREAM_CA
                "es" -> RADIO_STREAM_ES
                else -> RADIO_STREAM_EN
            }
        }

    /**
     * Delegates to getBaseWebUrlForEnvironment, so the result ends in the locale code with no
     * trailing slash.
     */
    val webBaseUrl: String
        get() {
            return getBaseWebUrlForEnvironment(environmentPreferences.environment)
        }

    /**
     * Unlike webBaseUrl, this ignores both the locale and the remote override and always points at
     * the English site of the chosen environment.
     */
    val englishWebUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_WEB_URL_EN
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_WEB_URL_EN
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_WEB_URL_EN
                else -> DEV_BASE_WEB_URL_EN
            }
        }

    /**
     * Each branch joins an assets root to the same stylesheet path. Test has no branch of its own,
     * so it uses the dev assets root.
     */
    val videoPlayerStyleConfig: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> BASE_STATIC_ASSETS_BASE_URL + VIDEO_PLAYER_STYLE_URL
                resources.getString(AppStringIds.settings_environment_stage) -> BASE_STATIC_ASSETS_BASE_STAGING_URL + VIDEO_PLAYER_STYLE_URL
                else -> BASE_STATIC_ASSETS_BASE_DEV_URL + VIDEO_PLAYER_STYLE_URL
            }
        }

    /**
     * Production fills the host pattern with the mapped domain, while the other environments use
     * the raw locale code. Locale ca gives sso.club-cat.example in production but
     * sso.stage-club-ca.vendor.example on stage. These results carry no scheme, unlike ssoBaseUrl.
     */
    val ssoWebUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) ->
                    String.format(
                        PRODUCTION_WEB_SSO_URL,
                        getDomainForLocale(localePreferences.getCurrentLocale()),
                    )

                resources.getString(AppStringIds.settings_environment_stage) ->
                    String.format(
                        STAGE_WEB_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )

                resources.getString(AppStringIds.settings_environment_test) ->
                    String.format(
                        TEST_WEB_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )

                else ->
                    String.format(
                        DEV_WEB_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )
            }
        }

    val ssoBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) ->
                    String.format(
                        PRODUCTION_BASE_SSO_URL,
                        getDomainForLocale(localePreferences.getCurrentLocale()),
                    )

                resources.getString(AppStringIds.settings_environment_stage) ->
                    String.format(
                        STAGE_BASE_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )

                resources.getString(AppStringIds.settings_environment_test) ->
                    String.format(
                        TEST_BASE_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )

                else ->
                    String.format(
                        DEV_BASE_SSO_URL,
                        localePreferences.getCurrentLocale(),
                    )
            }
        }

    /**
     * Independent of the locale. Only the production value can be redirected by club.server.
     */
    val ssoSalesforceUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PROD_BASE_SSO_SALESFORCE_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_SSO_SALESFORCE_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_SSO_SALESFORCE_URL
                else -> DEV_BASE_SSO_SALESFORCE_URL
            }
        }

    /**
     * Stage, dev and test share one path on the pre host. Production follows club.server under
     * id/members/.
     */
    val userUpdateBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PROD_BASE_USER_UPDATE_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_USER_UPDATE_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_USER_UPDATE_URL
                else -> DEV_BASE_USER_UPDATE_URL
            }
        }

    /**
     * nativeSsoGoogleAuthUrl takes only the scheme and authority of this value.
     */
    val nativeSsoBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_NATIVE_SSO_BASE_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_NATIVE_SSO_BASE_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_NATIVE_SSO_BASE_URL
                else -> DEV_NATIVE_SSO_BASE_URL
            }
        }

    /**
     * Every value ends in a question mark, so callers append the query string straight after it.
     */
    val nativeSsoRedirectUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_NATIVE_SSO_REDIRECT_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_NATIVE_SSO_REDIRECT_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_NATIVE_SSO_REDIRECT_URL
                else -> DEV_NATIVE_SSO_REDIRECT_URL
            }
        }

    val nativeSsoGoogleAuthUrl: String
        get() {
            // The native SSO base's scheme and host (with its port, as the club.server setting gives)
            val sso_base = Uri.parse(nativeSsoBaseUrl)
            return sso_base.scheme + "://" + sso_base.authority + "/" + GOOGLE_OAUTH_SUFFIX + "?" + "response_type=code" +
                "&client_id=" + "YOUR_OAUTH_CLIENT_ID" +
                "&redirect_uri=" + OAUTH_REDIRECT_URL
        }

    /**
     * Not environment dependent. retrievePersonalSociCodeUrl builds on the same root.
     */
    val manageSociAccountUrl: String
        get() = SOCIS_WEBVIEW_BASE_URL

    /**
     * A fixed store listing link that depends on neither the environment nor the locale.
     */
    val playstoreUrl: String
        get() = PLAYSTORE_URL

    /**
     * Ends in id=, so callers append a package name, for example playStoreBaseUrl plus
     * BARCA_ONE_PACKAGE_NAME.
     */
    val playStoreBaseUrl: String
        get() = PLAY_STORE_BASE

    /**
     * The market-scheme form of playStoreBaseUrl for opening the store app directly. Callers
     * append the package name in the same way.
     */
    val playStoreDeeplink: String
        get() = PLAY_STORE_DEEPLINK

    /**
     * Production prefers the id from app config: a stored value of 0 falls back to
     * HOME_CONTENT_PLAYLIST_ID_PRODUCTION, and any other value is used. Test and dev get
     * HOME_CONTENT_PLAYLIST_ID_DEBUG.
     */
    val homeHeroContentPlaylistId: Long
        get() {
            return when (environmentPreferences.environment) {
                // A configured id of 0 means none was set
                resources.getString(AppStringIds.settings_environment_production) ->
                    appConfigPreferences.homeContentPlaylistId.takeIf { it != 0L } ?: HOME_CONTENT_PLAYLIST_ID_PRODUCTION
                // Stage shares the production constant but never reads the value from app config.
                resources.getString(AppStringIds.settings_environment_stage) -> HOME_CONTENT_PLAYLIST_ID_PRODUCTION
                else -> HOME_CONTENT_PLAYLIST_ID_DEBUG
            }
        }

    private fun getBaseWebUrlForEnvironment(environment: String): String {
        // The locale is read once, so the host and the appended path always use the same code.
        val currentLocale = localePreferences.getCurrentLocale()
        return when (environment) {
            resources.getString(AppStringIds.settings_environment_production) -> {
                // A remote pattern with no %s comes back from String.format unchanged, because
                // Java ignores surplus format arguments. The locale is still appended after it.
                String.format(
                    appConfigPreferences.getWebBaseUrl() ?: PRODUCTION_BASE_WEB_URL,
                    getDomainForLocale(currentLocale),
                ).plus(currentLocale)
            }
            resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_WEB_URL.plus(currentLocale)
            resources.getString(AppStringIds.settings_environment_test) -> {
                String.format(
                    TEST_BASE_WEB_URL,
                    currentLocale,
                ).plus(currentLocale)
            }
            else -> {
                String.format(
                    DEV_BASE_WEB_URL,
                    currentLocale,
                ).plus(currentLocale)
            }
        }
    }

    // Maps a locale to the domain part used by the production hosts
    private fun getDomainForLocale(locale: String): String =
        when (locale) {
            "ca" -> CATALAN_DOMAIN
            "fr" -> FRENCH_DOMAIN
            "es" -> SPANISH_DOMAIN
            else -> ENGLISH_DOMAIN
        }

    fun getCompleteWebViewUrlForSuffix(suffix: String): String {
        return getBaseWebUrlForEnvironment(environmentPreferences.environment).plus(suffix)
    }

    /**
     * A GraphQL endpoint per environment. None of these values follow club.server.
     */
    val namBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PROD_BASE_NAM_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_NAM_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_NAM_URL
                else -> DEV_BASE_NAM_URL
            }
        }

    /**
     * Test and dev use their own paths on the same host as production's default. Only production
     * follows club.server, under social/.
     */
    val socialBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_SOCIAL_URL
                resources.getString(AppStringIds.settings_environment_stage) -> PRODUCTION_BASE_SOCIAL_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_SOCIAL_URL
                else -> DEV_BASE_SOCIAL_URL
            }
        }

    /**
     * Production follows club.server under reporting/. Stage, dev and test are fixed.
     */
    val reportingBaseUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_REPORTING_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_REPORTING_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_REPORTING_URL
                else -> DEV_BASE_REPORTING_URL
            }
        }

    val reactionsUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_BASE_REACTIONS_URL + REACTIONS_SUFFIX
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_BASE_REACTIONS_URL + REACTIONS_SUFFIX
                resources.getString(AppStringIds.settings_environment_test) -> TEST_BASE_REACTIONS_URL + REACTIONS_SUFFIX
                else -> DEV_BASE_REACTIONS_URL + REACTIONS_SUFFIX
            }
        }

    /**
     * These are separate quiz hosts, distinct from quizUrl, which is a CMS suffix.
     */
    val quizVotingUrl: String
        get() {
            return when (environmentPreferences.environment) {
                resources.getString(AppStringIds.settings_environment_production) -> PRODUCTION_QUIZ_VOTING_URL
                resources.getString(AppStringIds.settings_environment_stage) -> STAGE_QUIZ_VOTING_URL
                resources.getString(AppStringIds.settings_environment_test) -> TEST_QUIZ_VOTING_URL
                else -> DEV_QUIZ_VOTING_URL
            }
        }

    /**
     * The store link is chosen by locale only. Any locale that is not ca, fr or es gets the
     * English store page.
     */
    val buyMyShirtUrl: String
        get() {
            return when (localePreferences.getCurrentLocale()) {
                "ca" -> CATALAN_BUY_MY_SHIRT_URL
                "fr" -> FRENCH_BUY_MY_SHIRT_URL
                "es" -> SPANISH_BUY_MY_SHIRT_URL
                else -> ENGLISH_BUY_MY_SHIRT_URL
            }
        }

    /**
     * There is no French entry, so fr and any other unmatched locale get the English link.
     */
    val eCalUrl: String
        get() {
            return when (localePreferences.getCurrentLocale()) {
                "ca" -> CATALAN_E_CAL_URL
                "es" -> SPANISH_E_CAL_URL
                else -> ENGLISH_E_CAL_URL
            }
        }

    /**
     * The suppression silences the IDE spell checker for the non-English path segment. It is
     * appended to SOCIS_WEBVIEW_BASE_URL, whose trailing slash separates the two.
     */
    @Suppress("SpellCheckingInspection")
    val retrievePersonalSociCodeUrl: String
        get() {
            return SOCIS_WEBVIEW_BASE_URL + "RecuperarCodiPersonal"
        }

    /**
     * Holds the address constants and the template helpers. Initialisers run in declaration order
     * when the companion is first touched. Derived values such as TEAM_BADGE_HI_RES_URL must
     * therefore stay below the base they read, and club.server must be set before that first touch
     * to take effect.
     */
    companion object {
        /** The club API's server: the system property club.server points every production base below at it. */
        private fun clubServer(path: String, default: String) = System.getProperty("club.server")?.plus(path) ?: default

        private val BASE_STATIC_ASSETS_BASE_URL = clubServer("static/", "https://s3.storage.example/club-mobile-static-files-prod/")
        /**
         * Const values are fixed at compile time and cannot pass through clubServer, so the dev
         * and staging roots are never redirected.
         */
        private const val BASE_STATIC_ASSETS_BASE_DEV_URL = "https://s3.storage.example/club-mobile-static-files-dev/"
        private const val BASE_STATIC_ASSETS_BASE_STAGING_URL = "https://s3.storage.example/club-mobile-static-files-staging/"
        /**
         * The %s slot takes the team id. These templates follow the production assets root and its
         * override in every environment.
         */
        private val TEAM_BADGE_LOW_RES_URL = "${BASE_STATIC_ASSETS_BASE_URL}assets/badges/s55x55/%s@3x.png"
        private val TEAM_BADGE_HI_RES_URL = "${BASE_STATIC_ASSETS_BASE_URL}assets/badges/hq/%s.png"
        private val TOURNAMENT_LOGO = "${BASE_STATIC_ASSETS_BASE_URL}assets/tournaments/hq/%s.png"
        private val EMOJI_BASE_URL = clubServer("emojis/", "https://club-static-files.s3.storage.example/rate-the-game/emojis/png/520x520/")
        private val PLAYER_IMAGE_BASE_URL = clubServer("players/", "https://s3.storage.example/club-static-files/players/")
        /**
         * Size folders under the player root. With club.server set, this becomes the server plus
         * players/1340x1580/%s.png.
         */
        private val PLAYER_BODY_HIRES_IMAGE_URL = PLAYER_IMAGE_BASE_URL + "1340x1580/%s.png"
        private val PLAYER_HEADSHOT_IMAGE_URL = PLAYER_IMAGE_BASE_URL + "96x96/%s.png"
        /**
         * The suffixes have no leading slash because each CMS root they are joined to ends in one.
         */
        private const val QUIZ_SUFFIX = "quiz/club/"
        private const val FOOTBALL_DATA_SUFFIX = "football/"
        private const val SEARCH_SUFFIX = "search/club/"
        private const val VOTING_SUFFIX = "voting/club/"
        private const val LIVE_BLOG_SUFFIX = "selritia/club/"
        private const val REACTIONS_SUFFIX = "club/reactions/"
        private const val CONTENT_SUFFIX = "content/club/"
        /**
         * An empty path makes the production CMS root the raw club.server value itself.
         */
        private val PRODUCTION_BASE_CMS_URL = clubServer("", "https://api-club.vendor.example/")
        private const val STAGE_BASE_CMS_URL = "https://api.stage.club.vendor.example/"
        private const val DEV_BASE_CMS_URL = "https://api.dev.platform.vendor.example/"
        private const val TEST_BASE_CMS_URL = "https://api.test.platform.vendor.example/"
        private const val PROD_BASE_NAM_URL = "https://app.platform.vendor.example/graphql"
        private const val STAGE_BASE_NAM_URL = "https://app.staging.platform.vendor.example/graphql"
        private const val DEV_BASE_NAM_URL = "https://app.dev.platform.vendor.example/graphql"
        private const val TEST_BASE_NAM_URL = "https://app.test.platform.vendor.example/graphql"
        private val PRODUCTION_BASE_SOCIAL_URL = clubServer("social/", "https://api.canary.platform.vendor.example/production/")
        private const val TEST_BASE_SOCIAL_URL = "https://api.canary.platform.vendor.example/test/"
        private const val DEV_BASE_SOCIAL_URL = "https://api.canary.platform.vendor.example/dev/"
        private val PRODUCTION_BASE_REPORTING_URL = clubServer("reporting/", "https://jkulhg7io5.execute-api.cloud.example/prod/")
        private const val STAGE_BASE_REPORTING_URL = "https://prls6t5xia.execute-api.cloud.example/clubstaging/"
        private const val DEV_BASE_REPORTING_URL = "https://jkulhg7io5.execute-api.cloud.example/dev/"
        private const val TEST_BASE_REPORTING_URL = "https://jkulhg7io5.execute-api.cloud.example/test/"
        private val PRODUCTION_BASE_REACTIONS_URL = clubServer("reactions/", "https://reactions.prod.platform.vendor.example/")
        private const val STAGE_BASE_REACTIONS_URL = "https://reactions.staging.club.vendor.example/"
        private const val DEV_BASE_REACTIONS_URL = "https://reactions.dev.platform.vendor.example/"
        private const val TEST_BASE_REACTIONS_URL = "https://reactions.test.platform.vendor.example/"
        private val PRODUCTION_BASE_ENTITLEMENTS_URL = clubServer("token/", "https://token.club.vendor.example/")
        private const val STAGE_BASE_ENTITLEMENTS_URL = "https://token.stage.club.vendor.example/"
        private const val DEV_BASE_ENTITLEMENTS_URL = "https://token.dev-club.vendor.example/"
        private const val TEST_BASE_ENTITLEMENTS_URL = "https://token.test-club.vendor.example/"
        private val PRODUCTION_WATCHLIST_URL = clubServer("", "https://api-club.vendor.example/")
        private val PRODUCTION_QUIZ_VOTING_URL = clubServer("quiz-voting/", "https://quiz.club-com.example/")
        private const val STAGE_QUIZ_VOTING_URL = "https://quiz.stage.club.vendor.example/"
        private const val DEV_QUIZ_VOTING_URL = "https://quiz.dev.club.vendor.example/"
        private const val TEST_QUIZ_VOTING_URL = "https://quiz.test.club.vendor.example/"
        private const val STAGE_WATCHLIST_URL = "https://api.stage.club.vendor.example/"
        private const val DEV_WATCHLIST_URL = "https://favorite-media-list.dev.platform.vendor.example/"
        private const val TEST_WATCHLIST_URL = "https://favorite-media-list.test.platform.vendor.example/"
        private const val STAGE_BASE_WEB_URL_EN = "https://stage.club.vendor.example/"
        private const val STAGE_BASE_WEB_URL = "https://stage.club.vendor.example/"
        private const val DEV_BASE_WEB_URL_EN = "https://dev-club-en.vendor.example"
        private const val DEV_BASE_WEB_URL = "https://dev-club-%s.vendor.example/"
        private const val TEST_BASE_WEB_URL_EN = "https://test-club-en.vendor.example"
        private const val TEST_BASE_WEB_URL = "https://test-club-%s.vendor.example/"
        /**
         * Used by homeHeroContentPlaylistId for production and stage, and when the configured id
         * is 0.
         */
        private const val HOME_CONTENT_PLAYLIST_ID_PRODUCTION = 1234388L
        private const val HOME_CONTENT_PLAYLIST_ID_DEBUG = 320618L
        /**
         * The %s slot takes a domain from getDomainForLocale, not the raw locale code.
         */
        private const val PRODUCTION_BASE_WEB_URL = "https://www.club-%s.example/"
        private const val PRODUCTION_BASE_WEB_URL_EN = "https://www.club-com.example"
        private val PROD_BASE_SSO_SALESFORCE_URL = clubServer("id/club/", "https://id.club-com.example/club/")
        private const val STAGE_BASE_SSO_SALESFORCE_URL = "https://full-club.cs88.force.example/members"
        private const val DEV_BASE_SSO_SALESFORCE_URL = "https://devsfid-club.cs84.force.example/members"
        private const val TEST_BASE_SSO_SALESFORCE_URL = "https://pre.id.club-com.example/club"
        private val PROD_BASE_USER_UPDATE_URL = clubServer("id/members/services/data/v64.0/sobjects/", "https://id.club-com.example/members/services/data/v64.0/sobjects/")
        private const val STAGE_BASE_USER_UPDATE_URL = "https://pre.id.club-com.example/club/services/data/v64.0/sobjects/"
        private const val DEV_BASE_USER_UPDATE_URL = "https://pre.id.club-com.example/club/services/data/v64.0/sobjects/"
        private const val TEST_BASE_USER_UPDATE_URL = "https://pre.id.club-com.example/club/services/data/v64.0/sobjects/"
        private val PRODUCTION_NATIVE_SSO_BASE_URL = clubServer("id/club/", "https://id.club-com.example/club/")
        private const val STAGE_NATIVE_SSO_BASE_URL = "https://pre.id.club-com.example/club/"
        private const val DEV_NATIVE_SSO_BASE_URL = "https://pre.id.club-com.example/club/"
        private const val TEST_NATIVE_SSO_BASE_URL = "https://pre.id.club-com.example/club/"
        private val PRODUCTION_NATIVE_SSO_REDIRECT_URL = clubServer("id/club/services/oauth2/echo?", "https://id.club-com.example/club/services/oauth2/echo?")
        private const val STAGE_NATIVE_SSO_REDIRECT_URL = "https://pre.id.club-com.example/club/services/oauth2/echo?"
        private const val DEV_NATIVE_SSO_REDIRECT_URL = "https://pre.id.club-com.example/club/services/oauth2/echo?"
        private const val TEST_NATIVE_SSO_REDIRECT_URL = "https://pre.id.club-com.example/club/services/oauth2/echo?"
        /**
         * The web SSO patterns carry no scheme, and the production one does not follow
         * club.server.
         */
        private const val PRODUCTION_WEB_SSO_URL = "sso.club-%s.example"
        /**
         * Both the override and the default keep one %s slot, so ssoBaseUrl can format either one
         * with the domain.
         */
        private val PRODUCTION_BASE_SSO_URL = clubServer("ssosalesforce/%s/", "https://ssosalesforce.club-%s.example/")
        private const val STAGE_BASE_SSO_URL = "https://ssosalesforce.stage-club-%s.vendor.example/"
        private const val STAGE_WEB_SSO_URL = "sso.stage-club-%s.vendor.example"
        private const val DEV_WEB_SSO_URL = "sso.dev-club-%s.vendor.example"
        private const val DEV_BASE_SSO_URL = "https://ssosalesforce.dev-club-%s.vendor.example/"
        private const val TEST_BASE_SSO_URL = "https://ssosalesforce.test-club-%s.vendor.example/"
        private const val TEST_WEB_SSO_URL = "sso.test-club-%s.vendor.example"
        /**
         * Used as the redirect_uri by nativeSsoGoogleAuthUrl for every environment.
         */
        private const val OAUTH_REDIRECT_URL = "clubapp-sso-dev://auth/success"
        private const val GOOGLE_OAUTH_SUFFIX = "club/services/oauth2/authorize/expid_VendorSLGoogle"
        private const val SOCIS_WEBVIEW_BASE_URL = "https://oab.club-cat.example/"
        private const val PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.dalnoren.mcclient.FCBWorld"
        /**
         * Unlike the rest, these constants are public, so other code reads them through FcbUrls
         * without an instance.
         */
        const val PLAYSTORE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
        const val BARCA_ONE_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.fcbarcelona.one"
        const val BARCA_ONE_PACKAGE_NAME = "com.fcbarcelona.one"
        private const val PLAY_STORE_BASE = "https://play.google.com/store/apps/details?id="
        private const val PLAY_STORE_DEEPLINK = "market://details?id="
        /**
         * Returned by getDomainForLocale: es maps to es, ca to cat, fr to fr, and anything else to
         * com.
         */
        private const val ENGLISH_DOMAIN = "com"
        private const val CATALAN_DOMAIN = "cat"
        private const val SPANISH_DOMAIN = "es"
        private const val FRENCH_DOMAIN = "fr"
        private const val RADIO_STREAM_CA = "0_rpct7io1"
        private const val RADIO_STREAM_EN = "0_dg4pxqll"
        private const val RADIO_STREAM_ES = "0_dej0sx5j"
        private const val ENGLISH_BUY_MY_SHIRT_URL = "https://store.club-com.example/?ext=OCM_23-24&utm_source=MainApp&utm_medium=Players&utm_campaign=HOME_EN_BLM_COLLECTIONS_WW&utm_term=HOME"
        private const val CATALAN_BUY_MY_SHIRT_URL = "https://store.club-com.example/ca/?ext=OCM_23-24&utm_source=MainApp&utm_medium=Players&utm_campaign=HOME_CA_BLM_COLLECTIONS_WW&utm_term=HOME"
        private const val SPANISH_BUY_MY_SHIRT_URL = "https://store.club-com.example/es/?ext=OCM_23-24&utm_source=MainApp&utm_medium=Players&utm_campaign=HOME_FR_BLM_COLLECTIONS_WW&utm_term=HOME"
        private const val FRENCH_BUY_MY_SHIRT_URL = "https://store.club-com.example/fr/?ext=OCM_23-24&utm_source=MainApp&utm_medium=Players&utm_campaign=HOME_FR_BLM_COLLECTIONS_WW&utm_term=HOME"
        private const val ENGLISH_E_CAL_URL = "https://ql.e-c.al/4aENxZN"
        private const val CATALAN_E_CAL_URL = "https://ql.e-c.al/3yQYRVO"
        private const val SPANISH_E_CAL_URL = "https://ql.e-c.al/3GeXhwD"
        /**
         * A relative path that videoPlayerStyleConfig joins to one of three assets roots.
         */
        private const val VIDEO_PLAYER_STYLE_URL = "config/video-player-style.css"

        /**
         * String.format puts the id into the %s slot. Id 178 yields assets/badges/hq/178.png under
         * the production assets root.
         */
        fun getBadgeHiResUrl(optaTeamId: String): String = String.format(TEAM_BADGE_HI_RES_URL, optaTeamId)

        fun getBadgeLowResUrl(optaTeamId: String): String = String.format(TEAM_BADGE_LOW_RES_URL, optaTeamId)

        /**
         * The Long id is rendered through %s by its decimal toString, so 8 gives
         * assets/tournaments/hq/8.png.
         */
        fun getTournamentLogoUrl(id: Long): String = String.format(TOURNAMENT_LOGO, id)

        /**
         * Fills the 1340x1580 body-image template, which follows the player root and its
         * club.server override.
         */
        fun getPlayerBodyImageUrl(optaPlayerId: String): String = String.format(PLAYER_BODY_HIRES_IMAGE_URL, optaPlayerId)

        /**
         * Fills the 96x96 headshot template under the same player root as the body image.
         */
        fun getPlayerHeadshotImageUrl(optaPlayerId: String): String = String.format(PLAYER_HEADSHOT_IMAGE_URL, optaPlayerId)
    }
}
