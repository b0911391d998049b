/*
 * Drives the video player screen by turning ids pushed into BehaviorSubjects into LiveData that
 * the fragment observes. The pipelines wired in init look up the video and its playback token,
 * load either a playlist or the general video list, and fetch reactions. Each list is built by
 * toVideosModel, which marks the playing video by reading videoIdSubject's current value. playNext
 * moves through that list. Clap and watchlist calls run on an io scheduler and update LiveData on
 * the main thread. Subscriptions are kept in the base class's disposables.
 */
package com.pl.barcelona.videoplayer.main

import app.analytics3.VideoAnalyticsTracker
import androidx.lifecycle.MutableLiveData
import analytics.ClapAnalytics
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.core.extensions.combineLatest
import com.pl.barcelona.core.extensions.toLiveData
import com.pl.barcelona.domain.extensions.doOnFcbNextObservable
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import com.pl.barcelona.domain.extensions.ioToMainObservable
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.extensions.switchMapSuccessObservable
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.reactions.CanUserReactUseCase as CanReactUseCase
import com.pl.barcelona.domain.videos.VideosRepositoryHolder
import com.pl.barcelona.domain.videos.VideosSchedulingUseCase
import com.pl.barcelona.domain.videos.UserRepositoryHolder
import com.pl.barcelona.domain.videos.GetVideoTokenUseCase
import com.pl.barcelona.domain.videos.GetVideosWithWatchListUseCase as GetVideosUseCase
import api.response.Outcome
import api.response.Success
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import com.pl.barcelona.domain.playlist.PlaylistEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.collections.getOrNull
import reactions.domain.ReactionsStore
import reactions.domain.ReactionsController
import com.pl.barcelona.data.recommendedforyou.RecommendedForYouRepositoryImpl
import api.response.SchedulerProvider
import sso.SsoHolder
import user.UserRepositoryBus
import user.UserSchedulerHolder
import com.pl.barcelona.core.common.UiState
import com.pl.barcelona.core.common.ShowVideo
import com.pl.barcelona.core.common.Subscribe
import com.pl.barcelona.core.common.ShowSociosDialog
import com.pl.barcelona.core.common.ShowInfoDialog
import com.pl.barcelona.domain.videos.VideoErrorResult
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.domain.videos.VideosRequestEntity
import app.injection.WatchlistUseCase

