/*
 * Turns a click into one of 30 behaviours chosen by the integer action. Each branch casts the
 * untyped target to the type it expects and calls into it. One listener class serves text fields,
 * login dialogs, player controls, quiz items, notifications, galleries and match widgets. The
 * caller must pair action and target correctly: a mismatched pair fails with ClassCastException
 * only when the click happens. Any action outside 0 to 28 falls to the standings widget branch.
 */
package app.listeners

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.effects.ClapBurst
import app.playercontrols.ControlsAnimator
import app.playercontrols.PlayerControlsView
import app.playercontrols.SettingViewHolder
import app.playercontrols.TrackOverrideAdapter
import app.playercontrols.TrackSelectionAdapter
import quiz.QuizResultOutlineButtonItem
import quiz.QuizResultReplayFinishButtonsItem
import quiz.TheGameQuizItem
import quiz.TheGameQuizYourScoreItem
import app.teamselection.TeamSelectionFragment
import app.trackselection.TrackSelectionParams
import app.trackselection.TrackSelectionParamsBuilder
import app.ui.adapter.AdapterItem
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.l_2
import com.pl.barcelona.R
import com.pl.barcelona.account.notifications.NotificationItem
import com.pl.barcelona.account.notifications.NotificationsFragment
import com.pl.barcelona.account.notifications.matchnotifications.MatchNotificationsFragment
import com.pl.barcelona.core.views.ClapView
import com.pl.barcelona.core.views.ViewAnimatorListener
import com.pl.barcelona.core.views.ViewEndAction
import com.pl.barcelona.galleries.landing.GalleriesLandingFragment
import com.pl.barcelona.home.TemporalActivity
import com.pl.barcelona.matchcentre.info.latest.MatchCentreLatestFragment
import com.pl.barcelona.matches.landing.widget.FixtureHeroWidget
import com.pl.barcelona.matches.landing.widget.LatestFixturesWidget
import com.pl.barcelona.matches.landing.widget.LatestResultsWidget
import com.pl.barcelona.matches.landing.widget.LatestStandingsWidget

