package app.databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The quiz summary (layout summary): the final score, and the share button in its card. */
class SummaryBinding(
    val root: ConstraintLayout,
    val finalScore: AppCompatTextView,
    val share: AppCompatTextView,
    val shareContainer: CardView,
)
