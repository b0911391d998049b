/*
 * Swaps the toolbar's back icon as the app bar scrolls: dark once the bar is fully collapsed,
 * light otherwise.
 */
package com.pl.barcelona.news.details

import androidx.appcompat.widget.Toolbar
import appbar.OnOffsetChangedListener
import com.google.android.material.appbar.AppBarLayout
import com.pl.barcelona.R
import kotlin.math.abs

class ToolbarOffsetListener(val toolbar: Toolbar): OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val icon = when {
            // Offsets run from zero down to minus the scroll range, so with a range of 200 an
            // offset of -200 picks dark and -150 keeps light.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> R.drawable.ic_back_dark
            else -> R.drawable.ic_back_light
        }
        toolbar.setNavigationIcon(icon)
    }
}
