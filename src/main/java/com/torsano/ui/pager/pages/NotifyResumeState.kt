/*
 * Rebinds the quiz UI to whether the fragment is resumed, ignoring the Boolean it receives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class NotifyResumeState(val fragment: PageFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        fragment.quizUI.bindState(fragment.isResumed)
    }
}
