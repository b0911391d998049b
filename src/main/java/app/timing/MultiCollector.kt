// Reads kotlinx.coroutines' NULL marker and Compose's InputMethodManager, both internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timing

import app.clip.state.ClipLoadState
import app.clip.state.ClipViewModel
import app.clip.state.updateState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipTabsViewModel
import app.branetra.BraneTraUiModel
import app.clips4.ClipTvRefreshEvent
import app.clips4.ClipTvState
import app.clips4.ClipTvViewModel
import app.di2.toBigIntegerForAnalytics
import app.interactions.ActivityLogger
import app.pager.StoryFragment
import app.pager.StoryPageViewModel
import app.pager.StoryPagerAdapter
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryVideoPageFragment
import app.pager.flow.TimerResetListener
import app.search.SearchViewModelHolder
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.home.HomePresenter
import com.torsano.LoadingStarted
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.clip.single.ReduceActionsWithFlag
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.pager.StoryPagerActivity
import cards.CardUiEvent
import cards.MediaLoadingEventWrapper
import cards.ShareEvent
import cards.ShowBottomSheetEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import ui.swipe.SwipeState
import user.ProfileEntity
import user.UserEntity
import navigation.ConditionalEvent
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Routes each emitted value to one of many handlers, chosen by caseIndex, which is fixed at
 * construction. The type that target must have depends on caseIndex, and a mismatched target or
 * value fails its cast with ClassCastException. Any index the cases do not match, including a
 * negative one, falls to the last branch. Several branches ignore the emitted value and act only
 * on target.
 */
