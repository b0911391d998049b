package com.pl.barcelona.quiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.pl.barcelona.R
import com.pl.barcelona.quiz.questionnaire.QuestionnaireFragment
import com.pl.barcelona.quiz.results.QuizResultsFragment

/**
 * A match's quiz, as ActivityNavigator.openQuiz starts it with the quizId and matchId extras: its
 * questionnaire, then, once the last question is answered, its results.
 */
class QuizActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        if (savedInstanceState == null) {
            showScreen(QuestionnaireFragment())
        }
    }

    /** The results of the quiz take the questionnaire's place. */
    fun showResults() = showScreen(QuizResultsFragment())

    private fun showScreen(fragment: androidx.fragment.app.Fragment) {
        fragment.arguments = bundleOf(
            "quizId" to intent.getLongExtra("quizId", -1L),
            "matchId" to intent.getLongExtra("matchId", -1L)
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.quiz_activity_container, fragment)
            .commit()
    }
}
