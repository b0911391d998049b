package applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities of the app: the first start tells the registered listeners that
 * the app is in the foreground, the last stop that it is in the background.
 */
object InternalApplicationLifecycleListener : Application.ActivityLifecycleCallbacks {
    val listeners: MutableList<ApplicationLifecycleCallbacks> = mutableListOf()
    private var startedActivities = 0

    fun register(listener: ApplicationLifecycleCallbacks) {
        listeners.add(listener)
    }

    fun unregister(listener: ApplicationLifecycleCallbacks) {
        listeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) listeners.toList().forEach { it.onAppForegrounded() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) listeners.toList().forEach { it.onAppBackgrounded() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
