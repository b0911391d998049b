/*
 * Provides one shared callback that takes an activity and a bundle and ignores both.
 */
package com.torsano.ui.common

import android.app.Activity
import android.os.Bundle

object ActivityBundleNoOp : (Activity, Bundle) -> Unit {
    override fun invoke(activity: Activity, bundle: Bundle) {}
}
