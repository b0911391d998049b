/*
 * Draws one full-width row with a single-line, medium-weight text label. The label reacts to taps
 * without a ripple and reports its laid-out width in dp. The caller supplies the outer modifier
 * and the horizontal arrangement. The tap goes through a ForwardingAction and the width through a
 * TextWidthMeasurer, and both are remembered so they are reused across recompositions.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * enabled only picks the text colour, either full white or white at 0.7 alpha, and leaves the
 * click active. onTextWidth receives the width again after every text layout.
 */
class CategoryTextRow(
    private val modifier: Modifier,
    private val rowLayout: Arrangement.Horizontal,
    private val flags: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val text: String,
    private val density: Density,
    private val onTextWidth: (Dp) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The text is centred vertically in the row. The remembered interaction source keeps one
        // instance across recompositions, and indication = null means no press feedback is drawn.
        // Because maxLines is 1, the reported width comes from a single-line layout bounded by the
        // row's width.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = rowLayout,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                val interactionSource = remember { MutableInteractionSource() }
                Text(
                    text = text,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(onClick) { ForwardingAction(onClick) },
                    ),
                    // Dimmed when not enabled.
                    color = if (enabled) Color.White else Color.White.copy(alpha = 0.7f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    onTextLayout = remember(density, onTextWidth) {
                        // Remembered per density and onTextWidth, so a new measurer is built
                        // only when one of them changes. The click action is likewise kept per
                        // onClick.
                        TextWidthMeasurer(
                            density = density,
                            onWidthChanged = onTextWidth,
                        )
                    },
                )
            },
        )
    }
}
