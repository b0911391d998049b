package applifecycle

/**
 * Told by InternalApplicationLifecycleListener when the app comes to the foreground or goes to
 * the background.
 */
interface ApplicationLifecycleCallbacks {
    fun onAppForegrounded()

    fun onAppBackgrounded()
}
