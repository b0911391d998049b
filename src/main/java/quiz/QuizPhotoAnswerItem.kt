/*
 * Draws one answer as a picture card with a caption and inverts the card and caption colours when
 * selected. The picture is loaded from the answer's image URL with a placeholder, centre crop and
 * a 640 by 480 size, and the item's id is the answer id.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.AnswerImageBinding
import android.view.View
import androidx.core.content.ContextCompat
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.bumptech.glide.request.RequestOptions

data class QuizPhotoAnswerItem(
    private val answerEntity: AnswerEntity,
    private val selected: Boolean
) : BindingItem() {
    override fun getLayout(): Int = R.layout.answer_image

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as AnswerImageBinding
        with(viewBinding.root) {
            when {
                // Both branches set the card and caption colours, so a recycled view drops any
                // earlier highlight.
                selected -> {
                    viewBinding.answerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buttonColor))
                    viewBinding.answerText.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                else -> {
                    viewBinding.answerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    viewBinding.answerText.setTextColor(ContextCompat.getColor(context, R.color.buttonColor))
                }
            }
        }
        viewBinding.answerImage.loadImage(
            answerEntity.answerImageUrl,
            placeholder = R.drawable.answer_image_placeholder,
            options = RequestOptions.centerCropTransform(),
            width = 640, height = 480
        )
        viewBinding.answerText.text = answerEntity.answer
    }

    override fun getId(): Long = answerEntity.answerId

    override fun createBinding(view: View) = AnswerImageBinding.bind(view)

    /**
     * Takes half the grid's spans, so two photo answers share a row: spanCount 4 gives 2, and an
     * odd 5 rounds down to 2.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 2
}
