package com.pl.barcelona.onboarding

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.barcelona.di.MainActivityComponent
import app.navigation.ActivityNavigator
import com.pl.barcelona.account.notifications.NotificationsFragment
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.home.SettingsBottomSheet

/**
 * The settings of a signed-out user, opened from the home toolbar: the four options of
 * SettingsBottomSheet (information, notifications, region, privacy) over the tabs, each opening
 * the screen that exists for it.
 */
class Onboarding2Fragment : BaseFragment<ModuleMarker, BasePresenter>() {

    lateinit var featureNavigator: ActivityNavigator

    lateinit var webUrlProvider: WebUrlProvider

    override fun getPresenter(): BasePresenter? = null

    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let {
            navigator = Navigator()
            featureNavigator = ActivityNavigator(it.activity)
            webUrlProvider = it.parent.eventsProvider.get() as WebUrlProvider
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // Taps on the empty part of the screen must not reach the tab beneath.
            isClickable = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = SettingsBottomSheet(
            onOptionOneClick = { featureNavigator.openUrl(webUrlProvider.helpCentreUrl) },
            onOptionTwoClick = { navigator.addFragment(NotificationsFragment.newInstance(), parentFragmentManager) },
            onOptionThreeClick = {
                // Region and language are the system's settings of this app.
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
            },
            onOptionFourClick = { featureNavigator.openUrl(webUrlProvider.privacyPolicyUrl) },
        )
        (view as ComposeView).setContent { options.SettingsSheetContent() }
    }
}
