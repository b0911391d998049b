/*
 * Supplies the content of the clips grid as a composable lambda that receives a Composer and a
 * changed bitmask. It either skips or builds a grid from the captured collection id, display
 * limit, scroll flag and delegate. The grid always uses SQUARE cells, a MEDIUM title size and the
 * AUTO list style, with a theme built from the current LocalContext.
 */
package com.pl.barcelona.storyteller.compose

import android.content.Context
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.pl.barcelona.storyteller.CustomThemeFactory
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class StorytellerClipsWidgetKtClipsGridWidget2(
    private val modifier: Modifier, private val collectionId: String,
    private val displayLimit: Int, private val isScrollable: Boolean,
    private val delegate: StorytellerListViewDelegate
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // The mask 0xb keeps bits 0, 1 and 3. So changed = 2 gives 2 and permits a skip, while
        // changed = 3 gives 3 and changed = 10 gives 10, so both of those compose.
        val intBits = (changed as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous content
        if (intBits and 0xb == 2 && nc.skipping) {
            nc.skipToGroupEnd()
        } else {
            val stateNc: Modifier = b_2.r(V_2.c(modifier, 1.0f), 12, 0.0f, 2)
            val titleSize = TitleSize.MEDIUM
            val cellType = StorytellerListViewCellType.SQUARE
            // A new theme and StorytellerClipsDataModel are built on every pass through this
            // branch. The second argument is null here, where the row content passes its captured
            // state.
            com.torsano.ui.compose.components.lists.grid.a_2.a(
                stateNc, null,
                StorytellerClipsDataModel(
                    collectionId, CustomThemeFactory.createCustomTheme(
                        (nc.consume(LocalContext) as Context), false, titleSize
                    ), StorytellerListViewStyle.AUTO, displayLimit, cellType
                ), isScrollable, delegate, null, false, false, nc, 0x8000, 226
            )
        }
    }
}
