/*
 * Builds one Observer whose handling is fixed by the type code passed at creation. For code 0 it
 * renders a UiState. Loading, error and empty states toggle views or show an error. Each gating
 * state stops any connected cast session and opens a dialog. Success loads the media into the
 * local player only when no cast is connected. Code 1 rebuilds the middle list from a video and
 * its reaction, and any other code rebuilds the related-videos list under a header. Every branch
 * casts the untyped response and throws if it holds another type.
 */
package com.pl.barcelona.videoplayer.main

import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import app.cast.isCastConnected
import com.pl.barcelona.core.common.EmptyState
import com.pl.barcelona.core.common.ErrorState
import com.pl.barcelona.core.common.LoadingState
import com.pl.barcelona.core.common.ShowInfoDialog
import com.pl.barcelona.core.common.ShowQuizDialog
import com.pl.barcelona.core.common.ShowSociosDialog
import com.pl.barcelona.core.common.ShowVideo
import com.pl.barcelona.core.common.Subscribe
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.core.common.UiState
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.domain.videos.TokenSuccess
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.quiz.questionnaire.QuestionnaireClickListener
import com.pl.barcelona.videoplayer.R
import com.pl.barcelona.videoplayer.items.VideoItem2 as RelatedVideoItem
import com.pl.barcelona.videoplayer.items.RelatedVideosHeaderItem
import com.pl.barcelona.videoplayer.items.VideoPlayerMidItem
import app.followable.dialog.ConfirmationDialog
import reactions.domain.SelriTiaReaction

/**
 * [type] selects what is observed: 0 for the player state, 1 for the video and its reaction,
 * any other value for the autoplay flag and the related videos.
 */
