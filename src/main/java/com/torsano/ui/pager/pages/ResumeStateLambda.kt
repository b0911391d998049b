/*
 * Rebinds the quiz UI to the fragment's resumed state on each call, ignoring the string pair it
 * receives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class ResumeStateLambda(private val viewModel: PageFragment) : suspend (Pair<String, String>) -> Unit {
	override suspend operator fun invoke(p1: Pair<String, String>) {
		viewModel.quizUI.bindState(viewModel.isResumed)
	}
}
