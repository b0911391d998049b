/*
 * Clears the owner's loading flag on every call.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryViewModel

internal class ResetFlagSetter(private val owner: StoryViewModel) {
    suspend operator fun invoke(flag: Boolean) {
        owner.isLoading.value = false
    }
}
