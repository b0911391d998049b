/*
 * Offers a single activity handler object that performs no action when invoked.
 */
package com.torsano.ui.common

import android.app.Activity

object ActivityNoOpHandler : (Activity) -> Unit {
    override fun invoke(activity: Activity) {}
}
