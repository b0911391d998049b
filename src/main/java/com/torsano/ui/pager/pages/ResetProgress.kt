package com.torsano.ui.pager.pages

import pager.BasePageController

class ResetProgress(val owner: BasePageController) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        // Runs for either p1 value; stored progress always returns to zero.
        owner.previousProgress = 0f
    }
}
