/*
 * Sets per-item margins for grouped RecyclerView rows, picking a rule set by decorationType: 0 for
 * headers, 1 for quiz items, 2 for products and any other value for video player rows.
 * GroupItemDecoration calls applyMargins with the item, its neighbours and two base sizes,
 * listMargin and itemMargin, and each branch writes margins onto outRect. Items that no branch
 * names get no margin call at all.
 */
package app.margins

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.PlaceholderItem
import app.items.ProductItem
import app.ui.items.HeaderItem
import app.ui.items.PlaceholderItem as RootPlaceholderItem
import app.ui.items.SubheaderItem
import com.pl.barcelona.core.base.GroupItemDecoration
import com.pl.barcelona.core.extensions.setMargins
import com.pl.barcelona.core.extensions.setMarginsWithDefaults
import com.pl.barcelona.videoplayer.items.VideoItem2
import com.pl.barcelona.videoplayer.items.VideoPlayerMidItem
import com.xwray.groupie.Item
import quiz.ExpandableAnswersItem
import quiz.QuizAnswerItem
import quiz.QuizPhotoAnswerItem
import quiz.QuizResultAnswerItem
import quiz.QuizResultReplayFinishButtonsItem

class ItemMarginDecoration(
    val decorationType: Int
) : GroupItemDecoration() {

    override fun applyMargins(
        outRect: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        previousItem: Item<*>?,
        listMargin: Int,
        itemMargin: Int
    ) {
        when (decorationType) {
            // headers
            0 -> if (item is SubheaderItem || item is HeaderItem) outRect.setMarginsWithDefaults(
                top = itemMargin,
                bottom = itemMargin
            )

            // quiz
            1 -> when (item) {
                is QuizPhotoAnswerItem -> {
                    // Photo answers in a grid split listMargin across columns so outer edges get a
                    // full margin and the gap between neighbours sums to one. With spanCount 2 and
                    // spanSize 1, the left cell (spanIndex 0) gets start 1.0 and end 0.5 of
                    // listMargin, the right cell (spanIndex 1) start 0.5 and end 1.0.
                    outRect.setMarginsWithDefaults(top = listMargin)
                    (parent.layoutManager as? GridLayoutManager)?.let { lm ->
                        val glp =
                            outRect.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams
                        val spanSize = glp.spanSize.toFloat()
                        // colIxSize is how many items of this span fit across a row and itemCol is
                        // this item's column; both are floats so the fractions below are not
                        // truncated.
                        val colIxSize = lm.spanCount / spanSize
                        val itemCol = glp.spanIndex / spanSize
                        val siblingToMoveSide = (colIxSize - itemCol) / colIxSize
                        outRect.setMarginsWithDefaults(
                            start = (siblingToMoveSide * listMargin).toInt()
                        )
                        outRect.setMarginsWithDefaults(
                            end = ((itemCol + 1) / colIxSize * listMargin).toInt()
                        )
                    } ?: run {
                        // Without a grid layout manager both sides fall back to a full listMargin.
                        outRect.setMarginsWithDefaults(
                            start = listMargin,
                            end = listMargin
                        )
                    }
                }

                is QuizAnswerItem -> outRect.setMarginsWithDefaults(
                    listMargin,
                    listMargin,
                    listMargin,
                )

                is QuizResultReplayFinishButtonsItem -> outRect.setMarginsWithDefaults(
                    itemMargin,
                    itemMargin,
                    itemMargin,
                )

                is ExpandableAnswersItem -> {
                    outRect.setMargins(
                        left = listMargin,
                        top = itemMargin,
                        right = listMargin,
                        bottom = itemMargin
                    )
                }

                is QuizResultAnswerItem -> {
                    // Result answers get no top margin, so consecutive ones are spaced only by
                    // each one's itemMargin at the bottom.
                    outRect.setMargins(
                        left = listMargin,
                        top = 0,
                        right = listMargin,
                        bottom = itemMargin
                    )
                }
            }

            // products
            2 -> when (item) {
                is PlaceholderItem -> outRect.setMarginsWithDefaults(top = listMargin)

                is ProductItem -> {
                    // A product gets a top gap only when the next item is a PlaceholderItem;
                    // otherwise the value passed as top is zero, as is the last one, and only the
                    // sides use itemMargin.
                    val top = if (nextItem is PlaceholderItem) itemMargin else 0
                    val side = itemMargin
                    outRect.setMargins(side, top, side, 0)
                }

                is RootPlaceholderItem -> {
                    // Root-level placeholders sit twice itemMargin below the row above.
                    outRect.setMarginsWithDefaults(top = itemMargin * 2)
                }
            }

            // video player
            else -> when (item) {
                is VideoPlayerMidItem -> {
                    // The negative top margin pulls this item up over the row above it; with
                    // itemMargin 8 the top becomes -16.
                    outRect.setMarginsWithDefaults(top = -(itemMargin * 2))
                }

                is VideoItem2 -> outRect.setMarginsWithDefaults(
                    listMargin,
                    itemMargin,
                    listMargin,
                )
            }
        }
    }


}
