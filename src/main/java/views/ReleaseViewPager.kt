package views

import androidx.viewpager2.widget.ViewPager2

/** Detaches the pager's adapter, so that its pages and their fragments are let go with the screen. */
fun releaseViewPager(pager: ViewPager2) {
    pager.adapter = null
}
