package com.pl.barcelona.quiz.questionnaire

import android.content.DialogInterface

/**
 * The questionnaire dialog's button: kind 1 (the video player's "video complete" dialog) closes it.
 */
class QuestionnaireClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
