/*
 * Full-screen dialog that cannot be cancelled and hosts the onboarding flow. onCreate takes
 * analytics, navigator and preferences from the activity's component. onViewCreated adds
 * WelcomeFragment, tracks the screen and handles the notification permission. It chains the pages:
 * welcome to team selection to notifications to a sign-up dialog. The sign-up callback saves
 * completion flags and dismisses. navigateBack pops the child stack or falls back to the activity.
 */
package com.pl.barcelona.onboarding

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.barcelona.di.MainActivityComponent
import app.navigation.ActivityNavigator
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.trackStatic
import com.pl.barcelona.core.injection.ComponentProvider
import app.log.Logs
import routing.ActionRouter
import snackbar.ClickSnackbar

class WelcomeDialogFragment : DialogFragment() {

    lateinit var welcomeNavigator: ActivityNavigator

    lateinit var appAnalytics: AnalyticsTrackerImpl

    lateinit var onboardingPreferences: OnboardingPreferences

    /**
     * Created as a field initializer, so it is registered before the fragment is created, as the
     * Activity Result API requires. A denial is only logged.
     */
    val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            Logs.debug("PERMISSON DENIED")
        }
    }

    /**
     * If provideComponent returns null, these lateinit fields stay unset and onViewCreated throws
     * on appAnalytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { appComponent ->
            appAnalytics = appComponent.parent.analytics()
            welcomeNavigator = appComponent.navigator()
            onboardingPreferences = appComponent.parent.onboardingStore()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The !! throws if the dialog has no window.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.setOnKeyListener(DialogKeyListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the dialog's content is set, which is why it sits here
        // ahead of inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.dialog_signup, container)
        // Back presses and outside taps cannot close the dialog, so the sign-up callback's dismiss
        // is its normal way out.
        isCancelable = false

        return rootView!!
    }

    override fun onStart() {
        super.onStart()
        // The window exists here, so it can be stretched to fill the screen.
        dialog?.let { it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val welcomeFragment = WelcomeFragment()
        val teamSelectionFragment = TeamSelectionFragment()
        val notificationsFragment = NotificationsFragment2()
        val signUpDialog = LoginRegisterDialog()

        val transaction = childFragmentManager.beginTransaction()
        // The four animations are, in order, enter, exit, pop enter and pop exit, and they apply
        // only to this transaction.
        transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
        )
        transaction.add(R.id.signup_dialog_container, welcomeFragment)
        transaction.commit()

        appAnalytics.setUserId("welcome")
        appAnalytics.setUserType("")
        appAnalytics.trackStatic("Welcome")

        // Three cases are checked in order. Example: a user who denied the permission once gets
        // the rationale branch. That branch shows a snackbar whose action is WelcomeClickListener
        // with code 1, which opens app settings. With no earlier denial, the system prompt is
        // launched.
        when {
            ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                Logs.debug("PERMISSION GRANTED")
            }
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                val snackbar = ClickSnackbar.make(view, "Notification blocked", 0)
                snackbar.setAction(WelcomeClickListener(this, 1))
                snackbar.show()
            }
            else -> {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }


        // Each page's navigator gets the page that follows it and a different code, 0 then 1.
        welcomeFragment.listener = WelcomeNavigator(teamSelectionFragment, this, 0)

        teamSelectionFragment.listener = WelcomeNavigator(notificationsFragment, this, 1)

        notificationsFragment.navigationCallback = ActionRouter(23, signUpDialog, this)
        // Each flag uses its own editor, and apply() updates memory at once and writes to disk in
        // the background.
        signUpDialog.callback = OnboardingListener {
            // Both flags are written before the dialog is dismissed.
            onboardingPreferences.preferences.edit().putBoolean("onboarding_complete", true).apply()
            onboardingPreferences.preferences.edit().putBoolean("salesforce_complete", true).apply()
            dismiss()
        }
    }

    /**
     * Example: with one child entry on the back stack, that entry is popped; with none, the press
     * goes to the activity.
     */
    fun navigateBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }
}
