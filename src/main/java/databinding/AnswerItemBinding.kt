package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dalnoren.mcclient.FCBWorld.R

/** One quiz answer (layout answer_item): its coloured background, text, and correct/incorrect tags. */
class AnswerItemBinding(
    val root: View,
    val background: View,
    val answerText: AppCompatTextView,
    val correctTag: View,
    val incorrectTag: View,
) {
    fun setText(text: CharSequence?) {
        answerText.text = text
    }

    companion object {
        fun bind(root: View): AnswerItemBinding = AnswerItemBinding(
            root,
            root.findViewById(R.id.answer_background),
            root.findViewById(R.id.answer_text),
            root.findViewById(R.id.correct_tag),
            root.findViewById(R.id.incorrect_tag),
        )

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AnswerItemBinding =
            bind(inflater.inflate(R.layout.answer_item, parent, false))
    }
}
