/*
 * Base activity that gives subclasses Dagger fragment injection, an Rx subscription container and
 * Adobe lifecycle tracking. onCreate creates the CompositeDisposable, then calls the subclass's
 * setUp, and only then calls the framework's onCreate. onDestroy clears the container. onResume
 * starts an Adobe lifecycle session and onPause pauses it.
 */
package com.pl.barcelona.core.base

import analytics.BaseAnalytics
import analytics.CoreAnalytics
import android.os.Bundle
import dagger.android.AndroidInjector
import com.adobe.marketing.mobile.MobileCore
import androidx.appcompat.app.AppCompatActivity
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var analyticsProvider: CoreAnalytics

    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var supportFragmentInjector: AndroidInjector<Any>

    final override fun androidInjector(): AndroidInjector<Any> {
        return supportFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        disposables = CompositeDisposable()
        // setUp runs before super.onCreate, so it can add to disposables but runs ahead of the
        // framework's own creation work.
        setUp()
        super.onCreate(savedInstanceState)
    }

    final override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    final override fun onResume() {
        super.onResume()

        MobileCore.setApplication(application)
        // The cast throws ClassCastException unless adobeAnalytics is a BaseAnalytics.
        MobileCore.lifecycleStart((analyticsProvider.adobeAnalytics as BaseAnalytics).getCommonParams())
    }

    abstract fun setUp()

}
