package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composer
import sheetui.InstantSheet
import com.torsano.domain.entities.OpenedReason

/**
 * Forwards the captured arguments to InstantSheet unchanged; analyticsContext may be null.
 */
internal class InstantBottomSheetHost(
    private val sheetId: String,
    private val openedReason: OpenedReason,
    private val analyticsContext: HashMap<String, Any>?,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        InstantSheet(
            sheetId,
            openedReason,
            analyticsContext,
            onDismiss
        )
    }
}
