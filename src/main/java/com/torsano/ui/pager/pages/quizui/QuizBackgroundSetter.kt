/*
 * Sets a fixed ColorDrawable as a view's background on each invocation, whether the Throwable
 * argument is null or not.
 */
package com.torsano.ui.pager.pages.quizui

import android.graphics.drawable.ColorDrawable
import android.view.View

class QuizBackgroundSetter(
    private val view: View,
    private val background: ColorDrawable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.background = background
    }

}
