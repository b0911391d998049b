/*
 * Applies TabsRenderCallback to the layout params of each tab in the info tab layout, then assigns
 * the params back so the tab takes the change.
 */
package com.pl.barcelona.matchcentre

import android.view.ViewGroup

class TabLayoutAdjuster(private val fragment: MatchCentreFragment) : Runnable {
    override fun run() {
        with(fragment) {
            // The tab views are children of the layout's first child. If that child is not a
            // ViewGroup, every lookup gives null and no tab changes.
            val viewGroup = binding.infoTabLayout.getChildAt(0) as? ViewGroup
            (0 until binding.infoTabLayout.tabCount)
                .map { viewGroup?.getChildAt(it) }
                .map { tab ->
                    if (tab != null) {
                        // Applies the tab callback to the current layout params and reassigns them
                        tab.layoutParams = tab.layoutParams?.also(TabsRenderCallback.instance)
                        Unit
                    } else {
                        null
                    }
                }
        }
    }
}
