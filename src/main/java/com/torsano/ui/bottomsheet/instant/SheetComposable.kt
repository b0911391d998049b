package com.torsano.ui.bottomsheet.instant

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.fragment.app.BackStackRecord
import sheetui.InstantSheet
import com.torsano.domain.entities.OpenedReason
import state.singleton.BottomSheetFragment

internal class SheetComposable(
    private val fragment: BottomSheetFragment
) : Function2<Composer, Int, Unit> {
    /**
     * Lazy arguments are cast on every composition, and a value of another type throws
     * ClassCastException.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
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
                val transaction = BackStackRecord(supportFragmentManager)
                transaction.p = true
                transaction.g(fragment)
                transaction.l(false)

                (activity.window.decorView.rootView as ViewGroup).removeView(
                    activity.findViewById((context.containerIdLazy.value as Int).toInt())
                )
            })
    }
}
