/*
 * Types the webview route's title argument as a string, leaving nullable and default unset.
 */
package com.pl.barcelona.home.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class TitleArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }
}
