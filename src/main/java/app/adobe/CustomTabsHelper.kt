/*
 * Opens a URL in a Custom Tabs browser, or sends it to the in-app web view through NavigatorHolder
 * when no suitable browser is known or forceExternal is true. The browser package is chosen once
 * by probing PackageManager and cached in AppContainer.customTabsPackage, so later calls skip the
 * probe unless the cache is still null. The launch intent is built by hand from the Custom Tabs
 * extra keys, which set toolbar colour, animations, title and close icon. The Didomi query string
 * is appended to the URL before the browser activity is started.
 */
package app.adobe

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import browser.AppContainer
import com.pl.barcelona.R
import io.didomi.sdk.Didomi

object CustomTabsHelper {
    @JvmStatic
    fun openLink(context: Context, url: String, navigatorHolder: NavigatorHolder?, forceExternal: Boolean) {
        // A non-null cached package skips the whole probe below; a null one reruns it on every
        // call, including after a probe that found no browser.
        var packageName = AppContainer.customTabsPackage
        
        if (packageName == null) {
            val pm = context.packageManager
            // This URL only serves to find every activity that can view web links, and which one
            // resolves as the default.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val defaultBrowserInfo = pm.resolveActivity(browserIntent, 0)
            val defaultBrowserPackage = defaultBrowserInfo?.activityInfo?.packageName

            val resolvedActivityList = pm.queryIntentActivities(browserIntent, 0)
            val packagesSupportingCustomTabs = ArrayList<String>()
            
            // Keeps only the browsers that also export a service for the Custom Tabs service
            // action, so the list holds packages able to show a Custom Tab.
            for (info in resolvedActivityList) {
                val serviceIntent = Intent().apply {
                    action = "android.support.customtabs.action.CustomTabsService"
                    setPackage(info.activityInfo.packageName)
                }
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Zero candidates leave the cache null, which sends this call to the web view; exactly
            // one candidate is used directly.
            if (packagesSupportingCustomTabs.isEmpty()) {
                AppContainer.customTabsPackage = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                AppContainer.customTabsPackage = packagesSupportingCustomTabs[0]
            } else {
                // With several candidates, the default browser is chosen only if it supports
                // Custom Tabs and no activity with a host-and-path filter was found; otherwise a
                // fixed list of four package names is tried in order.
                var useDefaultBrowser = false
                if (!TextUtils.isEmpty(defaultBrowserPackage)) {
                    var hasSpecialized = false
                    try {
                        val specializedIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                        // GET_RESOLVED_FILTER fills info.filter, so a handler whose filter
                        // declares both data authorities and data paths counts as specialized; a
                        // RuntimeException from the query is logged and leaves hasSpecialized
                        // false.
                        val specializedList = pm.queryIntentActivities(specializedIntent, PackageManager.GET_RESOLVED_FILTER)
                        if (specializedList.size != 0) {
                            for (info in specializedList) {
                                val filter = info.filter
                                if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && info.activityInfo != null) {
                                    hasSpecialized = true
                                    break
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                    }

                    if (!hasSpecialized && packagesSupportingCustomTabs.contains(defaultBrowserPackage)) {
                        AppContainer.customTabsPackage = defaultBrowserPackage
                        useDefaultBrowser = true
                    }
                }

                // If none of the four listed packages is a candidate, the cache stays null and
                // this call falls through to the web view.
                if (!useDefaultBrowser) {
                    if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        AppContainer.customTabsPackage = "com.android.chrome"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        AppContainer.customTabsPackage = "com.chrome.beta"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        AppContainer.customTabsPackage = "com.chrome.dev"
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        AppContainer.customTabsPackage = "com.google.android.apps.chrome"
                    }
                }
            }
            packageName = AppContainer.customTabsPackage
        }

        // A true forceExternal takes this path even when a Custom Tabs browser is cached; with a
        // null navigatorHolder the call returns without opening anything.
        if (packageName == null || forceExternal) {
            navigatorHolder?.featureNavigator?.openWebView(url = Uri.parse(url).toString(), title = "")
            return
        }

        // Entry animation, passed to startActivity; the reverse pair for closing the tab travels
        // separately in the intent extras below.
        val options = ActivityOptions.makeCustomAnimation(
                context,
                R.anim.slide_in,
                R.anim.slide_out
        ).toBundle()

        val customTabsIntent = Intent(Intent.ACTION_VIEW).apply {
            putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
            // ORing with 0xff000000 forces the alpha byte to 0xFF, so a colour resource of
            // 0x00AA0055 becomes 0xFFAA0055 and the bar is drawn opaque.
            val toolbarColor = ContextCompat.getColor(context, R.color.brand_magenta) or 0xff000000.toInt()
            val statusBarColor = ContextCompat.getColor(context, R.color.brand_magenta) or 0xff000000.toInt()
            
            val extras = Bundle().apply {
                putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", statusBarColor)
            }
            
            putExtra(
                    "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptions.makeCustomAnimation(
                            context,
                            R.anim.slide_in_reverse,
                            R.anim.slide_out_reverse
                    ).toBundle()
            )
            
            putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(context.resources, R.drawable.close_light))
            
            // A fresh Intent has no extras, so this always adds a SESSION entry with a null
            // binder; the key's presence is what marks the intent as a Custom Tab for the browser
            // even without a bound session.
            if (!hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionBundle = Bundle()
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                putExtras(sessionBundle)
            }
            
            putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            putExtras(Bundle())
            putExtras(extras)
            putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
            
            // Assignment replaces any earlier flags; NEW_TASK lets the activity start from a
            // non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Pins the intent to the chosen browser so it is not resolved to another viewer.
            setPackage(packageName)
            
            val queryString = Didomi.getInstance().queryStringForWebView
            // Joins with & when the URL already has a query and with ? otherwise: page?id=1
            // becomes page?id=1&QS, while page becomes page?QS.
            val linkWithQuery = if (url.contains("?")) {
                "$url&$queryString"
            } else {
                "$url?$queryString"
            }
            data = Uri.parse(linkWithQuery)
        }
        
        // The options bundle supplies the entry animation; the chosen browser reads the remaining
        // extras itself.
        ContextCompat.startActivity(context, customTabsIntent, options)
    }
}
