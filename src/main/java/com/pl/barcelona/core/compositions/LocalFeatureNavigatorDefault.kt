/*
 * Function object typed to return an ActivityNavigator that instead always throws
 * IllegalStateException with a missing-provider message.
 */
package com.pl.barcelona.core.compositions

import app.navigation.ActivityNavigator

/** Implementation detail of [LocalFeatureNavigator]. */
private object LocalFeatureNavigatorDefault : () -> ActivityNavigator {
    override fun invoke(): ActivityNavigator =
        error("No FeatureNavigator provided")
}
