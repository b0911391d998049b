/*
 * Rebinds the quiz UI to the fragment's resumed state on each call, ignoring the String.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class NotifyResumeStateForKey(val fragment: PageFragment) : suspend (String?) -> Unit {
    override suspend fun invoke(p1: String?) {
        fragment.quizUI.bindState(fragment.isResumed)
    }
}
