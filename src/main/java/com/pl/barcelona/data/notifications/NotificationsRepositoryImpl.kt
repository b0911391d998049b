/*
 * Keeps per-category push notification switches in a preferences store and syncs them into a list
 * of tags for the Salesforce notifications repository. Each getter exposes a stored switch as an
 * Observable, and each setter writes it lazily inside a Completable. The live-match setter also
 * writes four match-event switches in sequence. syncNotifications takes the first value of five
 * switches, turns them into tags from string-array resources, adds the channels of the saved teams
 * and the platform and language tags, and then sets the tags and the push flag.
 */
package com.pl.barcelona.data.notifications

import android.content.Context
import app.auth.PreferencesStore
import com.pl.barcelona.data.R
import com.pl.barcelona.data.common.Language
import com.pl.barcelona.data.team.TeamPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import repository.NotificationsRepository
import notifications.NotificationsSalesforceRepository
import java.util.Locale

internal class NotificationsRepositoryImpl(
        private val context: Context,
        private val sharedPreferences: PreferencesStore,
        private val salesforceRepository: NotificationsSalesforceRepository,
        private val teamPreferences: TeamPreferences,
) : NotificationsRepository {

    /**
     * Preference keys shared by each getter and setter pair; the last three constants are tag
     * values added to the synced list, not preference keys.
     */
    companion object {
        private const val NOTIFICATIONS_BARCA_TV_KEY = "barca_tv_plus_notifications"
        private const val NOTIFICATIONS_FAN_BENEFITS_AND_OFFERS_KEY =
                "fan_benefits_and_offers_notifications"
        private const val NOTIFICATIONS_GAMES_AND_QUIZZES_KEY = "games_and_quizzes_notifications"
        private const val NOTIFICATIONS_FEATURED_CONTENT_KEY = "featured_content_notifications"
        private const val NOTIFICATIONS_BOOKINGS_KEY = "bookings_notifications"
        private const val NOTIFICATIONS_FIXTURE_PERIOD_KEY = "fixture_period_notifications"
        private const val NOTIFICATIONS_GOAL_KEY = "goal_notifications"
        private const val NOTIFICATIONS_LIVE_MATCH_KEY = "live_match_notifications"
        private const val NOTIFICATIONS_TEAM_SHEET = "team_sheet_notifications"

        private const val NOTIFICATIONS_ANDROID = "Android"
        private const val NOTIFICATIONS_ALL = "ALL"
        private const val NOTIFICATION_OTHER_LANG = "other_lang"
    }

    override fun getBookingNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_BOOKINGS_KEY).asObservable()
    }

    override fun getFixturePeriodNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_FIXTURE_PERIOD_KEY).asObservable()
    }

    override fun getGoalNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_GOAL_KEY).asObservable()
    }

    override fun getTeamSheetNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_TEAM_SHEET).asObservable()
    }

    override fun getFeaturedContentNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_FEATURED_CONTENT_KEY).asObservable()
    }

    /**
     * The live match key is read here but not by syncNotifications, so it changes the synced tags
     * only through the four switches its setter also writes.
     */
    override fun getLiveMatchEventNotifications(): Observable<Boolean> {
        return sharedPreferences.get(NOTIFICATIONS_LIVE_MATCH_KEY).asObservable()
    }

    /**
     * fromCallable defers the write until subscription, so nothing is stored unless the returned
     * Completable is subscribed.
     */
    override fun setBookingNotifications(enabled: Boolean): Completable {
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_BOOKINGS_KEY).set(enabled) }
    }

    override fun setFixturePeriodNotifications(enabled: Boolean): Completable {
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_FIXTURE_PERIOD_KEY).set(enabled) }
    }

    override fun setGoalNotifications(enabled: Boolean): Completable {
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_GOAL_KEY).set(enabled) }
    }

    override fun setTeamSheetNotifications(enabled: Boolean): Completable {
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_TEAM_SHEET).set(enabled) }
    }

    override fun setFeaturedContentNotifications(enabled: Boolean): Completable {
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_FEATURED_CONTENT_KEY).set(enabled) }
    }

    /**
     * Enables/disables the global param `live_match_notifications` together with the booking,
     * fixture period, goal and team sheet notifications.
     */
    override fun setLiveMatchEventsNotifications(enabled: Boolean): Completable {
        // Each andThen step subscribes only after the previous write completes, so the writes
        // happen in this order; if one throws, the later ones are skipped. The setter calls here
        // only build Completables, and their writes still wait for subscription.
        return Completable.fromCallable { sharedPreferences.get(NOTIFICATIONS_LIVE_MATCH_KEY).set(enabled) }
                .andThen(setBookingNotifications(enabled))
                .andThen(setFixturePeriodNotifications(enabled))
                .andThen(setGoalNotifications(enabled))
                .andThen(setTeamSheetNotifications(enabled))
    }

    override fun syncNotifications(): Completable {
        // firstOrError takes one current value from each switch, so the sync uses a snapshot; a
        // source that completes without emitting fails the whole sync.
        return Single.zip<Boolean, Boolean, Boolean, Boolean, Boolean, SyncData>(
                getBookingNotifications().firstOrError(),
                getFixturePeriodNotifications().firstOrError(),
                getGoalNotifications().firstOrError(),
                getTeamSheetNotifications().firstOrError(),
                getFeaturedContentNotifications().firstOrError()
        ) { bookings, fixures, goals, teamSheet, featuredContent ->
            SyncData(bookings, fixures, goals, teamSheet, featuredContent)
        }.flatMapCompletable { sync(it) }
    }

    /**
     * Example: with only goal and featured content on and no team channels, tags are the entries
     * of channels_goal and channels_fc, then Android, ALL and the language tag, and push is
     * enabled.
     */
    private fun sync(data: SyncData): Completable {
        return Completable.fromCallable {
            // A List, not a Set, so a tag that appears in several arrays or teams is added more
            // than once.
            val tags = mutableListOf<String>()

            // Make supported notifications
            if (data.bookings) {
                tags.addAll(context.resources.getStringArray(R.array.channels_booking))
            }
            if (data.fixturePeriod) {
                tags.addAll(context.resources.getStringArray(R.array.channels_fixture_period))
            }
            if (data.goal) {
                tags.addAll(context.resources.getStringArray(R.array.channels_goal))
            }
            if (data.teamSheet) {
                tags.addAll(context.resources.getStringArray(R.array.channels_teamsheet))
            }
            if (data.featuredContent) {
                tags.addAll(context.resources.getStringArray(R.array.channels_fc))
            }
            // Add user's teams selections
            teamPreferences.getAllTeams().forEach {
                // Teams whose channels is null add nothing; the inner it is the array resource id,
                // which shadows the team.
                it.channels?.also {
                    tags.addAll(context.resources.getStringArray(it))
                }
            }
            // Add general notification types
            if (tags.isNotEmpty()) {
                tags.add(NOTIFICATIONS_ANDROID)
                tags.add(NOTIFICATIONS_ALL)
                // Example: a device language matching none of the four Language ids, such as
                // German, is synced as other_lang.
                val locale = Locale.getDefault().language
                // If the user's locale language is not supported, use "other_lang"
                val language =
                        if (locale == Language.English.id || locale == Language.French.id || locale == Language.Spanish.id || locale == Language.Catalan.id) {
                            locale
                        } else {
                            NOTIFICATION_OTHER_LANG
                        }
                tags.add(language)
            }

            salesforceRepository.setTags(tags)
            // The push flag comes from the same list, so it is true exactly when setTags received
            // at least one tag.
            salesforceRepository.enablePushNotifications(tags.isNotEmpty())
            // fromCallable needs a return value; the Completable discards it.
            true
        }
    }

    /**
     * Field order must match the zip lambda arguments; since all fields are Boolean, swapping two
     * would mislabel categories without a compile error.
     */
    internal data class SyncData(
            val bookings: Boolean,
            val fixturePeriod: Boolean,
            val goal: Boolean,
            val teamSheet: Boolean,
            val featuredContent: Boolean
    )
}
