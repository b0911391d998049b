package com.pl.barcelona

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * Robolectric runs this in place of the manifest's BarcelonaApplication (its Test<name> rule). A
 * device creates the manifest's content providers before Application.onCreate (the SDK's
 * StorytellerContentProvider, androidx.startup's process lifecycle); Robolectric does not, so this
 * creates them first, as the device does.
 */
class TestBarcelonaApplication : BarcelonaApplication() {

    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
