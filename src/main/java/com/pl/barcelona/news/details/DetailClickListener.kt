/*
 * Dispatches a click to one of many unrelated screens and widgets: the integer kind picks a
 * branch, which casts owner to the type that branch expects and acts on it. Whoever builds the
 * listener must pair kind with a matching owner, because a wrong owner type fails with
 * ClassCastException only when the click arrives. Branches range from back navigation and
 * finishing activities to restarting the app, retrying presenters, running item callbacks and
 * changing track settings on a media player. Only kinds 12, 17, 19, 21 and 26 read the clicked
 * view; the rest act on owner alone.
 */
package com.pl.barcelona.news.details

import android.content.Intent
import android.view.View
import androidx.compose.ui.text.input.q_2
import androidx.media3.exoplayer.w_2
import clicks.ClickDelegate
import com.google.common.collect.F_2
import com.kaltura.android.exoplayer2.s_2
import com.pl.barcelona.news.list.NewsListFragment
import com.pl.barcelona.quiz.questionnaire.QuestionnaireFragment
import com.pl.barcelona.quiz.results.QuizResultsFragment
import com.pl.barcelona.ratethegame.ratings.RatingsFragment
import com.pl.barcelona.settings.SettingsActivity
import com.pl.barcelona.subscriptions.success.SubscriptionSuccessFragment
import com.pl.barcelona.subscriptions.success.SubscriptionSuccessPresenter
import com.pl.barcelona.teams.TeamsFragment
import com.pl.barcelona.teams.players.info.news.PlayerNewsFragment
import com.pl.barcelona.teams.players.info.videos.BeldaNixFragment
import com.pl.barcelona.videoplayer.items.VideoListItem
import com.pl.barcelona.webview.WebViewFragment
import com.torsano.ui.onboarding.OnboardingActivity
import com.brivolix.amg_playkit.AMGPlayKit
import dialogs.CloseableDialogFragment
import io.didomi.sdk.view.mobile.DidomiToggle
import kalturacontrols.KalturaAudioSelectionAdapter
import kalturacontrols.KalturaControlsView
import kalturacontrols.KalturaSettingsItemHolder
import kalturacontrols.KalturaTextSelectionAdapter
import kalturatracks.TrackOverride
import kalturatracks.TrackOverrides
import kalturatracks.TrackSettings
import kalturatracks.TrackSettingsBuilder
import kalturautil.MimeTypeUtil
import kotlin.collections.y
import kotlin.system.exitProcess
import mediacontrols.AudioSelectionAdapter
import mediacontrols.MediaControlsView
import mediacontrols.SettingsItemHolder
import mediacontrols.TextSelectionAdapter
import playerbase.PlayerBase
import pritalor.PritaLorFragment
import rows.ClickableRow
import storylink.LinkScreenViews
import storyonboarding.OnboardingAction
import storyonboarding.OnboardingScreenModel
import teamscreens.TeamsContentFragment
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder
import transitions.ToggleTransition

/**
 * Click listener shared by several screens; [kind] selects the action run on [owner].
 */
