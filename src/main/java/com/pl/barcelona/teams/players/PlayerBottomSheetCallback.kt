/*
 * Reacts to bottom sheet state changes in one of two modes chosen by action: 0 treats sheet as the
 * PlayersFragment, and any other value treats it as a BottomSheetDialog.
 */
package com.pl.barcelona.teams.players

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlayerBottomSheetCallback(
    private val sheet: Any,
    private val action: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    private fun onStateExpanded(view: View) {

    }

    private fun onStateCollapsed(view: View) {

    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (action) {
            0 ->
            if (BottomSheetBehavior.STATE_EXPANDED == newState) (sheet as PlayersFragment).apply {
                playerInfoAdapter().playerInfoFragment(binding.playerBottomSheet.playerInfoViewPager.currentItem)
                    .setSelected(true)
            }
            else -> {
                // Hiding the sheet cancels its dialog, so a swipe-down closes it.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    (sheet as BottomSheetDialog).cancel()
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (action) {
            0 -> onStateExpanded(bottomSheet)
            else -> onStateCollapsed(bottomSheet)
        }
    }


}
