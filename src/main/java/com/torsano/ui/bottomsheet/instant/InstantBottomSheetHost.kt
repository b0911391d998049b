/*
 * Adapts four values, fixed at construction, into a no-argument composable that renders
 * InstantSheet with them, so the sheet can be passed where a plain composable lambda is expected.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composable
import app.sheet.util.SheetUtils.Companion.InstantSheet
import com.torsano.domain.entities.OpenedReason

internal class InstantBottomSheetHost(
    private val sheetId: String,
    private val openedReason: OpenedReason,
    private val analyticsContext: HashMap<String, Any>?,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantSheet(
            sheetId,
            openedReason,
            analyticsContext,
            onDismiss
        )
    }
}
