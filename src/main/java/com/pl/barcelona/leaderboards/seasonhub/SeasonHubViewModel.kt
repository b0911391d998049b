/*
 * Drives the season hub screen: a leaderboard view state, plus user data, season state and three
 * promos as LiveData. The refresh subject starts with one value and feeds three chains: the
 * leaderboard chain subscribed in onStart, userData and seasonState. A single emission on it
 * therefore reloads all three. Each promo is requested by its key once, when the view model is
 * built.
 */
package com.pl.barcelona.leaderboards.seasonhub

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.domain.leaderboards.GetLeaderboardUseCase
import functions.Mappers
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import leaderboard.LeaderboardActivityUseCase
import leaderboard.LeaderboardState
import leaderboard.SeasonState
import leaderboard.User
import leaderboard.UserPointsStateUseCase
import logging.Logger
import mappers.SeasonHubMappers
import promo.PromoState
import promo.PromoUseCase
import rx.RxPredicates
import rx.prepareForUi
import rx.subscribeResource
import rxlivedata.toLiveData
import seasonfunctions.SeasonHubFunctions
import sso.GetSsoTypeUseCase
import statebinding.deliverTo
import user.GetUserUseCase
import viewstate.ViewState

class SeasonHubViewModel(
    private val getLeaderboardUseCase: GetLeaderboardUseCase,
    private val getUserPointsStateUseCase: UserPointsStateUseCase,
    getPromoUseCase: PromoUseCase,
    private val getLeaderboardActivityUseCase: LeaderboardActivityUseCase,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val getUserUseCase: GetUserUseCase,
    getSsoTypeUseCase: GetSsoTypeUseCase
) : BaseViewModel<ViewState<LeaderboardState>>() {

    /**
     * Read from remote config on first access only, so later remote changes are not seen by this
     * instance.
     */
    private val seasonTag: String by lazy { firebaseRemoteConfig.getString("leaderboard_season_tag") }
    private val refreshSubject = BehaviorSubject.createDefault<Any>(Any())
    val seasonPrizePromo: LiveData<PromoState> = LiveDataReactiveStreams.fromPublisher(
        getPromoUseCase.getPromo("mdc-season-prize").prepareForUi()
    )
    val contentTagExplanationPromo: LiveData<PromoState> = LiveDataReactiveStreams.fromPublisher(
        getPromoUseCase.getPromo("content-tag-mdc-explanation").prepareForUi()
    )
    val infoBoxPromo: LiveData<PromoState> = LiveDataReactiveStreams.fromPublisher(
        getPromoUseCase.getPromo("mdc-info-box").prepareForUi()
    )
    /**
     * switchMap discards the previous user lookup when a refresh arrives, and LATEST keeps only
     * the newest value if the observer lags.
     */
    val userData: LiveData<UserData> = refreshSubject
        .switchMap(SeasonHubFunctions(this, 4))
        .toLiveData(BackpressureStrategy.LATEST)

    /**
     * Unlike userData this uses flatMap, so earlier loads keep running alongside later ones before
     * their results pass through two filters and two maps.
     */
    val seasonState: LiveData<SeasonState> = refreshSubject
        .flatMap(SeasonHubFunctions(this, 5))
        .filter(SeasonHubMappers.filterState)
        .map(Mappers.unwrapState)
        .filter(RxPredicates.hasValue)
        .map(SeasonHubMappers.toSeasonState)
        .toLiveData(BackpressureStrategy.LATEST)


    fun getSeasonTag(): String {
        return seasonTag
    }

    /**
     * Computed once at construction and true only when the SSO type equals 2.
     */
    val isSsoUser = getSsoTypeUseCase.getSsoType() == 2L

    /**
     * Each onStart call adds another subscription, and because the subject replays its latest
     * value, subscribing starts a load at once.
     */
    override fun onStart(owner: LifecycleOwner) {
        addDisposable(
            refreshSubject
                .doOnNext(SeasonHubFunctions(this, 0))
                .flatMap(SeasonHubFunctions(this, 1))
                .doOnNext(SeasonHubFunctions(this, 2))
                .subscribeResource(
                    { state: LeaderboardState ->
                        if (state.entries.isNotEmpty()) {
                            viewState.m(ViewState.Content(state))
                        } else {
                            viewState.m(ViewState.Empty())
                        }
                    },
                    {
                        // The error is logged before it becomes an error view state through
                        // toErrorState.
                        Logger.error(it.throwable)
                        toErrorState(it).deliverTo(viewState)
                    }
                )
        )
    }

    data class UserData(val user: User, val userName: String)
}
