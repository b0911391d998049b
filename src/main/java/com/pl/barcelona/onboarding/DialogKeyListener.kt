/*
 * Turns a released back key on a dialog into back navigation for its owning fragment, with the
 * constructor's kind value choosing which fragment type the owner is cast to.
 */
package com.pl.barcelona.onboarding

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

class DialogKeyListener(private val owner: DialogFragment,
                        private val kind: Int) : DialogInterface.OnKeyListener {
  override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
    when (this.kind) {
      0 -> {
        // Kind 0 requires a LoginRegisterFragment owner; any other owner throws ClassCastException
        // here.
        val fragment = this.owner as LoginRegisterFragment
        // back key released
        if (i == 4 && event.action == KeyEvent.ACTION_UP) {
          val hostActivity = fragment.activity
          if (hostActivity != null) {
            hostActivity.onBackPressed()
          }
          // The key is consumed even when the fragment is detached and has no activity.
          return true
        } else {
          return false
        }
      }

      else -> {
        val it = this.owner as WelcomeDialogFragment
        if (i == 4 && event.action == KeyEvent.ACTION_UP) {
          it.navigateBack()
          return true
        } else {
          return false
        }
      }
    }
  }
}
