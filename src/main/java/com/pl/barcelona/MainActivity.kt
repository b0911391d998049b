package com.pl.barcelona

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adobe.ConfigUpdateCallback
import app.adobe.NavigatorHolder
import app.binding2.BottomNavFragmentBinding
import app.navigation.ActivityNavigator
import com.adobe.marketing.mobile.Identity
import com.pl.barcelona.core.base.SsoErrorMarker
import io.reactivex.subjects.PublishSubject

/**
 * The launcher activity: the bottom navigation and the container that the screens are shown in.
 * Fragments reach it through the fields and methods below.
 */
class MainActivity : AppCompatActivity(), SsoErrorMarker {

    /** Screen lifecycle events posted by the fragments, such as ScreenResumedEvent. */
    val screenEvents: PublishSubject<Any> = PublishSubject.create()

    /** Pages last shown by the matches pager and the store pager, restored when they come back. */
    var matchesPagePosition = 0
    var storeFragmentCurrentPage = 0

    /** Signals posted by the home and store screens on resume. */
    val ssoErrorsPassThroughBus: PublishSubject<Unit> = PublishSubject.create()
    val onConsumeOnResume: PublishSubject<Unit> = PublishSubject.create()

    lateinit var binding: BottomNavFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Opens the sign-in screen: the onboarding activity shows its login content to any caller but the splash. */
    fun showLogin() {
        ActivityNavigator(this).startOnboarding()
    }

    /**
     * Opens a link in the app with webview=true appended. Adobe adds the visitor information first;
     * the decorated link opens when useResponse is set, the plain one otherwise. forceInApp skips
     * Custom Tabs for the in-app web view.
     */
    fun openURLInApp(url: String, forceInApp: Boolean, useResponse: Boolean) {
        val webUrl = Uri.parse(url).buildUpon().appendQueryParameter("webview", "true").build().toString()
        Identity.appendVisitorInfoForURL(
            webUrl,
            ConfigUpdateCallback(this, useResponse, webUrl, NavigatorHolder(ActivityNavigator(this)), forceInApp)
        )
    }
}
