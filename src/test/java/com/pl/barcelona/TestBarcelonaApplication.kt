package com.pl.barcelona

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import java.lang.reflect.Method
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric runs this in place of the manifest's BarcelonaApplication (its Test<name> rule). A
 * device creates the manifest's content providers before Application.onCreate (the SDK's
 * StorytellerContentProvider, androidx.startup's process lifecycle); Robolectric does not, so this
 * creates them first, as the device does. A device grants the manifest's INTERNET permission at
 * install (RevenueCat's Purchases checks it when configured); Robolectric grants it here.
 *
 * After each test it takes the views out of the activities the test left open and lets the main looper
 * run: a Compose screen still running leaves work queued on Compose's one main-thread dispatcher, and
 * Robolectric drops the looper's messages after a test, with them the dispatcher's only wake-up; the
 * later Compose screens of the JVM then never recomposed.
 */
class TestBarcelonaApplication : BarcelonaApplication(), TestLifecycleApplication {

    private val openActivities = mutableSetOf<Activity>()

    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { openActivities += activity }
            override fun onActivityDestroyed(activity: Activity) { openActivities -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        openActivities.forEach { (it.window.decorView as ViewGroup).removeAllViews() }
        openActivities.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
