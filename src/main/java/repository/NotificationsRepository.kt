/*
 * Each of six notification kinds has a getter that returns an Observable of its on or off value,
 * and a setter that takes the new value and returns a Completable.
 */
package repository

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The user's notification choices, stored on the device and synced to the push service as tags.
 */
interface NotificationsRepository {
    fun getBookingNotifications(): Observable<Boolean>
    fun getFixturePeriodNotifications(): Observable<Boolean>
    fun getGoalNotifications(): Observable<Boolean>
    fun getTeamSheetNotifications(): Observable<Boolean>
    fun getFeaturedContentNotifications(): Observable<Boolean>
    fun getLiveMatchEventNotifications(): Observable<Boolean>
    fun setBookingNotifications(enabled: Boolean): Completable
    fun setFixturePeriodNotifications(enabled: Boolean): Completable
    fun setGoalNotifications(enabled: Boolean): Completable
    fun setTeamSheetNotifications(enabled: Boolean): Completable
    fun setFeaturedContentNotifications(enabled: Boolean): Completable
    /**
     * Events is plural here but singular in getLiveMatchEventNotifications.
     */
    fun setLiveMatchEventsNotifications(enabled: Boolean): Completable
    /**
     * Takes no arguments and reports completion or failure as a Completable.
     */
    fun syncNotifications(): Completable
}
