package com.torsano.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.p_2
import shared.ThemeImage
import com.torsano.domain.entities.theme.builders.ThemeDrawableRefs

// Re-runs ThemeImage with the captured arguments on recomposition
class ThemeBuilderComposableAlt(
    private val theme: ThemeDrawableRefs,
    private val modifier: p_2,
    private val title: String,
    private val color: androidx.compose.ui.graphics.w_2,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored; changed is passed with its lowest bit set, so 6 becomes 7, and
     * flags is forwarded as captured.
     */
    override fun invoke(composer: Composer, unused: Int) {
        ThemeImage(
            theme,
            modifier,
            title,
            color,
            composer,
            c_2.f0(changed or 1),
            flags
        )
    }
}