class VideoPlayerViewModel(
        private val getVideosWithWatchList: GetVideosUseCase,
        private val getVideoById: VideosSchedulingUseCase,
        private val reactionsStore: ReactionsStore,
        private val canUserReact: CanReactUseCase,
        private val reactionsController: ReactionsController,
        private val watchlist: WatchlistUseCase,
        private val videosRepositoryHolder: VideosRepositoryHolder,
        private val playlistRepository: PlaylistRepository,
        private val getVideoToken: GetVideoTokenUseCase,
        private val userSchedulerHolder: UserSchedulerHolder,
        private val userRepositoryHolder: UserRepositoryHolder,
        getUserUseCase: UserRepositoryBus,
        private val analytics: VideoAnalyticsTracker,
        private val clapAnalytics: ClapAnalytics,
        private val recommendedForYouML: RecommendedForYouRepositoryImpl,
        schedulerProvider: SchedulerProvider,
        getSsoTypeUseCase: SsoHolder
) : BaseViewModel() {
    companion object {
        @JvmField
        val ERROR_CODES = listOf(403, 404, 451)
    }

    /**
     * The initializer runs on first access only, and the result is reused after that.
     */
    val playerUIConfId by lazy { "" }

    /**
     * The video pipeline in init resets this to true.
     */
    var autoPlayPending = true
    /**
     * Null until the first id arrives. playNext and toVideosModel read its current value to find
     * the playing video.
     */
    val videoIdSubject = BehaviorSubject.create<Long>()
    /**
     * Only the second element of each pair is used, as the id whose reactions are fetched.
     */
    val videoDetailSubject = BehaviorSubject.create<Pair<Long, Long>>()
    /**
     * Pairs hold (playlistId, videoId), and only the playlist id is used in the fetch.
     */
    private val playlistRequestSubject = BehaviorSubject.create<Pair<Long, Long>>()
    private val videosRequestSubject = BehaviorSubject.create<Unit>()
    /**
     * LATEST backpressure keeps only the newest autoplay value when the observer falls behind.
     */
    val autoPlayState = videosRepositoryHolder.videosRepository.getAutoplay().toLiveData(BackpressureStrategy.LATEST)
    val videosModelLiveData = MutableLiveData<VideosModel>()
    val playerStateLiveData = autoPlayState.combineLatest(videosModelLiveData)
    val videoStateLiveData = MutableLiveData<UiState>()
    val loadingLiveData = MutableLiveData<Boolean>()


    /**
     * blockingGet blocks the calling thread until the repository answers.
     */
    fun isUserLoggedIn() = userSchedulerHolder.userRepository.isLoggedIn().blockingGet()

    init {
        // Local subjects; nothing outside this block emits to them.
        val segmentTracker = BehaviorSubject.create<Int>()
        val intervalTimer = BehaviorSubject.create<Unit>()

        // Because of switchMap, a new id cancels the lookup still running for the previous one, so
        // only the newest selection reaches videoStateLiveData.
        disposables.add(
                videoIdSubject
                        .doOnNext { loadingLiveData.value = true }
                        .switchMap { getVideoById(it) }
                        .doOnNext { loadingLiveData.value = false }
                        .switchMapSuccessObservable { video -> getVideoToken.fetchVideoToken(video.id, video.isLive).map { Success(VideoModel(video, it, playerUIConfId)) as Outcome<VideoModel> }.toObservable() }
                        .doOnFcbNextObservable { loadingLiveData.value = false }
                        .doOnFcbNextObservable { autoPlayPending = true }
                        .subscribeSingleResult({
                            videoStateLiveData.value = it.toUiState()
                            // The list marks the video now playing and the one after it.
                            videosModelLiveData.value?.let { list -> videosModelLiveData.value = toVideosModel(list.videos, list.title) }
                        }, { loadingLiveData.value = false })
        )

        // flatMap keeps earlier fetches running, so each fetch still writes to reactionLiveData
        // when it completes.
        disposables.add(
                videoDetailSubject
                        .flatMap { reactionsStore.reactionsRepository.getVideoReactions(it.second).ioToMainObservable(reactionsStore.schedulerProvider) }
                        .subscribe({ reactionLiveData.value = it }, { it.printStackTrace() })
        )

        // The general list has a null title, and the empty error handler leaves the current list
        // as it was.
        disposables.add(
                videosRequestSubject
                        .flatMap { getVideosWithWatchList.getVideosWithWatchList(VideosRequestEntity(tagNames = null)).toObservable() }
                        .subscribeSingleResult({ videosModelLiveData.value = toVideosModel(it.videoList, null) }, { })
        )

        // Loading is set before the debounce, so every request shows loading at once. The debounce
        // keeps only the last request within 100 ms, so two requests 50 ms apart load only the
        // second playlist.
        disposables.add(
                playlistRequestSubject
                        .doOnNext { loadingLiveData.value = true }
                        .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap { (playlistRepository.getPlaylistById(it.first, null, null) as Flowable<Outcome<PlaylistEntity>>).ioToMainFlowable(schedulerProvider).toObservable() }
                        .subscribeSingleResult({
                            // Entries of a playlist that are not VideoEntity are dropped.
                            videosModelLiveData.value = toVideosModel(it.items.filterIsInstance<VideoEntity>(), it.title)
                            // A playlist opened on its own starts with its first video.
                            loadingLiveData.value = false
                            // When requestPlayback got a video id, it emitted that id before this
                            // request, so this runs only for a playlist with no video id. Then the
                            // index is -1 and the first video plays.
                            if (videoIdSubject.value == null) playNext()
                        }, { loadingLiveData.value = false })
        )

        // distinct drops any segment already tracked during this ViewModel's life, not only
        // repeats in a row.
        disposables.add(segmentTracker
                .distinct()
                .subscribe { analytics.trackSegment(it) }
        )

        // throttleLast passes at most one event per 60-second window, namely the last one in that
        // window.
        disposables.add(intervalTimer
                .throttleLast(60_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { analytics.trackVideoPause() }
        )
    }

    /**
     * Ids of -1 count as absent, so with both absent nothing is requested.
     */
    fun requestPlayback(videoId: Long, playlistId: Long) {
        if (playlistId != -1L) {
            if (videoId != -1L) videoIdSubject.onNext(videoId)
            playlistRequestSubject.onNext(Pair(playlistId, videoId))
        } else if (videoId != -1L) {
            videoIdSubject.onNext(videoId)
            // A single video lists the latest videos under it ("More videos": a list without a title).
            videosRequestSubject.onNext(Unit)
        }

    }
    fun playNext() {

        // For ids [5, 7, 9] with 7 playing, the index is 1 and 9 plays next. With 9 playing,
        // getOrNull(3) is null and nothing happens. An id not in the list gives -1, so the first
        // video plays.
        val currentVideoIndex = videosModelLiveData.value?.videos?.indexOfFirst { it.id == videoIdSubject.value } ?: -1
        val nextItem = videosModelLiveData.value?.videos?.getOrNull(currentVideoIndex + 1)
        if (nextItem != null) videoIdSubject.onNext(nextItem.id)
    }

    /** A video whose watchlist flag changed (added or removed by the user). */
    val watchlistLiveData = MutableLiveData<VideoEntity>()

    /** A clap on the video: sent, then counted in the clap analytics. */
    fun clap(video: VideoEntity) {
        // The like is tracked on the main thread, and only after the reaction was sent
        // successfully.
        disposables.add(
                reactionsController.reactionsRepository.sendVideoReaction(video.id)
                        .subscribeOn(reactionsController.schedulerProvider.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ clapAnalytics.trackLike(video.title) }, { it.printStackTrace() })
        )
    }

    /**
     * The copy carries the new flag so that the list and watchlistLiveData show the result once
     * the change completes.
     */
    fun addToWatchlist(video: VideoEntity) =
            updateWatchlist(watchlist.watchlistRepository.addVideo(video), video.copy(isInWatchlist = true))

    fun removeFromWatchlist(video: VideoEntity) =
            updateWatchlist(watchlist.watchlistRepository.removeVideo(video.id), video.copy(isInWatchlist = false))

    /**
     * The local state changes only after the repository call completes. On error the stack trace
     * is printed and nothing is updated.
     */
    private fun updateWatchlist(change: io.reactivex.Completable, updated: VideoEntity) {
        disposables.add(
                change.subscribeOn(watchlist.schedulerProvider.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Entries with the same id are replaced and the rest are kept. With no
                            // list loaded, only watchlistLiveData is set.
                            videosModelLiveData.value?.let { model ->
                                videosModelLiveData.value = model.copy(videos = model.videos.map { if (it.id == updated.id) updated else it })
                            }
                            watchlistLiveData.value = updated
                        }, { it.printStackTrace() })
        )
    }

    /**
     * Returns the repository's result as it is.
     */
    fun setAutoPlay(autoPlay: Boolean) = videosRepositoryHolder.videosRepository.setAutoplay(autoPlay)

    /** The reactions of the video shown (the player's actions row). */
    val reactionLiveData = MutableLiveData<reactions.domain.Reaction>()

    /** The token result decides what the player shows: the video, or why it cannot play. */
    private fun VideoModel.toUiState(): UiState = when (videoToken) {
        // The specific results are matched first. Any other VideoErrorResult becomes
        // ShowInfoDialog, and a token that is not a VideoErrorResult becomes Success.
        VideoErrorResult.Register -> ShowVideo(this)
        VideoErrorResult.Subscribe -> Subscribe(this)
        VideoErrorResult.Socios -> ShowSociosDialog(this)
        is VideoErrorResult -> ShowInfoDialog(this)
        else -> com.pl.barcelona.core.common.Success(this)
    }

    private fun toVideosModel(videos: List<VideoEntity>, title: String?): VideosModel {
        // This is -1 when the playing video is not in the list, which makes the next index 0.
        val playingNow = videos.indexOfFirst { it.id == videoIdSubject.value }
        // For example, durations of 60 and 90 seconds give a total of 150.
        return VideosModel(videos.sumOf { it.durationSec }, videos, title, playingNow, playingNow + 1)
    }
}
