/*
 * Modifier that sends taps to FixtureClickAction and shows no ripple or other indication. Because
 * it is composed, each call site gets its own interaction source.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.matches.FixtureClickListener

internal fun Modifier.fixtureClickable(fixtureClickListener: FixtureClickListener, data: LiveMatchTakeOverData): Modifier = composed {
    // remember keeps one interaction source across recompositions at this call site, instead of
    // creating a new one every time.
    val interactionSource = remember { MutableInteractionSource() }

    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = FixtureClickAction(fixtureClickListener, data)
    )
}
