package com.pl.barcelona.teams.players

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class PlayerSheetListener(val fragment: PlayersFragment) : TabLayout.OnTabSelectedListener {

    /**
     * Expands every time, unlike onTabSelected. BottomSheetBehavior.from throws if root has no
     * BottomSheetBehavior.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.binding.apply {
            BottomSheetBehavior.from(playerBottomSheet.root).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {

        // Every call is counted, including the first one that does not expand.
        fragment.sheetOpenCount++

        // Expand the sheet on every call after the first
        if (fragment.sheetOpenCount > 1) fragment.binding.apply {
            BottomSheetBehavior.from(playerBottomSheet.root).state = BottomSheetBehavior.STATE_EXPANDED

        }
    }
}
