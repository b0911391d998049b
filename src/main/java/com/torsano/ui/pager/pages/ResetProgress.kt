/*
 * Clears previousProgress to 0 on every call, whatever Boolean arrives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageViewModel

class ResetProgress(val owner: StoryPageViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        owner.previousProgress = 0f
    }
}
