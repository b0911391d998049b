/*
 * Function object typed to return a NavController that instead always throws IllegalStateException
 * with a missing-provider message.
 */
package com.pl.barcelona.core.compositions

import androidx.navigation.NavController

/** Implementation detail of [LocalNavController]. */
private object LocalNavControllerDefault : () -> NavController {
    override fun invoke(): NavController =
        error("No LocalMainNavController provided")
}
