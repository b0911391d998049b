package com.torsano.ui.bottomsheet.instant

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.sheet.util.SheetUtils.Companion.InstantSheet
import com.torsano.domain.entities.OpenedReason
import state.singleton.BottomSheetFragment

internal class SheetComposable(
    private val fragment: BottomSheetFragment
) : @Composable () -> Unit {
    /**
     * Lazy arguments are cast on every composition, and a value of another type throws
     * ClassCastException.
     */
    @Composable
    override fun invoke() {
        val context = fragment
        // closeLazy supplies the analytics map and may be null.
        InstantSheet(
            context.sheetIdLazy.value as String,
            context.openedReasonLazy.value as OpenedReason,
            context.closeLazy.value as HashMap<String, Any>?,
            {
                // Removes the fragment and then its container view from the window.
                val activity = context.requireActivity()
                // This is parentFragmentManager, the manager this fragment was added to.
                val supportFragmentManager =
                    context.parentFragmentManager
                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(fragment)
                    .commit()

                (activity.window.decorView.rootView as ViewGroup).removeView(
                    activity.findViewById((context.containerIdLazy.value as Int).toInt())
                )
            })
    }
}
