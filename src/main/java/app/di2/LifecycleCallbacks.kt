/*
 * Adapts Application.ActivityLifecycleCallbacks to seven lambdas, one per callback, with each
 * override passing its arguments on unchanged, so a caller can register lifecycle handling with an
 * Application without subclassing.
 */
package app.di2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleCallbacks(
    val onStarted: (Activity) -> Unit,
    val onStopped: (Activity) -> Unit,
    val onCreated: (Activity, bundle: Bundle?) -> Unit,
    val onResumed: (Activity) -> Unit,
    val onPaused: (Activity) -> Unit,
    val onSaveState: (Activity, Bundle) -> Unit,
    val onDestroyed: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // savedInstanceState is null when the activity is created fresh rather than restored.
        onCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // outState is the bundle the activity will save, so onSaveState may write into it.
        onSaveState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        onStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onStopped(activity)
    }
}
