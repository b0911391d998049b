/*
 * Hosts the subscriptions flow as an activity whose content is a navigation host. setUp installs a
 * fragment injector from SubscriptionsPresenterFactory and the core component's analytics on the
 * base activity. onCreate shows the frame layout and starts the subscription navigation graph.
 */
package com.pl.barcelona.subscriptions

import android.os.Bundle
import androidx.navigation.Navigation
import com.pl.barcelona.core.CoreApplication
import com.pl.barcelona.core.base.BaseActivity
import app.ui.binding2.FrameBinding
import di.SubscriptionsPresenterFactory
import support.ComponentUtils

class SubscriptionsActivity:BaseActivity() {


    /**
     * The binding is inflated on first access with no locking, so it must be read from the main
     * thread.
     */
    val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun setUp() {
        // static read; triggers CoreApplication's class initialisation
        CoreApplication.flags

        val component = ComponentUtils.coreComponent(this)

        val presenterFactory = SubscriptionsPresenterFactory(
            component = component,
            context = this
        )

        val activityInjector = presenterFactory.fragmentInjector()
        supportFragmentInjector = activityInjector

        val analytics = component.analytics()
        ComponentUtils.checkNotNull(analytics)
        analyticsProvider = analytics
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)

        val navController = Navigation.findNavController(this, R.id.app_nav_host_fragment)
        // Intent extras become the arguments of the start destination.
        navController.setGraph(R.navigation.subscription_nav_graph, intent.extras)

    }

}