class MultiCollector(val target: Any, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val service = target as ClipTvAnalyticsServiceImpl
                val feed = service.braneTra
                // The emitted value is not used. The clip comes from the feed at the index the
                // pager returns, and an index outside the clip list throws.
                val index = service.pager.e()
                val clip = feed.clips[index]
                val player = service.storyPlayer
                val event = StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipDuration = clip.duration?.toLong(),
                    clipIsAd = clip.isAd,
                    clipNavigableCategories = clip.navigableCategories,
                    clipCategories = clip.categories,
                    player = player,
                    clipTags = clip.metadata
                )
                // The event is built even when delegate reporting is off. Only when the flag is
                // set does the event pass through ActivityLogger.process, and the delegate
                // receives the processed event's type, so processing can change what is reported.
                if (Storyteller.enabledOnUserActivityOccurred.get()) {
                    val modifiedEvent = ActivityLogger.process(event)
                    Storyteller.storytellerDelegate?.onUserActivityOccurred(
                        modifiedEvent.type,
                        modifiedEvent
                    )
                }
                return
            }
            // Clears the search query whatever value arrives.
            1 -> {
                (target as SearchViewModelHolder).queryText.update { "" }
                return
            }
            // Starts stylus handwriting on each emission, ignoring the value.
            2 -> {
                (target as InputMethodManager).startStylusHandwriting()
                return
            }
            3 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>

                // Keeps the list holding only interactions still in progress. Enter, focus and
                // press add themselves, and their matching exit, unfocus, release or cancel
                // removes the paired start object. Any other Interaction type is ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                return
            }
            4 -> {
                // Each marker is handed to the view model's action handler; a value of another
                // type throws at the cast.
                val marker = value as SsoFlowMarker
                (target as BaseFlowViewModel).handleActions(marker)
                return
            }
            5 -> {
                // A null view from getView() drops the update without error.
                val profile = value as ProfileEntity
                (target as HomePresenter).getView()?.setUserState(UserEntity(profile))
                return
            }
            // Invokes the stored callback with PULL_TO_REFRESH on every emission and discards the
            // value.
            6 -> {
                (target as (OpenedReason) -> Unit)(OpenedReason.PULL_TO_REFRESH)
                return
            }
            // Invokes the stored callback with false on every emission.
            7 -> {
                (target as (Boolean) -> Unit)(false)
                return
            }
            8 -> {
                val activity = target as StoryPagerActivity
                // Walks from the activity's outer pager to its current story fragment, then to
                // that fragment's current page, finding each fragment by the tag "f" plus the
                // adapter's item id. Nothing is reset if any step fails: another adapter type, a
                // fragment not added, a null inner pager or adapter, or a page that is not a
                // TimerResetListener.
                val adapter = activity.pagerAdapter as? StoryPagerAdapter
                if (adapter != null) {
                    val currentItem = activity.binding.storytellerStoryPager.currentItem
                    val fragment = adapter.fragmentActivity.supportFragmentManager
                        .findFragmentByTag("f" + adapter.getItemId(currentItem))
                    if (fragment is StoryFragment && fragment.isAdded) {
                        val pager = fragment.viewPager
                        if (pager != null) {
                            val pageItem = pager.currentItem
                            val pageAdapter = fragment.pageAdapter
                            val page = pageAdapter?.let {
                                it.fragment.childFragmentManager.findFragmentByTag("f" + it.getItemId(pageItem))
                            }
                            if (page is TimerResetListener) {
                                page.resetTimer()
                            }
                        }
                    }
                }
                return
            }
            9 -> {
                val event = value as CardUiEvent
                val viewModel = target as StoryPageViewModel
                // The first matching branch wins. A MediaLoadingEventWrapper counts only when it
                // wraps LoadingStarted, and every other event is ignored.
                when {
                    event is ShareEvent -> viewModel.share(true)
                    // The bottom sheet state from the event replaces the page flow's value
                    // outright; the previous value is ignored.
                    event is ShowBottomSheetEvent -> viewModel.pageFlow.update { _ ->
                        event.state
                    }
                    event is MediaLoadingEventWrapper && event.event is LoadingStarted -> {
                        viewModel.state.close(ClosedReason.PAGE_ACTION_BUTTON)
                    }
                }
                return
            }
            10 -> {
                val ref = target as Ref.ObjectRef<Any?>
                // Admits at most one element. The ref must hold the NULL marker before the first
                // emission, which replaces it. A second emission finds a non-marker value and
                // throws, even when the first value was null, because null is not the marker.
                if (ref.element !== NULL) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
                return
            }
            11 -> {
                // Only ConditionalEvent values run the callback; other values are dropped.
                if (value is ConditionalEvent) {
                    (target as () -> Unit)()
                }
                return
            }
            12 -> {
                // Compares by equality with ClipLoadState. A match sets the flag to true, and this
                // branch never sets it back to false.
                if (value == ClipLoadState) {
                    (target as MutableState<Boolean>).value = true
                }
                return
            }
            13 -> {
                // A non-Boolean value throws here, before the store is touched.
                val flag = value as Boolean
                (target as ClipViewModel).store.updateState(ReduceActionsWithFlag(flag))
                return
            }
            14 -> {
                val mutedUpdated = value as Boolean
                val viewModel = target as ClipTabsViewModel

                // Read before setMuted, so the later comparisons use the state from before this
                // update.
                val previousMuteState = viewModel.globalMuteState.mutedFlow.value
                val clipTabsState = viewModel.uiStateFlow.value as ClipTabsState
                val colorsScheme: SettingsTheme? = clipTabsState.settingsTheme
                // A missing settings theme counts as light and passes false for the dark flag.
                val isDarkTheme = colorsScheme?.isDark() ?: false
                viewModel.globalMuteState.setMuted(
                    mutedUpdated,
                    isDarkTheme,
                    false
                )
                // Audio focus is requested only on an unmute, where the previous state is true and
                // the new one is false. Muting, or receiving the same state again, leaves focus
                // alone.
                if (previousMuteState && !mutedUpdated) {
                    viewModel.audioFocusController.value.requestFocus()
                }
                // analytics
                if (previousMuteState != mutedUpdated) {

                    val state = viewModel.uiState
                    // With no current clip, this return leaves emit entirely, so no mute toggle is
                    // tracked.
                    val clip = state.value.currentClip ?: return

                    // Ads go to the ads tracker and other clips to the clip tracker. Both read the
                    // mute flag again after setMuted, and both take an internal id derived from
                    // the current clip's initialized value.
                    if (clip.isAd) {
                        val internalId = state.value.currentClip?.initialized.toBigIntegerForAnalytics()
                        viewModel.clipAdsAnalytics.trackMuteToggle(
                            clip.subtitle,
                            viewModel.clipKey.collection,
                            internalId,
                            clip,
                            viewModel.searchQuery,
                            state.value.currentTabType,
                            viewModel.getClipDuration(),
                            viewModel.globalMuteState.mutedFlow.value,
                            viewModel.extras
                        )

                    } else {
                        clip.let { clip ->
                            val internalId = state.value.currentClip?.initialized.toBigIntegerForAnalytics()
                            viewModel.clipAnalytics.trackMuteToggle(
                                clip,
                                internalId,
                                viewModel.clipKey.collection,
                                viewModel.searchQuery,
                                state.value.currentTabType,
                                viewModel.getClipDuration(),
                                clip.isPlaying,
                                viewModel.globalMuteState.mutedFlow.value,
                                viewModel.extras
                            )
                        }
                    }
                }
                return
            }
            // Closes the swipe state on every emission.
            15 -> {
                (target as SwipeState).close()
                return
            }
            16 -> {
                // Any non-null value refreshes audio focus management; a null emission does
                // nothing.
                if (value != null) {
                    (target as StoryEngagementFragment).storyAudioFocusManager.refresh()
                }
                return
            }
            17 -> {
                val text = value as String
                // binding!! throws if the fragment's binding is null when a value arrives.
                val subtitleView = (target as StoryVideoPageFragment).binding!!.subtitleView
                subtitleView.setText(text)
                // An empty string hides the subtitle view so it takes no layout space; any other
                // text shows it.
                subtitleView.visibility = if (text.length <= 0) View.GONE else View.VISIBLE
                return
            }
            18 -> {
                val it = value as BraneTraUiModel
                val viewModel = target as ClipTvViewModel
                // Starts at the first clip. When collectionTitle is set, the index of the clip
                // whose id equals it is used instead. With no match, indexOfFirst gives -1, and
                // that -1 is stored as currentClipIdx.
                var idx = 0
                if (viewModel.collectionTitle != null) {
                    idx = it.clips.indexOfFirst { clip -> clip.id == viewModel.collectionTitle }
                }

                // The whole state is replaced, so fields other than these two take whatever the
                // ClipTvState constructor gives them, not their previous values.
                viewModel.uiStateFlow.update { _ ->
                    ClipTvState(braneTra = it, currentClipIdx = idx)
                }

                return
            }
            else -> {
                // Handles every caseIndex not listed above. A ClipTvRefreshEvent finishes the
                // target only when it is an Activity; other contexts and other values are ignored.
                if (value is ClipTvRefreshEvent) {
                    val context = target as Context
                    (context as? Activity)?.finish()
                }
                return
            }
        }
    }
}