fun VideoPlayerFragment.createVideoPlayerObserver(type: Int) = Observer { response: Any? ->
    when (type) {
        0 -> {
            // A response that is not a UiState throws ClassCastException here, while a UiState
            // matching none of the branches below is ignored; at most one branch runs.
            response as UiState
            when {
                (response is LoadingState) -> binding().progressBar.setVisibleIf(
                    response.isLoading
                )

                (response is ErrorState) -> showError(response.errorMessage)

                (response is EmptyState) -> binding().noInternetView.show()

                (response is ShowVideo) -> {
                    binding().noInternetView.hide()
                    setCasting(false)
                    // Remote playback is halted before the dialog: the remote media client is
                    // stopped and the session is ended with stopCasting set to true. Either step
                    // is skipped when its object is null.
                    if (isCastConnected()) {
                        castSession?.remoteMediaClient?.stop()
                        sessionManager?.endCurrentSession(true)
                    }
                    // The cast requires videoModel to hold a VideoModel, otherwise it throws
                    // before any dialog is shown.
                    setVideoModel(response.videoModel as VideoModel)
                    showDialog(
                        title = R.string.video_complete_title,
                        message = R.string.video_complete_not_logged_in_message,
                        negativeButtonText = R.string.cancel,
                        positiveButtonListener = retryVideoAction(response),
                        cancelButtonListener = dismissAction()
                    )
                    // Only the logged-out paywall view is tracked in this branch, and login state
                    // is not checked.
                    analyticsTracker().trackPaywallLoggedOutView((response.videoModel as VideoModel).video)
                }

                (response is Subscribe) -> {
                    binding().noInternetView.hide()
                    setCasting(false)
                    if (isCastConnected()) {
                        castSession?.remoteMediaClient?.stop()
                        sessionManager?.endCurrentSession(true)
                    }
                    setVideoModel(response.data as VideoModel)
                    val v = (response.data as VideoModel).video
                    // isPremium is true only when isBarcaFans is true and isPremium on the video
                    // is false; for example true and false gives true, and true and true gives
                    // false.
                    val isPremium = v.isBarcaFans && !v.isPremium
                    val freemiumContent =
                        viewModel().isUserLoggedIn() && isPremium
                    // There are three outcomes. A logged-in user with such a video gets the
                    // premium title dialog. Any other logged-in user gets the
                    // barca_fans_video_complete_log_in_message text with a premium action. A
                    // logged-out user gets the not-logged-in message.
                    if (freemiumContent) {
                        showDialog(
                            title = R.string.premium_video_title,
                            negativeButtonText = R.string.cancel,
                            positiveButtonText = R.string.premium_action,
                            negativeButtonListener = premiumAction1(),
                            cancelButtonListener = premiumAction2()
                        )
                    } else if (viewModel().isUserLoggedIn()) {
                        showDialog(
                            title = R.string.video_complete_title,
                            message = R.string.barca_fans_video_complete_log_in_message,
                            negativeButtonText = R.string.cancel,
                            positiveButtonText = R.string.premium_action,
                            positiveButtonListener = premiumAction3(),
                            negativeButtonListener = premiumAction4(),
                            cancelButtonListener = premiumAction5()
                        )
                    } else {
                        showDialog(
                            title = R.string.video_complete_title,
                            message = R.string.video_complete_not_logged_in_message,
                            negativeButtonText = R.string.cancel,
                            positiveButtonListener = premiumAction6(v),
                            cancelButtonListener = premiumAction7()
                        )
                    }
                    when {
                        // Tracking depends on login state alone, so a logged-in user is counted as
                        // a freemium view even when freemiumContent was false.
                        viewModel().isUserLoggedIn() -> {
                            analyticsTracker().trackPaywallFreemiumView(v)
                        }
                        else -> {
                            analyticsTracker().trackPaywallLoggedOutView(v)
                        }
                    }
                }
                (response is ShowSociosDialog) -> {
                    binding().noInternetView.hide()
                    setCasting(false)
                    if (isCastConnected()) {
                        castSession?.remoteMediaClient?.stop()
                        sessionManager?.endCurrentSession(true)
                    }
                    setVideoModel(response.videoModel as VideoModel)
                    when {
                        // Unlike Subscribe, this branch checks only login state, sets no message
                        // for logged-in users and sends no analytics event.
                        viewModel().isUserLoggedIn() -> showDialog(
                            title = R.string.premium_video_title,
                            negativeButtonText = R.string.cancel,
                            positiveButtonText = R.string.premium_action,
                            negativeButtonListener = sociosAction1(),
                            cancelButtonListener = sociosAction2()
                        )
                        else -> showDialog(
                            title = R.string.video_complete_title,
                            message = R.string.video_complete_not_logged_in_message,
                            negativeButtonText = R.string.cancel,
                            positiveButtonListener = sociosAction3(),
                            cancelButtonListener = sociosAction4()
                        )
                    }
                }

                (response is ShowQuizDialog) -> {
                    binding().noInternetView.hide()
                    setCasting(false)
                    if (isCastConnected()) {
                        castSession?.remoteMediaClient?.stop()
                        sessionManager?.endCurrentSession(true)
                    }
                    (response.videoModel as VideoModel?)?.let {
                        // A null model is accepted here: setVideoModel is skipped and the dialog
                        // is still shown.
                        setVideoModel(it)
                    }

                    // Wrapping the fragment context applies the Material alert dialog overlay to
                    // this dialog alone.
                    val themedContext = ContextThemeWrapper(
                        requireContext(),
                        R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
                    )
                    // With setCancelable(false), back presses and outside touches do not close the
                    // dialog, so it closes only through its single positive button, handled by
                    // QuestionnaireClickListener(1).
                    AlertDialog.Builder(themedContext)
                        .setTitle(getString(R.string.questionnaire_video_complete_title))
                        .setMessage(getString(R.string.questionnaire_video_complete_message))
                        .setPositiveButton(
                            getString(R.string.questionnaire_video_complete_action),
                            QuestionnaireClickListener(1)
                        ).setCancelable(false)
                        .create()
                        .show()
                }
                (response is Success) -> {
                    binding().noInternetView.hide()
                    // While a cast session is connected the local player is not loaded, and only
                    // the model is stored below.
                    if (!isCastConnected()) {
                        val model = response.data as VideoModel

                        // The visibility changes that follow are animated within container.
                        TransitionManager.beginDelayedTransition(binding().container)
                        binding().castingText.hide()
                        binding().castOverlay.hide()

                        // setCasting receives true here, the opposite of the gating branches,
                        // which all pass false.
                        setCasting(true)
                        // A token is passed only for TokenSuccess. Any other token result loads
                        // with a null token.
                        // The media host: the system property media.server points it at another server.
                        binding().videoPlayer.loadMedia(
                            System.getProperty("media.server") ?: "https://open.http.mp.brivolix.com",
                            "0000000".toInt(),
                            model.video.mediaId,
                            (model.videoToken as? TokenSuccess)?.token
                        )
                        // The placeholder becomes INVISIBLE rather than GONE, so it keeps its
                        // space in the layout.
                        binding().videoPlaceholder.visibility = View.INVISIBLE
                    }
                    // The model is stored whether or not the media was loaded locally, and a
                    // non-VideoModel payload throws here.
                    setVideoModel(response.data as VideoModel)
                }

                (response is ShowInfoDialog) -> {
                    binding().noInternetView.hide()
                    setCasting(false)
                    if (isCastConnected()) {
                        castSession?.remoteMediaClient?.stop()
                        sessionManager?.endCurrentSession(true)
                    }
                    setVideoModel(response.videoModel as VideoModel)
                    // Instead of building a dialog here, this branch shows a ConfirmationDialog
                    // tagged "dialog" through the parent fragment manager.
                    ConfirmationDialog().show(parentFragmentManager, "dialog")
                }
            }
        }

        1 -> {
            // Expects Pair(VideoEntity, SelriTiaReaction). Other element types throw on the casts
            // below.
            response as Pair<*, *>
            // The pair is rebuilt with typed elements, so inside the with block first is the video
            // and second is its reaction.
            with(response.first as VideoEntity to response.second as SelriTiaReaction) {
                val mainList = listOf(
                    VideoPlayerMidItem(
                        video = first,
                        reactions = second,
                        onClapClick = clapClick(),
                        onShareVideo = shareVideo(),
                        onAddToWatchlist = ::addToWatchlist,
                        onRemoveFromWatchlist = ::removeFromWatchlist
                    )
                )
                // The middle adapter is always handed a one-item list built from the latest video
                // and reaction.
                midAdapter.update(mainList)
            }
        }

        else -> {
            // Expects Pair(Boolean, VideosModel): first is the autoplay flag and second holds the
            // related-videos data. Other element types throw on these casts.
            response as Pair<*, *>
            with(response.first as Boolean to response.second as VideosModel) {
                val headerList = listOf(
                    RelatedVideosHeaderItem(
                        title = second.title,
                        totalDuration = second.totalDuration,
                        isAutoPlay = first,
                        onAutoPlayChangedListener = autoPlayChanged()
                    )
                )
                // Each video is marked by its position. With playingNowIndex 0 and
                // playingNextIndex 1, the first item is marked playing now and the second playing
                // next. An index outside the list marks no item.
                val mainList = second.videos.mapIndexed { index, video ->
                    RelatedVideoItem(
                        videoEntity = video,
                        isPlayingNow = index == second.playingNowIndex,
                        isPlayingNext = index == second.playingNextIndex,
                        onAddToWatchlist = ::addToWatchlist,
                        onRemoveFromWatchlist = ::removeFromWatchlist
                    )
                }
                // The header is placed before the videos, so it is the first item submitted.
                relatedAdapter.update(headerList + mainList)
            }
        }
    }
}
