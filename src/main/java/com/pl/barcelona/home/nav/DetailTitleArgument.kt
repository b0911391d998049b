/*
 * Makes the detail route's title a nullable string defaulting to null, so the argument may be left
 * out.
 */
package com.pl.barcelona.home.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class DetailTitleArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
