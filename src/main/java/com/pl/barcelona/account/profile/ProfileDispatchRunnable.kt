/*
 * Runs one of several unrelated completion steps from a single Rx Action, chosen by an integer
 * code.
 */
package com.pl.barcelona.account.profile

import com.pl.barcelona.data.sso.UserRepositoryImpl
import com.pl.barcelona.matchcentre.info.challenge.ChallengePresenter
import com.pl.barcelona.quiz.questionnaire.QuestionnaireViewModel
import io.reactivex.functions.Action

// Shared Rx action; kind selects which target's completion handler runs.
class ProfileDispatchRunnable(val target: Any, val kind: Int) : Action {
	override fun run() {
		// Code 0, 1 or 2 calls that class's handler with the target, and any other code sets
		// quizEvent to true; a target of the wrong type fails the cast with ClassCastException.
		when (kind) {
			0 -> ProfileViewModel.applyLogOutState(target as ProfileViewModel)
			1 -> UserRepositoryImpl.onRequestCompleted(target as UserRepositoryImpl)
			2 -> ChallengePresenter.onChallengeCompleted(target as ChallengePresenter)
			else -> (target as QuestionnaireViewModel).quizEvent.setValue(true)
		}
	}
}
