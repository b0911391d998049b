/*
 * Reads JSON from Firebase Remote Config and parses it with Gson into holders that carry prod,
 * stage, test and dev variants, then picks one variant through forEnvironment. Nothing is cached:
 * each property or getter fetches and parses the JSON again and rereads the stored environment. A
 * changed environment or newly activated config therefore shows up on the next read. The season
 * label and calendar season are plain strings, not per environment.
 */
package com.pl.barcelona.data.common

import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pl.barcelona.data.AppStringIds

/**
 * The football data ids of the club, its competitions and their seasons. They come from remote
 * config (defaults in res/xml/remote_config_defaults.xml), one set per environment; the stored
 * environment picks the set, and any value other than production, stage or test picks dev.
 */
class FootballIdProvider(
    private val environmentPreferences: EnvironmentPreferences,
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig,
    private val competitionsMapper: CompetitionFilterMapper,
    private val gson: Gson
) {

    /**
     * Remote config keys; the first three hold JSON, the last two hold plain strings.
     */
    companion object {
        const val CLUB_IDS_KEY = "club_ids"
        const val COMPETITION_IDS_KEY = "competition_ids"
        const val COMPETITION_SEASON_IDS_KEY = "competition_season_ids"
        const val SEASON_LABEL_KEY = "season_label"
        const val CALENDAR_SEASON_KEY = "calendar_season"
    }

    /**
     * Compares the stored environment with localized resource strings, checked in order. A value
     * equal to the test string gives the test variant, and any unmatched value falls to dev.
     */
    private fun <T> forEnvironment(prod: T, stage: T, test: T, dev: T): T =
        when (environmentPreferences.environment) {
            resources.getString(AppStringIds.settings_environment_production) -> prod
            resources.getString(AppStringIds.settings_environment_stage) -> stage
            resources.getString(AppStringIds.settings_environment_test) -> test
            else -> dev
        }

    /**
     * Parsed again on each access, so a hot path repeats the JSON parse every time.
     */
    private val clubs: Clubs
        get() = gson.fromJson(remoteConfig.getString(CLUB_IDS_KEY), ClubIds::class.java)
            .let { forEnvironment(it.prod, it.stage, it.test, it.dev) }

    private val competitions: Competitions
        get() = gson.fromJson(remoteConfig.getString(COMPETITION_IDS_KEY), CompetitionIds::class.java)
            .let { forEnvironment(it.prod, it.stage, it.test, it.dev) }

    /**
     * Uses the same Competitions holder as competitions, but parsed from the competition season
     * ids.
     */
    private val compSeasons: Competitions
        get() = gson.fromJson(remoteConfig.getString(COMPETITION_SEASON_IDS_KEY), CompetitionSeasonIds::class.java)
            .let { forEnvironment(it.prod, it.stage, it.test, it.dev) }

    fun getBarcelonaClubId(): Int = clubs.barcelonaClub

    fun getBarcelonaGroundId(): Int = clubs.barcelonaGround

    val barcelonaWomenClubId: Int
        get() = clubs.barcelonaWomenClub

    val laLigaCompetitionId: Int
        get() = competitions.laLiga

    val championsLeagueCompetitionId: Int
        get() = competitions.championsLeague

    val copaDelReyCompetitionId: Int
        get() = competitions.copaDelRey

    /** All competition ids, comma separated. */
    fun getAllCompetitionsDefaultValue(): String = competitions.allCompetitionsDefaultValue()

    /** All competition season ids, comma separated. */
    fun getAllCompSeasonsDefaultValue(): String = compSeasons.allCompetitionsDefaultValue()

    /**
     * Applies the season-stats default to season ids, whereas allTimeStatsCompetitionsDefaultValue
     * applies it to competition ids.
     */
    val seasonStatsAllCompSeasonsDefaultValue: String
        get() = compSeasons.seasonStatsCompetitionDefaultValue()

    val allTimeStatsCompetitionsDefaultValue: String
        get() = competitions.seasonStatsCompetitionDefaultValue()

    /**
     * Numeric season ids are returned as strings, ready for request parameters.
     */
    fun getLaLigaCompSeason(): String = compSeasons.laLiga.toString()

    fun getChampionsLeagueCompSeason(): String = compSeasons.championsLeague.toString()

    fun getCopaDelReyCompSeason(): String = compSeasons.copaDelRey.toString()

    /** The current season's label, such as "2024/25". */
    val seasonLabel: String
        get() = remoteConfig.getString(SEASON_LABEL_KEY)

    /** The calendar's season as "startYear/endYear", such as "2024/2025". */
    fun getCalendarSeason(): String = remoteConfig.getString(CALENDAR_SEASON_KEY)
}
