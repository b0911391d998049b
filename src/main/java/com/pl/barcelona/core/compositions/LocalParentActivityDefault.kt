/*
 * Function object typed to return an Activity that always throws IllegalStateException instead.
 */
package com.pl.barcelona.core.compositions

import android.app.Activity

/** Implementation detail of [LocalParentActivity]. */
private object LocalParentActivityDefault : () -> Activity {
    override fun invoke(): Activity =
        error("No ParentActivity provided")
}
