package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CardCollectionPreviewContent1(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts the preview with the captured modifier; the captured flags are reused with bit 0
     * set.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CardCollectionPreviewContent(modifier, composer, updateChangedFlags(changed or 1), default)
}
