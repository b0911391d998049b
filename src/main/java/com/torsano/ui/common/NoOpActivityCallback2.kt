/*
 * Supplies one shared callback that takes an activity and an optional bundle and ignores both.
 */
package com.torsano.ui.common

import android.app.Activity
import android.os.Bundle

object NoOpActivityCallback2 : (Activity, Bundle?) -> Unit {
    override fun invoke(activity: Activity, bundle: Bundle?) {}
}
