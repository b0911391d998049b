/*
 * Hands back the activity's default view-model creation extras, read on each call.
 */
package com.torsano.ui.pager

import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(private val activity: StoryPagerActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
