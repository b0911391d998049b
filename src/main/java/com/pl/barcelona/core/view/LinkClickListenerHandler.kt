package com.pl.barcelona.core.view

import android.content.Context
import app.adobe.CustomTabsHelper
import app.adobe.NavigatorHolder
import com.pl.barcelona.data.common.FcbUrls

/**
 * Opens the links that screens show (tickets, calendar, promos) in a Custom Tab, or in the in-app
 * web view of the holder's navigator when no browser offers Custom Tabs.
 */
class LinkClickListenerHandler(
    private val navigatorHolder: NavigatorHolder,
    private val context: Context,
    urls: FcbUrls
) {
    fun openLink(url: String) = CustomTabsHelper.openLink(context, url, navigatorHolder, false)
}
