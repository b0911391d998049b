package com.pl.barcelona.videoplayer.main

import analytics.AnalyticsProvider
import androidx.lifecycle.MutableLiveData
import clap.Analytics
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.core.extensions.combineLatest
import com.pl.barcelona.core.extensions.toLiveData
import com.pl.barcelona.domain.extensions.doOnFcbNextObservable
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.extensions.switchMapSuccessObservable
import com.pl.barcelona.domain.playlist.GetPlaylistByIdUseCase
import com.pl.barcelona.domain.reactions.CanReactUseCase
import com.pl.barcelona.domain.videos.GetAutoPlayUseCase
import com.pl.barcelona.domain.videos.GetVideoByIdUseCase
import com.pl.barcelona.domain.videos.GetVideoPlayerIdUseCase
import com.pl.barcelona.domain.videos.GetVideoTokenUseCase
import com.pl.barcelona.domain.videos.GetVideosUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.collections.getOrNull
import reaction.GetReactionsUseCase
import reaction.ReactUseCase
import recommendation.RecommendedForYouMLUseCase
import api.response.SchedulerProvider
import sso.GetSsoTypeUseCase
import user.GetUserUseCase
import user.IsUserLoggedInUseCase
import app.injection.WatchlistUseCase

class VideoPlayerViewModel(
        private val getVideosWithWatchList: GetVideosUseCase,
        private val getVideoById: GetVideoByIdUseCase,
        private val getReactions: GetReactionsUseCase,
        private val canUserReact: CanReactUseCase,
        private val react: ReactUseCase,
        private val watchlist: WatchlistUseCase,
        private val getAutoPlay: GetAutoPlayUseCase,
        private val getPlaylistByIdWithWatchList: GetPlaylistByIdUseCase,
        private val getVideoToken: GetVideoTokenUseCase,
        private val isUserLoggedIn: IsUserLoggedInUseCase,
        private val getVideoPlayerId: GetVideoPlayerIdUseCase,
        getUserUseCase: GetUserUseCase,
        private val analytics: AnalyticsProvider,
        private val clapAnalytics: Analytics,
        private val recommendedForYouML: RecommendedForYouMLUseCase,
        schedulerProvider: SchedulerProvider,
        getSsoTypeUseCase: GetSsoTypeUseCase
) : BaseViewModel() {
    companion object {
        @JvmField
        val ERROR_CODES = listOf(403, 404, 451)
    }

    /**
     * getVideoPlayerId runs on first access only, and the result is reused after that.
     */
    val playerUIConfId by lazy { getVideoPlayerId() }

    var autoPlayPending = true
    val videoIdSubject = BehaviorSubject.create<Long>()
    val videoDetailSubject = BehaviorSubject.create<Pair<Long, Long>>()
    private val playlistRequestSubject = BehaviorSubject.create<Pair<Long, Long>>()
    private val videosRequestSubject = BehaviorSubject.create<Unit>()
    val autoPlayState = getAutoPlay.repository.getAutoplay().toLiveData(BackpressureStrategy.LATEST)
    val videosModelLiveData = MutableLiveData<VideosModel>()
    val playerStateLiveData = combineLatest(autoPlayState, videosModelLiveData)
    val loadingLiveData = MutableLiveData<Boolean>()


    /**
     * blockingGet blocks the calling thread until the repository answers.
     */
    fun isLoggedIn() = isUserLoggedIn.repository.isLoggedIn().blockingGet()

    init {
        // Local subjects; nothing outside this block emits to them.
        val segmentTracker = BehaviorSubject.create<Int>()
        val intervalTimer = BehaviorSubject.create<Unit>()

        // Every id sets loading to true. Loading is cleared after the video is fetched, again
        // after the token succeeds, and on error. A successful load re-arms autoPlayPending.
        disposables.add(
                videoIdSubject
                        .doOnNext { loadingLiveData.value = true }
                        .flatMap { getVideoById(it) }
                        .doOnNext { loadingLiveData.value = false }
                        .switchMapSuccessObservable { getVideoToken(it) }
                        .doOnFcbNextObservable { loadingLiveData.value = false }
                        .doOnFcbNextObservable { autoPlayPending = true }
                        .subscribeSingleResult({ videosModelLiveData.value = it }, { loadingLiveData.value = false })
        )

        disposables.add(
                videoDetailSubject
                        .flatMap { getReactions(it.second) }
                        .subscribe({ canUserReact(it) }, { it.printStackTrace() })
        )

        disposables.add(
                videosRequestSubject
                        .flatMap { getVideosWithWatchList() }
                        .subscribeSingleResult({ videosModelLiveData.value = it }, { })
        )

        // Loading is set for every request, but the debounce lets only the last request within 100
        // ms reach the fetch. Only the playlist id (first) is used here.
        disposables.add(
                playlistRequestSubject
                        .doOnNext { loadingLiveData.value = true }
                        .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap { getPlaylistByIdWithWatchList(it.first) }
                        .subscribeSingleResult({ videosModelLiveData.value = it }, { })
        )

        // distinct: each segment value is tracked at most once for the life of this view model.
        disposables.add(segmentTracker
                .distinct()
                .subscribe { analytics.trackSegment(it) }
        )

        // throttleLast: at most one pause event per 60-second window, using the latest tick in
        // that window.
        disposables.add(intervalTimer
                .throttleLast(60_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { analytics.trackVideoPause() }
        )
    }

    /**
     * A playlist takes precedence over a single video. If both are -1, nothing is requested.
     */
    fun requestPlayback(videoId: Long, playlistId: Long) {
        if (playlistId != -1L) {
            playlistRequestSubject.onNext(Pair(playlistId, videoId))
        } else if (videoId != -1L) {
            videoIdSubject.onNext(videoId)
        }

    }
    fun playNext() {

        // With ids [5, 7, 9] and current 7, the index is 1 and the next video is 9. An unknown
        // current id gives -1, so the first video plays. After the last video, getOrNull returns
        // null and nothing plays.
        val currentVideoIndex = videosModelLiveData.value?.videos?.indexOfFirst { it.videoId == videoIdSubject.value } ?: -1
        val nextItem = videosModelLiveData.value?.videos?.getOrNull(currentVideoIndex + 1)
        if (nextItem != null) videoIdSubject.onNext(nextItem.videoId)
    }

}
