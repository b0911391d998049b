/*
 * Builds share, web-view and store URLs from string resources, the selected environment, Firebase
 * Remote Config JSON and the current locale. Two private computed builders each pick an https host
 * by environment (production, stage or test, with dev for anything else): one for the main site
 * and one for the video site. The public getters add a resource path and, in most cases,
 * webview=true and canal=MainApp query parameters. The remote-config methods parse a JSON string
 * with Gson into RemoteUrl or RemoteUrlsForEnv and return the field for the current locale.
 * Nothing is cached, so a changed environment or locale takes effect on the next call.
 */
package com.pl.barcelona.data.common

import android.content.res.Resources
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pl.barcelona.data.AppStringIds
import com.pl.barcelona.data.team.TeamSelectionType
import java.lang.reflect.Type
import org.json.JSONException

class WebUrlProvider(
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig,
    private val environmentPreferences: EnvironmentPreferences,
    private val localePreferences: LocaleResolver
) {

    fun getMatchUrl(matchId: Long): String {
        return urlBuilder
            .path(resources.getString(AppStringIds.share_matches_url_path, matchId))
            .appendQueryParameter("webview", "true")
            .toString()
    }

    /**
     * Reuses the match path resource, so the poll is selected only by the id query parameter:
     * ...?webview=true&id=<pollId>.
     */
    fun getPollUrl(matchId: Long, pollId: Long): String {
        return urlBuilder
            .path(resources.getString(AppStringIds.share_matches_poll_url_path, matchId))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("id", pollId.toString())
            .toString()
    }

    /**
     * Uses a fixed host from resources rather than the environment builder, so the link is the
     * same in every environment. The af_dp and af_web_dp values are the deep link and web link,
     * each formatted with teamId, and Uri.Builder encodes them as query values.
     */
    fun getMatchDayChallengeUniversalLink(teamId: Long): String {
        return Uri.Builder().scheme("https")
            .authority(resources.getString(AppStringIds.match_day_challenge_universal_link))
            .path(resources.getString(AppStringIds.match_day_challenge_universal_link_path))
            .appendQueryParameter("pid", "User_invite")
            .appendQueryParameter("af_dp", resources.getString(AppStringIds.match_day_challenge_deeplink, teamId))
            .appendQueryParameter("af_web_dp", resources.getString(AppStringIds.match_day_challenge_weblink, teamId))
            .toString()
    }

    /**
     * A getter rather than a stored builder, so each access returns a fresh Uri.Builder. Without
     * this, paths and query parameters appended by one caller would carry over into the next URL.
     */
    private val urlBuilder: Uri.Builder
        get() {
            val environment = environmentPreferences.environment

            // Compares the stored environment string with the resource names, so only an exact
            // match with one of the three strings selects a non-dev domain.
            val fcbarcelonaDomain = when (environment) {
                resources.getString(AppStringIds.settings_environment_production) -> resources.getString(AppStringIds.fcbarcelona_web_domain)
                resources.getString(AppStringIds.settings_environment_stage) -> resources.getString(AppStringIds.fcbarcelona_stage_web_domain)
                resources.getString(AppStringIds.settings_environment_test) -> resources.getString(AppStringIds.fcbarcelona_test_web_domain)
                else -> resources.getString(AppStringIds.fcbarcelona_dev_web_domain)
            }

            return Uri.Builder()
                .scheme("https")
                .authority(fcbarcelonaDomain)
        }

    /**
     * Built anew on each access and falls back the same way as urlBuilder, but uses the video-site
     * domains.
     */
    private val barcaTvUrlBuilder: Uri.Builder
        get() {
            val environment = environmentPreferences.environment

            val barcaTvDomain = when (environment) {
                resources.getString(AppStringIds.settings_environment_production) -> resources.getString(AppStringIds.barcatv_web_domain)
                resources.getString(AppStringIds.settings_environment_stage) -> resources.getString(AppStringIds.barcatv_stage_web_domain)
                resources.getString(AppStringIds.settings_environment_test) -> resources.getString(AppStringIds.barcatv_test_web_domain)
                else -> resources.getString(AppStringIds.barcatv_dev_web_domain)
            }

            return Uri.Builder()
                .scheme("https")
                .authority(barcaTvDomain)
        }

    fun getBarcaTvVideoUrl(vodID: Long): String {
        return barcaTvUrlBuilder
            .path(resources.getString(AppStringIds.share_video_url_path, vodID))
            .appendQueryParameter("webview", "true")
            .toString()
    }

    fun getBarcaTvMatchesUrl(vodID: Long): String {
        return barcaTvUrlBuilder
            .path(resources.getString(AppStringIds.share_barcatv_matches_url_path, vodID))
            .appendQueryParameter("webview", "true")
            .toString()
    }

    fun getBarcaTvOriginalsUrl(vodID: Long): String {
        return barcaTvUrlBuilder
            .path(resources.getString(AppStringIds.share_barcatv_originals_url_path, vodID))
            .appendQueryParameter("webview", "true")
            .toString()
    }

    /**
     * Unlike the other video getters, this one adds no webview parameter.
     */
    fun getBarcaTvVideoUrlLive(): String {
        return barcaTvUrlBuilder.path(resources.getString(AppStringIds.share_barcatv_live)).toString()
    }

    fun getOtherUrl(path: String): String {
        return urlBuilder
            .path(path)
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()
    }

    /**
     * The share URLs carry no query parameters, so they are plain page links and not web-view
     * links.
     */
    val shareNewsUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.share_news_url_path))
            .toString()

    val shareVideoUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.share_videos_url_path))
            .toString()

    val sharePhotosUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.share_photos_url_path))
            .toString()

    val sharePlayersUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.share_players_url_path))
            .toString()

    val shirtScannerExplained: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.shirt_scanner_explained_endpoint))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val clubUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.club_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val stadiumUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.stadium_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    /**
     * Read whole from a resource, so it does not follow the environment setting.
     */
    val ticketsUrl: String
        get() = resources.getString(AppStringIds.tickets_url)

    val termsUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.terms_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val privacyPolicyUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.privacy_policy_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    /**
     * The only getter in this group without webview=true; it adds just canal=MainApp.
     */
    val accountGeneraldUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.account_general_url_path))
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val accountPreferencesUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.account_preference_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val accountPasswordUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.account_password_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    /**
     * Uses a fixed host, so it is independent of the environment.
     */
    val helpCentreUrl: String
        get() = Uri.Builder()
            .scheme("https")
            .authority("help.sportsclub.example")
            .path(resources.getString(AppStringIds.help_centre_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val fansUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.fans_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    val contactUrl: String
        get() = urlBuilder
            .path(resources.getString(AppStringIds.contact_url_path))
            .appendQueryParameter("webview", "true")
            .appendQueryParameter("canal", "MainApp")
            .toString()

    // region Standings
    fun getResultsUrlForOtherTeam(teamSelectionType: TeamSelectionType): String {
        val teamPath = buildOtherTeamPath(teamSelectionType, "results")
        return getOtherUrl(teamPath)
    }

    fun getStandingsUrlForOtherTeam(teamSelectionType: TeamSelectionType): String {
        val teamPath = buildOtherTeamPath(teamSelectionType, "standings")
        return getOtherUrl(teamPath)
    }

    fun getFixturesUrlForOtherTeam(teamSelectionType: TeamSelectionType): String {
        val teamPath = buildOtherTeamPath(teamSelectionType, "schedule")
        return getOtherUrl(teamPath)
    }

    /**
     * Picks the path resource for the team type and appends the destination after a slash, for
     * example "<women path>/standings" for WOMEN.
     */
    private fun buildOtherTeamPath(teamType: TeamSelectionType, destination: String): String {
        val teamPathId = when (teamType) {
            TeamSelectionType.B_TEAM -> AppStringIds.other_team_barca_b_url_path
            TeamSelectionType.BASKETBALL -> AppStringIds.other_team_basketball_url_path
            TeamSelectionType.FUTSAL -> AppStringIds.other_team_futsball_url_path
            TeamSelectionType.HANDBALL -> AppStringIds.other_team_handball_url_path
            TeamSelectionType.ROLLER_HOCKEY -> AppStringIds.other_team_roller_hockey_url_path
            TeamSelectionType.WOMEN -> AppStringIds.other_team_women_url_path
            else -> 0
        }
        return "${resources.getString(teamPathId)}/$destination"
    }

    fun getHomeStoreUrl(): String {

        // The config value is expected to be a JSON object with ca, en, es and fr string fields,
        // and it is fetched and parsed again on every call.
        val url = try {
            remoteConfig.getString("store_home_url")
        } catch (e: JSONException) {
            throw IllegalStateException("Failed to parse store home url")
        }

        // The anonymous TypeToken subclass keeps the target type available at runtime so Gson
        // knows what to build.
        val type: Type = object : TypeToken<RemoteUrl?>() {}.type
        val remoteUrl: RemoteUrl = Gson().fromJson(url, type)


        // For example, locale "es" returns the es field, and any locale other than ca, en, es or
        // fr returns en.
        when (localePreferences.getCurrentLocale()) {
            "ca" -> return remoteUrl.ca

            "en" -> return remoteUrl.en

            "es" -> return remoteUrl.es

            "fr" -> return remoteUrl.fr
            else -> return remoteUrl.en
        }
    }

    /**
     * Reads the same JSON shape as the home store URL, but from the store_more_url key.
     */
    fun getMoreStoreUrl(isWebView: Boolean): String {

        val url = try {
            remoteConfig.getString("store_more_url")
        } catch (e: JSONException) {
            throw IllegalStateException("Failed to parse store home url")
        }

        val type: Type = object : TypeToken<RemoteUrl?>() {}.type
        val remoteUrl: RemoteUrl = Gson().fromJson(url, type)


        var urlString = when (localePreferences.getCurrentLocale()) {
            "ca" -> remoteUrl.ca

            "en" -> remoteUrl.en

            "es" -> remoteUrl.es

            "fr" -> remoteUrl.fr
            else -> remoteUrl.en
        }

        // buildUpon keeps the remote URL's path and existing query and appends webview=true after
        // them, so ...?ref=x becomes ...?ref=x&webview=true.
        if (isWebView) {
            urlString = Uri.parse(urlString).buildUpon().appendQueryParameter("webview", "true").build().toString()
        }

        return urlString
    }

    /**
     * Here the remote value is nested one level deeper: an object with prod, stage and test
     * entries, each holding the four locale fields.
     */
    fun getForgotPasswordUrl(): String {
        val url = try {
            remoteConfig.getString("forgot_password_url")
        } catch (e: JSONException) {
            throw IllegalStateException("Failed to parse forgot password url")
        }

        val type: Type = object : TypeToken<RemoteUrlsForEnv?>() {}.type
        val remoteUrls: RemoteUrlsForEnv = Gson().fromJson(url, type)

        // Unlike the host builders, any other environment (dev included) falls back to prod,
        // because the JSON has no dev entry.
        val remoteUrl: RemoteUrl = when (environmentPreferences.environment) {
            resources.getString(AppStringIds.settings_environment_production) -> remoteUrls.prod
            resources.getString(AppStringIds.settings_environment_stage) -> remoteUrls.stage
            resources.getString(AppStringIds.settings_environment_test) -> remoteUrls.test
            else -> remoteUrls.prod
        }

        // The fallback here is fr rather than en: any locale other than ca, en or es returns the
        // fr field.
        when (localePreferences.getCurrentLocale()) {
            "ca" -> return remoteUrl.ca
            "en" -> return remoteUrl.en
            "es" -> return remoteUrl.es
            else -> return remoteUrl.fr
        }
    }

    // endregion

}
