package app.lifecycle

import androidx.lifecycle.Lifecycle
import applifecycle.ApplicationLifecycleCallbacks

/** Hands the app's foreground and background changes on as the lifecycle events ON_RESUME and ON_STOP. */
class LifecycleEventListener(private val callback: (Lifecycle.Event) -> Unit) : ApplicationLifecycleCallbacks {
    override fun onAppForegrounded() = callback(Lifecycle.Event.ON_RESUME)

    override fun onAppBackgrounded() = callback(Lifecycle.Event.ON_STOP)
}
