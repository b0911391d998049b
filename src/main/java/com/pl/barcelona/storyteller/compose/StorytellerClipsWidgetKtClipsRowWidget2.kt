/*
 * Supplies the content of the clips row as a composable lambda. It skips when allowed, or else
 * builds a row from the captured collection id, display limit, c_2 state and delegate. roundCells
 * picks ROUND or SQUARE cells, and the title size is always MEDIUM and the list style AUTO, with a
 * theme built from the current LocalContext.
 */
package com.pl.barcelona.storyteller.compose

import android.content.Context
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
import com.torsano.ui.compose.components.lists.row.c_2
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class StorytellerClipsWidgetKtClipsRowWidget2(
    private val modifier: Modifier,
    private val roundCells: Boolean, private val collectionId: String, private val displayLimit: Int,
    private val state: c_2,
    private val delegate: StorytellerListViewDelegate
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // Under the 0xb mask, changed = 2 stays 2 and lets a skipping composer jump to the group
        // end. changed = 3 stays 3, so the row is composed even when the composer is skipping.
        val intBits = (changed as Number).toInt()
        // Compose the row unless nothing changed and the composer may skip
        if (intBits and 0xb != 2 || !nc.skipping) {
            val stateNc: Modifier = b_2.g(modifier, 1.15f)
            // roundCells true gives ROUND and false gives SQUARE; no other cell type is reachable
            // from this lambda.
            val cellType = if (roundCells) {
                StorytellerListViewCellType.ROUND
            } else
                StorytellerListViewCellType.SQUARE
            // The captured state is handed to the row component here, where the grid and
            // single-clip content pass null.
            com.torsano.ui.compose.components.lists.row.a_2.a(
                stateNc, state,
                StorytellerClipsDataModel(
                    collectionId, CustomThemeFactory.createCustomTheme(
                        (nc.consume(LocalContext) as Context),
                        false, TitleSize.MEDIUM
                    ),
                    StorytellerListViewStyle.AUTO, displayLimit, cellType
                ), delegate, false, nc, 4160, 16
            )
        } else
            nc.skipToGroupEnd()
    }
}
