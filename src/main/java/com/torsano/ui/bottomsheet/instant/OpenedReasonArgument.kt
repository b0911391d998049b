/*
 * Reads the required OpenedReason from the fragment's arguments; the !! throws
 * NullPointerException if the openedReason entry is missing or of another type.
 */
package com.torsano.ui.bottomsheet.instant

import com.torsano.domain.entities.OpenedReason
import androidx.core.os.BundleCompat
import state.singleton.BottomSheetFragment

internal class OpenedReasonArgument(
    private val fragment: BottomSheetFragment
) : () -> OpenedReason {
    override fun invoke(): OpenedReason {
        return BundleCompat.getSerializable(
            fragment.requireArguments(),
            "openedReason",
            OpenedReason::class.java
        )!!
    }
}
