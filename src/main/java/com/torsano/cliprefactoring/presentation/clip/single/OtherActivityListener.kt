/*
 * Re-checks the view model's disabled features whenever the reported activity is not the one this
 * listener's context refers to.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.app.Activity
import android.content.Context
import app.clip.state.ClipViewModel

internal class OtherActivityListener(
    val context: Context,
    val viewModel: ClipViewModel
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val ctx = context
        if (activity != ctx) {
            viewModel.checkDisabledFeatures()
        }
    }
}
