/*
 * Supplies a DispatcherProvider by casting the fragment's lazily created player value to
 * AppComponent and calling get() on its provider on each invoke; the cast throws
 * ClassCastException for any other type.
 */
package com.torsano.ui.pager.pages

import di.AppComponent
import dispatchers.DispatcherProvider
import app.pager.flow.NativeAdFragment

class ConfigGetter(private val fragment: NativeAdFragment) : () -> DispatcherProvider {
    override fun invoke(): DispatcherProvider {
        val dispatcherProvider = (fragment.playerLazy.value as AppComponent).dispatcherProvider.get()
        return dispatcherProvider
    }
}
