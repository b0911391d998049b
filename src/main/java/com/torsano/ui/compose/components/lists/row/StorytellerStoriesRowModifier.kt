/*
 * Gives the stories row a fixed height of 105 dp, applied on top of the modifier it receives.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StorytellerStoriesRowModifier : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.height(105.dp)
    }
}
