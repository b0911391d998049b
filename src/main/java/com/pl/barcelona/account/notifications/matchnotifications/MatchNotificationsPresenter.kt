/*
 * Combines the four stored match choices into one snapshot for the view and writes each choice
 * back on its own. Reading takes a single combined value, moves it to the main thread and passes
 * it to whichever MatchNotificationsView is attached. Each setter starts one repository write.
 * Every subscription is added to the base presenter's composite.
 */
package com.pl.barcelona.account.notifications.matchnotifications

import com.pl.barcelona.core.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import repository.NotificationsRepository

/**
 * Reads and stores the match event choices (goals, cards, kick-off and full time, line-ups), which
 * the live match choice of the notification settings turns on or off together.
 */
class MatchNotificationsPresenter(private val notificationsRepository: NotificationsRepository) : BasePresenter() {

    /** Shows the stored choices on the attached view. */
    fun addAllNotifications() {
        // combineLatest emits only after all four sources have given a value. take(1) then stops
        // after that first list, so later changes do not redraw the view. The list order must
        // match the destructuring below and setNotifications' parameters.
        Observable.combineLatest(
            notificationsRepository.getGoalNotifications(),
            notificationsRepository.getBookingNotifications(),
            notificationsRepository.getFixturePeriodNotifications(),
            notificationsRepository.getTeamSheetNotifications(),
            Function4<Boolean, Boolean, Boolean, Boolean, List<Boolean>> { goals, bookings, periods, teamSheets ->
                listOf(goals, bookings, periods, teamSheets)
            }
        )
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (goals, bookings, periods, teamSheets) ->
                (view as? MatchNotificationsView)?.setNotifications(goals, bookings, periods, teamSheets)
            }, {})
            .addToComposite()
    }

    /**
     * The empty handlers ignore both the result and any error, so the switch keeps the state the
     * user gave it.
     */
    fun setGoalNotifications(enabled: Boolean) {
        notificationsRepository.setGoalNotifications(enabled).subscribe({}, {}).addToComposite()
    }

    fun setBookingNotifications(enabled: Boolean) {
        notificationsRepository.setBookingNotifications(enabled).subscribe({}, {}).addToComposite()
    }

    fun setFixturePeriodNotifications(enabled: Boolean) {
        notificationsRepository.setFixturePeriodNotifications(enabled).subscribe({}, {}).addToComposite()
    }

    fun setTeamSheetNotifications(enabled: Boolean) {
        notificationsRepository.setTeamSheetNotifications(enabled).subscribe({}, {}).addToComposite()
    }
}
