/*
 * Draws row backgrounds and sets item margins for two list styles chosen by kind: 0 for gallery
 * lists and any other value for news lists. onDraw refreshes the white background color, then
 * hands off to GroupItemDecoration. Its per-child hooks, onDrawChild and applyMargins, pick a rule
 * by checking the item's class and, for some items, the neighbouring item or the adapter position.
 * A single Paint is shared by all children and is recoloured on each call.
 */
package gallery.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.news.items.DateTitleItem
import app.news.items.NewsArticleItem
import app.news.items.NumberedArticleItem
import app.ui.items.AdapterFooterItem
import app.ui.items.GradientHeaderItem
import app.ui.items.ProgressItem
import app.ui.items.SubheaderItem
import com.pl.barcelona.core.base.GroupItemDecoration
import com.xwray.groupie.Item
import com.xwray.groupie.Group
import com.pl.barcelona.core.extensions.setMargins
import com.pl.barcelona.core.extensions.setMarginsWithDefaults

class ListDividerDecoration(private val kind: Int
) : GroupItemDecoration() {

    private val paint = Paint()
    /**
     * This starts at 0, a fully transparent ARGB color, until the first onDraw resolves white.
     */
    private var backgroundColor = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The color is resolved before super.onDraw, so it is set before this pass draws any
        // children.
        backgroundColor = ContextCompat.getColor(parent.context, android.R.color.white)
        super.onDraw(c, parent, state)
    }

    override fun onDrawChild(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        group: Group,
        rect: RectF,
    ) {
        // Items not listed in the active branch get no background drawn behind them.
        when (kind) {
            0 -> {
                paint.color = backgroundColor
                if (item is AdapterFooterItem || item is GalleryLandscapeItem || item is GalleryItem) {
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
                }
            }
            else -> {
                paint.color = backgroundColor
                if (item is DateTitleItem || item is AdapterFooterItem || item is NewsArticleItem) {
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
                } else if (item is NumberedArticleItem && item.showNumber) {
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
                }
            }
        }
    }

    override fun applyMargins(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        previousItem: Item<*>?,
        smallMargin: Int,
        largeMargin: Int,
    ) {
        when (kind) {
            0 -> {
                if (item is GradientHeaderItem) {
                    view.setMarginsWithDefaults(top = largeMargin)
                } else if (item is GalleryHeroItem) {
                    view.setMargins(smallMargin, smallMargin, smallMargin, smallMargin)
                } else if (item is GalleryItem) {
                    // A gallery row directly before a GradientHeaderItem also gets a large top
                    // margin, which spaces it from the next section. Otherwise the top margin is
                    // left to setMarginsWithDefaults.
                    if (nextItem is GradientHeaderItem) {
                        view.setMargins(largeMargin, largeMargin, largeMargin, largeMargin)
                    } else {
                        view.setMarginsWithDefaults(
                            start = largeMargin,
                            end = largeMargin,
                            bottom = largeMargin,
                        )
                    }
                } else if (item is GalleryLandscapeItem) {
                    view.setMarginsWithDefaults(
                        start = largeMargin,
                        top = largeMargin,
                        end = largeMargin,
                    )
                } else if (item is PhotoItem) {
                    // Margins alternate by the parity of the adapter position. With a smallMargin
                    // of 16, an even position gets start 8 and end 16, and an odd position gets
                    // start 16 and end 8.
                    if (position % 2 == 0) {
                        view.setMarginsWithDefaults(
                            start = smallMargin / 2,
                            top = smallMargin,
                            end = smallMargin,
                        )
                    } else {
                        view.setMarginsWithDefaults(
                            start = smallMargin,
                            top = smallMargin,
                            end = smallMargin / 2,
                        )
                    }
                }
            }

            else -> {
                if (item is SubheaderItem) {
                    view.setMarginsWithDefaults(top = largeMargin)
                } else if (item is DateTitleItem) {
                    view.setMarginsWithDefaults(
                        start = largeMargin,
                        top = smallMargin,
                        bottom = smallMargin
                    )
                } else if (item is NumberedArticleItem) {
                    // Only the item at adapter position 0 gets a large left margin; every later
                    // numbered article sits flush at left 0.
                    if (position == 0) {
                        view.setMargins(largeMargin, largeMargin, largeMargin, largeMargin)
                    } else {
                        view.setMargins(left = 0, right = largeMargin, top = largeMargin, bottom = largeMargin)
                    }
                } else if (item is NewsArticleItem) {
                    // The article just above a ProgressItem also gets a large top margin. Other
                    // articles keep a top of 0, so consecutive articles are separated only by
                    // their bottom margin.
                    if (nextItem is ProgressItem) {
                        view.setMargins(largeMargin, largeMargin, largeMargin, largeMargin)
                    } else {
                        view.setMargins(left = largeMargin, right = largeMargin, top = 0, bottom = largeMargin)
                    }
                }
            }
        }
    }
}
