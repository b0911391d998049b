/*
 * First onboarding page. onCreateView reads analytics from the activity's component, inflates the
 * layout and gives the continue button a WelcomeClickListener with code 0. That listener tracks
 * the click and calls listener.goToNext. WelcomeDialogFragment sets listener.
 */
package com.pl.barcelona.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.core.injection.ComponentProvider

class WelcomeFragment : Fragment() {

    lateinit var appAnalytics: AnalyticsTrackerImpl

    var listener: WelcomeNavigator? = null

    /**
     * appAnalytics is assigned before the button is wired. If provideComponent returns null, a
     * continue click throws on the uninitialized lateinit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { onboardingComponent ->
            appAnalytics = onboardingComponent.parent.analytics()
        }

        val view: View = inflater.inflate(R.layout.fragment_welcome, container, false)
        view.findViewById<MaterialButton>(R.id.welcome_continue_button).setOnClickListener(WelcomeClickListener(this, 0))
        return view
    }
}
