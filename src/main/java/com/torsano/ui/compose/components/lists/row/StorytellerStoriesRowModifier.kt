package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.V_2
import androidx.compose.ui.Modifier

internal object StorytellerStoriesRowModifier : (Modifier) -> Modifier {

    /**
     * Same call as the clips row; keep both rows matched.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return V_2.d(modifier, 105)
    }
}