class DetailClickListener(val owner: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as ArticleDetailFragment
                fragment.onBackClicked()
            }
            1 -> {
                val fragment = owner as NewsListFragment
                // With nothing on the parent manager's back stack there is no entry to return to,
                // so the whole activity is finished; otherwise the fragment is passed to y.m and r
                // is called on the result.
                if (fragment.parentFragmentManager.backStackEntryCount == 0) {
                    fragment.requireActivity().finish()
                } else {
                    y.m(fragment).r()
                }
            }
            2 -> {
                val fragment = owner as QuestionnaireFragment
                fragment.onBackClicked()
            }
            3 -> {
                val fragment = owner as QuizResultsFragment
                // Kinds 3 and 4 close the hosting activity instead of popping a fragment.
                fragment.requireActivity().finish()
            }
            4 -> {
                val fragment = owner as RatingsFragment
                fragment.requireActivity().finish()
            }
            5 -> {
                // Restarts the app from its launch activity
                val context = owner as SettingsActivity
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and then a null component is passed on.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                // The restart intent clears the task and starts the launch component as its new
                // root.
                val intent = Intent.makeRestartActivityTask(launchIntent?.component)
                intent.setPackage(context.packageName)
                context.startActivity(intent)
                // Ends this process right after the start request, so no in-memory state carries
                // over into the relaunched app.
                exitProcess(0)
            }
            6 -> {
                val fragment = owner as SubscriptionSuccessFragment
                fragment.presenter as SubscriptionSuccessPresenter
            }
            7 -> {
                val fragment = owner as TeamsFragment
                // A fresh TeamsContentFragment is created on every click and handed, with four
                // animation resource ids and a container id, to the transaction returned by q_2.f.
                val contentFragment = TeamsContentFragment()
                val parentFragmentManager = fragment.parentFragmentManager
                val transaction = q_2.f(parentFragmentManager, parentFragmentManager)
                transaction.i(2130772037, 2130772043, 2130772044, 2130772038)
                transaction.h(2131362608, contentFragment, null)
                transaction.c(null)
                transaction.l(false)
            }
            8 -> {
                val fragment = owner as PlayerNewsFragment
                fragment.presenter.retry()
            }
            9 -> {
                val fragment = owner as BeldaNixFragment
                fragment.presenter.retry()
            }
            10 -> {
                val item = owner as VideoListItem
                // Forwards the item's own video to the callback the item holds; kind 18 does the
                // same for ClickableRow and its item.
                item.onClick.invoke(item.video)
            }
            11 -> {
                val fragment = owner as WebViewFragment
                // Pops the activity-level manager rather than the fragment's parent; popBackStack
                // is asynchronous, so the pop happens after this click returns.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            // Kinds 12, 13, 19 and 21 hand the click to a static method on the owner's own type.
            12 -> AMGPlayKit.d(owner as AMGPlayKit, view)
            13 -> MediaControlsView.onControlClicked(owner as MediaControlsView)
            14 -> {
                val controls = (owner as AudioSelectionAdapter).controls
                val player = controls.player
                // With no player or the command unavailable, the click does nothing and the
                // settings window stays open.
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    // Starting the builder from the current parameters carries every other setting
                    // over, while the override and enabled state of type 1 are reset.
                    val parameters = (controls.player as w_2).q0()
                    val currentPlayer = controls.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val newParameters = TrackParameters(builder)
                    (currentPlayer as w_2).B0(newParameters)
                    // Slot 1 of the subtexts is the row that kind 15 opens as the audio-track
                    // list, so that row's label is refreshed before the window closes.
                    val subtext = controls.resources.getString(2132017715)
                    controls.settingsAdapter.subtexts[1] = subtext
                    controls.settingsWindow.dismiss()
                }
            }
            15 -> {
                val holder = owner as SettingsItemHolder
                // An unbound holder reports RecyclerView.NO_POSITION (-1), which falls into the
                // dismiss branch.
                val position = holder.bindingAdapterPosition
                val controls = holder.controls
                val anchor = controls.settingsButton
                if (position == 0) {
                    // anchor!! throws NullPointerException if settingsButton is null, but only
                    // rows 0 and 1 read it.
                    controls.showSettingsWindow(controls.speedAdapter, anchor!!)
                } else if (position == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter, anchor!!)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }
            16 -> {
                val controls = (owner as TextSelectionAdapter).controls
                val player = controls.player
                // Same guard as kind 14; here type-3 overrides are cleared and
                // ignoredTextSelectionFlags is set, with no subtext change before the window
                // closes.
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val parameters = (controls.player as w_2).q0()
                    val currentPlayer = controls.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    val newParameters = TrackParameters(builder)
                    (currentPlayer as w_2).B0(newParameters)
                    controls.settingsWindow.dismiss()
                }
            }
            17 -> {
                val transition = owner as ToggleTransition
                // view!! throws if the click arrives without a view; a view matching neither id
                // leaves the transition cancelled with neither animation started.
                transition.cancel()
                if (view!!.id == 2131362430) {
                    transition.enterAnimation.start()
                } else if (view.id == 2131362429) {
                    transition.exitAnimation.start()
                }
            }
            18 -> {
                val row = owner as ClickableRow
                row.onClick.invoke(row.item)
            }
            19 -> ClickDelegate.handleClick(owner as ClickDelegate, view)
            20 -> {
                val views = owner as LinkScreenViews
                views.webView.reload()
            }
            21 -> DidomiToggle.a(owner as DidomiToggle, view)
            22 -> {
                owner as KalturaControlsView
            }
            23 -> {
                val controls = (owner as KalturaAudioSelectionAdapter).controls
                val player = controls.player
                if (player != null) {
                    val settings = (player as s_2).q0()
                    // The override map is copied into a new HashMap so entries can be removed
                    // without touching the current settings.
                    val overrides = HashMap(settings.overrides.overrideMap)
                    val iterator = overrides.values.iterator()
                    // Removing through the iterator allows deletion mid-loop; each override is
                    // classified by the MIME type of its group's first format, so every group
                    // needs at least one format.
                    while (iterator.hasNext()) {
                        // Drops the overrides of track type 1
                        if (MimeTypeUtil.getTrackType((iterator.next() as TrackOverride).trackGroup.formats[0].sampleMimeType) == 1) {
                            iterator.remove()
                        }
                    }
                    val trackOverrides = TrackOverrides(overrides)
                    // Type 1 is also taken out of the disabled set, so after the rebuild it is
                    // neither overridden nor disabled.
                    val disabledTrackTypes = HashSet(settings.disabledTrackTypes)
                    disabledTrackTypes.remove(1)
                    val currentPlayer = controls.player
                    val builder = TrackSettingsBuilder(settings)
                    builder.overrides = trackOverrides
                    builder.setDisabledTrackTypes(disabledTrackTypes)
                    val newSettings = TrackSettings(builder)
                    (currentPlayer as s_2).H0(newSettings)
                    // Same subtext slot 1 as kind 14, for the Kaltura controls.
                    val subtext = controls.resources.getString(2132017715)
                    controls.settingsAdapter.subtexts[1] = subtext
                    controls.settingsWindow.dismiss()
                }
            }
            24 -> {
                val holder = owner as KalturaSettingsItemHolder
                // Like kind 15 but the window needs no anchor; an unbound holder's position of -1
                // dismisses the window.
                val position = holder.adapterPosition
                val controls = holder.controls
                if (position == 0) {
                    controls.showSettingsWindow(controls.speedAdapter)
                } else if (position == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }
            25 -> {
                val controls = (owner as KalturaTextSelectionAdapter).controls
                val player = controls.player
                if (player != null) {
                    // Kinds 23 and 25 check only that a player exists, with no command check as in
                    // kinds 14 and 16.
                    val settings = (player as s_2).q0()
                    val currentPlayer = controls.player
                    val builder = TrackSettingsBuilder(settings)
                    // The current disabled types and the value 3 are passed to an F_2 created with
                    // 4, and its j result becomes the new disabled-types set; overrides are kept
                    // as they were.
                    val typesBuilder = F_2<Int>(4)
                    typesBuilder.i(settings.disabledTrackTypes)
                    typesBuilder.a(3)
                    builder.setDisabledTrackTypes(typesBuilder.j())
                    val newSettings = TrackSettings(builder)
                    (currentPlayer as s_2).H0(newSettings)
                    controls.settingsWindow.dismiss()
                }
            }
            26 -> {
                val transition = owner as ToggleTransition
                transition.cancel()
                // Works as kind 17 with a different pair of view ids.
                if (view!!.id == 2131362809) {
                    transition.enterAnimation.start()
                } else if (view.id == 2131362808) {
                    transition.exitAnimation.start()
                }
            }
            27 -> {
                val fragment = owner as CloseableDialogFragment
                fragment.dismiss()
            }
            28 -> {
                val activity = owner as OnboardingActivity
                // The model is read from activity.E at click time, so the action carries whatever
                // state the model holds at that moment.
                val model = activity.E.value as OnboardingScreenModel
                model.actions.send(OnboardingAction(model.state))
            }
            else -> {
                // Every kind not matched above, including negative values and values above 28, is
                // treated as a PritaLorFragment.
                val fragment = owner as PritaLorFragment
                // An unlisted kind whose owner is not a PritaLorFragment fails here with
                // ClassCastException.
                fragment.playerPhotoPresenter.retry()
            }
        }
    }
}
