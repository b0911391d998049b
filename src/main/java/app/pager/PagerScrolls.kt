/*
 * Starts an animated scroll of a ViewPager2 to a given page.
 */
package app.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.theme.ConstantValue

val SMOOTH_FACTOR = ConstantValue(28)

fun scrollToPage(viewPager: ViewPager2, page: Int) {
    // Assumes the pager's first child is its inner RecyclerView with a LinearLayoutManager, and
    // the casts fail otherwise.
    val rv = viewPager.getChildAt(0) as RecyclerView
    val lm = rv.layoutManager as LinearLayoutManager
    val scroller = MyRating(viewPager.context, page)
    scroller.targetPosition = page
    lm.startSmoothScroll(scroller)
}
