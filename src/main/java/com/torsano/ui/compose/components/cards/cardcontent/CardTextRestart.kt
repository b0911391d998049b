package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.torsano.domain.entities.card.TextLengthModeType as TextLengthMode

/**
 * Stores the arguments of one CardText call so invoking it repeats that call, with the same
 * TextLengthMode and TextAlign.
 */
private class CardTextRestart(
    private val text: String,
    private val textStyle: TextStyle,
    private val card: TextLengthMode,
    private val textAlign: TextAlign,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CardText(
            text = text,
            style = textStyle,
            textLengthMode = card,
            textAlign = textAlign,
            modifier = modifier
        )
    }
}
