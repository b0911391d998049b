package com.torsano.ui.bottomsheet.instant

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.sheet.util.SheetUtils.Companion.InstantSheet
import state.singleton.BottomSheetFragment

internal class SheetComposable(
    private val fragment: BottomSheetFragment
) : @Composable () -> Unit {
    /**
     * The fragment's lazy arguments are read on every composition.
     */
    @Composable
    override fun invoke() {
        // closeLazy supplies the analytics map and may be null.
        InstantSheet(
            fragment.sheetIdLazy.value,
            fragment.openedReasonLazy.value,
            fragment.closeLazy.value,
            {
                // Removes the fragment and then its container view from the window.
                val activity = fragment.requireActivity()
                // parentFragmentManager is the manager this fragment was added to.
                fragment.parentFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(fragment)
                    .commit()

                (activity.window.decorView.rootView as ViewGroup).removeView(
                    activity.findViewById(fragment.containerIdLazy.value)
                )
            })
    }
}
