/*
 * Wraps the ActivityNavigator that CustomTabsHelper uses to open the in-app web view.
 */
package app.adobe

import app.navigation.ActivityNavigator

class NavigatorHolder(
        val featureNavigator: ActivityNavigator
)
