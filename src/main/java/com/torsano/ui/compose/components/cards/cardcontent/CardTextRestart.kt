package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.torsano.domain.entities.card.TextLengthMode

/**
 * Stores the arguments of one CardText call so invoking it repeats that call, with the same
 * TextLengthMode and maxLines.
 */
private class CardTextRestart(
    private val text: String,
    private val textStyle: TextStyle,
    private val card: TextLengthMode,
    private val maxLines: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CardText(
            text = text,
            textStyle = textStyle,
            card = card,
            maxLines = maxLines,
            modifier = modifier
        )
    }
}
