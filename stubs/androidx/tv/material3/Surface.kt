// Stand-in for androidx.tv:tv-material (androidx.tv.material3, no registry serves it): a clickable surface whose shape and colour follow its focus, built from Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
class ClickableSurfaceShape internal constructor(val shape: Shape, val focusedShape: Shape, val pressedShape: Shape)

@Immutable
class ClickableSurfaceColors internal constructor(
    val containerColor: Color,
    val focusedContainerColor: Color,
    val pressedContainerColor: Color,
)

object ClickableSurfaceDefaults {
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ): ClickableSurfaceShape = ClickableSurfaceShape(shape, focusedShape, pressedShape)

    /**
     * In this stub the default colours are fixed values, whereas the library takes them from
     * MaterialTheme's colour scheme.
     */
    fun colors(
        containerColor: Color = Color(0xFF1C1B1F),
        focusedContainerColor: Color = Color(0xFFE6E1E5),
        pressedContainerColor: Color = focusedContainerColor,
    ): ClickableSurfaceColors = ClickableSurfaceColors(containerColor, focusedContainerColor, pressedContainerColor)
}

/**
 * In this stub, focus changes only the shape and the colour. The library's Surface also scales the
 * surface on focus and takes border, glow and enabled settings.
 */
@ExperimentalTvMaterial3Api
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val currentShape = when {
        pressed -> shape.pressedShape
        focused -> shape.focusedShape
        else -> shape.shape
    }
    val color = when {
        pressed -> colors.pressedContainerColor
        focused -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    Box(
        modifier = modifier
            .clip(currentShape)
            .background(color, currentShape)
            .clickable(interactionSource = source, indication = null, onClick = onClick),
        propagateMinConstraints = true,
        content = content,
    )
}
