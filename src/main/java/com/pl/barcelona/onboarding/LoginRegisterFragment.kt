/*
 * Shows LoginRegisterDialog inside a non-cancelable, full-screen dialog. The window gets a
 * background and a back-key listener, the child fragment is placed in the inflated container once
 * the view exists, and the window is stretched when the fragment starts.
 */
package com.pl.barcelona.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import services.SheetServiceHolder

class LoginRegisterFragment : DialogFragment() {

    val loginRegisterDialog = LoginRegisterDialog()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.app_dialog_backgroundcolor)
        // Kind 0 makes the listener cast back to this class and send back presses to the host
        // activity.
        dialog.setOnKeyListener(DialogKeyListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_welcome_containter, container)
        // Touching outside or pressing back cannot dismiss the dialog; back is handled only by the
        // key listener.
        isCancelable = false
        return view
    }

    override fun onStart() {
        super.onStart()
        // Throws if no dialog exists, as when this fragment is used without one.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is set before the commit, so the child already has it when it is attached.
        loginRegisterDialog.sheetServiceHolder = SheetServiceHolder(this)
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.fade_in,
            R.anim.slide_in_from_bottom,
            R.anim.slide_out_to_bottom,
            R.anim.fade_out
        ).replace(R.id.containerWelcomeDialog, loginRegisterDialog).commit()
    }
}
