package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class ResumeStateLambda(private val viewModel: PageFragment) {
	suspend operator fun invoke() {
		// Copies the resumed state at call time; later changes need another call.
		viewModel.getQuizUI().setResumed(viewModel.isResumed)
	}
}
