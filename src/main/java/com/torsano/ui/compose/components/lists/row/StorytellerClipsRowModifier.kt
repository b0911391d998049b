package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.V_2
import androidx.compose.ui.Modifier

internal object StorytellerClipsRowModifier : (Modifier) -> Modifier {

    /**
     * The clips row and the stories row apply the identical call; keep them matched.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return V_2.d(modifier, 105)
    }
}
