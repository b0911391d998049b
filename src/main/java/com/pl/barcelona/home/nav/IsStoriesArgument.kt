/*
 * Types the isStories navigation argument as a boolean, setting no default value.
 */
package com.pl.barcelona.home.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class IsStoriesArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
    }
}
