package com.pl.barcelona.teams.players

import com.google.android.material.bottomsheet.BottomSheetBehavior
import E7.d_2
import E7.g

class PlayerSheetListener(val fragment: PlayersFragment) : d_2 {

    /**
     * Expands every time, unlike b. BottomSheetBehavior.from throws if root has no
     * BottomSheetBehavior.
     */
    override fun a() {
        fragment.binding.apply {
            BottomSheetBehavior.from(playerBottomSheet.root).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun b(item: g) {

        // Every call is counted, including the first one that does not expand.
        fragment.sheetOpenCount++

        // Expand the sheet on every call after the first
        if (fragment.sheetOpenCount > 1) fragment.binding.apply {
            BottomSheetBehavior.from(playerBottomSheet.root).state = BottomSheetBehavior.STATE_EXPANDED

        }
    }
}
