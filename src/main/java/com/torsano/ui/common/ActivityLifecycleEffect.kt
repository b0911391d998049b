/*
 * Ties a set of activity lifecycle callbacks to the lifetime of a Compose disposable effect.
 * Invoking the object builds one LifecycleCallbacks from the seven supplied functions and
 * registers it. The returned result unregisters that same instance when the effect is disposed.
 */
package com.torsano.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.di2.LifecycleCallbacks

class ActivityLifecycleEffect(
    private val context: Context,
    private val onActivityCreated: (Activity) -> Unit,
    private val onActivityStarted: (Activity) -> Unit,
    private val onActivitySaveInstanceState: (Activity, Bundle?) -> Unit,
    private val onActivityResumed: (Activity) -> Unit,
    private val onActivityPaused: (Activity) -> Unit,
    private val onActivityStopped: (Activity, Bundle) -> Unit,
    private val onActivityDestroyed: (Activity) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Callbacks are registered on the application object, which reports lifecycle events for
        // every activity in the process.
        val application = context.applicationContext as Application
        val callbacks = LifecycleCallbacks(
            onActivityCreated,
            onActivityStarted,
            onActivitySaveInstanceState,
            onActivityResumed,
            onActivityPaused,
            onActivityStopped,
            onActivityDestroyed
        )
        application.registerActivityLifecycleCallbacks(callbacks)
        // The disposable result captures the same callbacks instance, so dispose removes exactly
        // the registration made above.
        return object : DisposableEffectResult {
            override fun dispose() {
                application.unregisterActivityLifecycleCallbacks(callbacks)
            }
        }
    }
}
