/*
 * Supplies the content of the single-clip widget as a composable lambda that skips when allowed,
 * or else reuses the row list component to show one clip. The display limit is fixed at 1, cells
 * are SQUARE, the title size is SMALL and no row state is passed, so only the modifier,
 * collectionId and delegate vary between instances.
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

class StorytellerClipsWidgetKtSingleClipWidget2(
    private val modifier: Modifier,
    private val collectionId: String,
    private val delegate: StorytellerListViewDelegate
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // This is the same skip test as in the row and grid content: changed = 2, masked by 0xb,
        // stays 2 and allows a skip, while changed = 1 gives 1 and forces composition.
        val intBits = (changed as Number).toInt()
        // Compose the single clip unless nothing changed and the composer may skip
        if (intBits and 0xb != 2 || !nc.skipping) {
            val fillMaxSize = V_2.c(modifier, 1.0f)
            // This factor goes to b_2.g, where the row content passes 1.15f instead.
            val state: Float = 0.705f
            // A new theme and data model are created each time this branch runs, using the Context
            // read from LocalContext during this composition.
            com.torsano.ui.compose.components.lists.row.a_2.a(
                b_2.g(fillMaxSize, state), null,
                StorytellerClipsDataModel(
                    collectionId, CustomThemeFactory.createCustomTheme(
                        (nc.consume(LocalContext) as Context),
                        false, TitleSize.SMALL
                    ),
                    StorytellerListViewStyle.AUTO, 1, StorytellerListViewCellType.SQUARE
                ), delegate, false, nc, 4096, 18
            )
        } else
            nc.skipToGroupEnd()
    }
}