class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val delegate = target as BracketPathWidgetData
        // The field is cleared only when editText is non-null; refreshState runs inside the same
        // let, so a missing field does nothing at all.
        delegate.editText?.let {
          it.text?.clear();
          delegate.refreshState();
        }
      }
      1 -> (target as NativeSsoActions).toggle()
      2 -> {
        val toggle = target as PasswordToggle
        toggle.passwordField?.let {
          // The selection end is read before the transformation method is swapped so the caret can
          // be put back afterwards; a negative value skips the restore. Example: a caret at 6 is
          // set back to 6 whether the text becomes visible or masked.
          val cursorPos = it.getSelectionEnd()
          // Masked text is shown plainly by clearing the method; any other method, including none,
          // switches back to masking.
          if (toggle.passwordField?.transformationMethod is PasswordTransformationMethod) {
            toggle.passwordField?.transformationMethod = null
          } else {
            toggle.passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (cursorPos >= 0) {
            toggle.passwordField?.setSelection(cursorPos)
          }
          toggle.refreshState();
        }
      }
      3 -> {
        val item = target as app.teldator.items.TeldaTorOpenItem
        item.takePartNowClick(item.match)
      }
      4 -> PlayerControlsView.handleClick(target as PlayerControlsView)
      5 -> {
        val controlView = ((target as TrackSelectionAdapter)).controlView
        // Nothing changes unless a player exists and reports command 29 available; a null player
        // makes the comparison false. The value from q0() seeds a builder, overrides for 1 are
        // cleared and 1 is enabled, and the rebuilt TrackSelectionParams goes to D0().
        if (controlView.player?.isCommandAvailable(29) == true) {
          val params =
              (controlView.player as com.getstoryteller.media3.exoplayer.q_2)
                  .q0()
          val builder = TrackSelectionParamsBuilder(params)
          builder.clearOverrides(1)
          builder.enableTrackType(1)
          val mediaPrefs = TrackSelectionParams(builder)
          (controlView.player as com.getstoryteller.media3.exoplayer.q_2)
              .D0(mediaPrefs)
          // Slot 1 of the settings adapter's descriptions gets the all_close_caption text before
          // the settings popup is dismissed.
          val hls = controlView.getResources().getString(R.string.all_close_caption)
          controlView.settingsAdapter.descriptions[1] = hls
          controlView.settingsWindow.dismiss()
        }
      }
      6 -> {
        val holder = target as SettingViewHolder
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val v = holder.controlView.settingsButton
        // Row 0 opens the first submenu and row 1 the second; any other position closes the popup.
        // settingsButton must be non-null for the first two rows, or !! throws.
        when (bindingAdapterPosition) {
          0 -> holder.controlView.displaySettingsWindow(holder.controlView.firstSubmenuAdapter, v!!)
          1 -> holder.controlView.displaySettingsWindow(holder.controlView.secondSubmenuAdapter, v!!)
          else -> holder.controlView.settingsWindow.dismiss()
        }
      }
      7 -> {
        val controlView = (target as TrackOverrideAdapter).controlView
        // This follows the same guard and write-back as action 5. Here, overrides for 3 are
        // cleared and ignoredSelectionFlags is set to -3. No description slot is updated before
        // the popup closes.
        if (controlView.player?.isCommandAvailable(29) == true) {
          val params =
              (controlView.player as com.getstoryteller.media3.exoplayer.q_2)
                  .q0()
          val builder = TrackSelectionParamsBuilder(params)
          builder.clearOverrides(3)
          builder.ignoredSelectionFlags = -3
          val mediaPrefs = TrackSelectionParams(builder)
          (controlView.player as com.getstoryteller.media3.exoplayer.q_2)
              .D0(mediaPrefs)
          controlView.settingsWindow.dismiss()
        }
      }
      8 -> {
        val animator = target as ControlsAnimator
        // State is reset on every click, then only the animator matching the clicked view's id
        // starts; any other id leaves both animators idle.
        animator.resetState()
        if (view.id == R.id.fab_play_video) {
          animator.videoAnimator.start()
        } else if (view.id == R.id.fab_play_playlist) {
          animator.playlistAnimator.start()
        }
      }
      9 -> {
        val fragment = target as TeamSelectionFragment
        fragment.requireActivity().supportFragmentManager.T()
      }
      10 -> AdapterItem.notifyListener(target as AdapterItem<*, *>)
      11 -> {
        val item = (target as QuizResultOutlineButtonItem)
        item.onClick()
      }
      12 -> {
        val item = (target as QuizResultReplayFinishButtonsItem)
        item.onFinishQuizClicked()
      }
      13 -> {
        val item = (target as TheGameQuizItem)
        item.onTakePartNowClick()
      }
      14 -> {
        val item = (target as TheGameQuizYourScoreItem)
        item.onViewResultsClicked(item.quizEntity)
      }
      15 -> {
        val dialog = (target as WebDialog)
        dialog.cancel()
      }
      16 -> {
        DeviceAuthDialog.w(target as DeviceAuthDialog, view)
      }
      17 -> {
        ToolTipPopup.b(target as ToolTipPopup, view)
      }
      18 -> {
        (target as l_2).u()
      }
      19 -> {
        NotificationItem.handleClick(target as NotificationItem, view)
      }
      20 -> {
        NotificationsFragment.handleClick(target as NotificationsFragment, view)
      }
      21 -> {
        MatchNotificationsFragment.handleClick(target as MatchNotificationsFragment, view)
      }
      22 -> {
        val clapView = (target as ClapView)
        // The counter text shows one more than currentClaps, which this branch does not change;
        // with currentClaps 4 the label reads +5.
        clapView.onClapListener?.invoke()
        clapView.binding.clapCount.text = "+${clapView.currentClaps + 1}"
        // The view's context must be an Activity, or this cast throws.
        val context = clapView.context as Activity
        // useAlternateIcons swaps both the burst icon and the ring border to their _x drawables.
        val icon = if (clapView.useAlternateIcons) R.drawable.ic_clap_icon_x else R.drawable.ic_clap_icon
        val border = if (clapView.useAlternateIcons) R.drawable.circle_background_ring_x else R.drawable.circle_background_ring

        // Two bursts are emitted from the same clapBackground, one with the icon and one with the
        // ring border. Each is prepared and configured before emitFrom, in that order.
        val actualCLap = ClapBurst(context, icon)
        actualCLap.prepare()
        actualCLap.configure()
        actualCLap.emitFrom(clapView.binding.clapBackground)

        val fadeAnimation = ClapBurst(context, border)
        fadeAnimation.prepare()
        fadeAnimation.configure()
        fadeAnimation.emitFrom(clapView.binding.clapBackground)
        clapView.binding.circleLayout.bringToFront()
        // In quick mode the layout scales to 1.4 in place over 125 ms. Otherwise it moves up 100
        // px and scales to 1.2 over 225 ms. Both modes fade to full alpha, with
        // ViewAnimatorListener and ViewEndAction, both given action 0, attached.
        if (clapView.animationEnabled) {
          clapView.binding.circleLayout.clearAnimation()
          clapView.binding.circleLayout.animate()
              .translationYBy(if (clapView.quickAnimation) 0f else -100f)
              .scaleX(if (clapView.quickAnimation) 1.4f else 1.2f)
              .scaleY(if (clapView.quickAnimation) 1.4f else 1.2f)
              .setDuration(if (clapView.quickAnimation) 125L else 225L)
              .alpha(1f)
              .setListener(ViewAnimatorListener(clapView, 0))
              .withEndAction(ViewEndAction(clapView, 0))
              .start()
        }
      }
      23 -> {
        val fragment = (target as GalleriesLandingFragment)
        if (fragment.parentFragmentManager.H() == 0) {
          fragment.requireActivity().finish()
        } else {
          kotlin.collections.y.m(fragment).r()
        }
      }
      24 -> {
        val activity = target as TemporalActivity
        activity.finish()
      }
      25 -> {
        MatchCentreLatestFragment.handleClick(target as MatchCentreLatestFragment, view)
      }
      26 -> {
        val widget = (target as FixtureHeroWidget)
        // This branch acts only when landingCallbacks is set; the id of the match from getData()
        // goes to onFixtureClick.
        widget.landingCallbacks?.let {
          val match = widget.getData()
          it.onFixtureClick(match.id)
        }
      }
      27 -> {
        val widget = (target as LatestFixturesWidget)
        // The fixtures and results widgets both use secondaryListener, with pages 0 and 2; a null
        // listener ignores the click.
        widget.secondaryListener?.selectPage(0, true, true)
      }
      28 -> {
        val widget = target as LatestResultsWidget
        widget.secondaryListener?.selectPage(2, true, true)
      }
      else -> {
        // Every action not matched above lands here, so target must then be a
        // LatestStandingsWidget; its primaryListener is asked for page 1.
        val widget = (target as LatestStandingsWidget)
        widget.primaryListener?.selectPage(1, true, true)
      }
    }
  }
}
