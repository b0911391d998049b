package com.pl.barcelona.account.notifications

import com.pl.barcelona.core.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import repository.NotificationsRepository

/**
 * Reads and stores the live match and featured content choices. Storing failures leave the choice
 * as it was shown.
 */
class NotificationsPresenter(private val notificationsRepository: NotificationsRepository) : BasePresenter() {

    /** Shows the stored choices on the attached view. */
    fun addAllNotifications() {
        Observable.combineLatest(
            notificationsRepository.getLiveMatchEventNotifications(),
            notificationsRepository.getFeaturedContentNotifications(),
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { liveMatch, featuredContent -> liveMatch to featuredContent }
        )
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (liveMatch, featuredContent) ->
                (view as? NotificationsView)?.setNotifications(liveMatch, featuredContent)
            }, {})
            .addToComposite()
    }

    fun setLiveMatchEventNotifications(enabled: Boolean) {
        notificationsRepository.setLiveMatchEventsNotifications(enabled).subscribe({}, {}).addToComposite()
    }

    fun setFeaturedContentNotifications(enabled: Boolean) {
        notificationsRepository.setFeaturedContentNotifications(enabled).subscribe({}, {}).addToComposite()
    }

    /** Turns both choices off. */
    fun removeAllNotifications() {
        setLiveMatchEventNotifications(false)
        setFeaturedContentNotifications(false)
    }
}
