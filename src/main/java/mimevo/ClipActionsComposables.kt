/*
 * Draws two small Compose labels shown with clips. The first is a rounded label with fixed
 * resource colours and the suggested-clip text. The second is a live chip styled by the active
 * theme's player liveChip settings: it shows an image when one is set, and otherwise a text box
 * with either a horizontal gradient or a flat background plus an optional border. Both labels
 * share 5.5dp side padding and 11sp semi-bold centred text with a 14sp line height.
 */
package mimevo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme
import app.di2.getDrawableValue
import uiutils.thenIf

object ClipActionsComposables {
@Composable
fun drawLabel() {
    // heightIn(min = 32.dp) combined with wrapContentHeight keeps the label at least 32dp tall
    // while still letting wrapped text make it taller.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp)
            .wrapContentHeight()
            .background(colorResource(R.color.ClipLabelBackground), RoundedCornerShape(8.dp))
            .padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp)
    ) {
        Text(
            text = stringResource(R.string.SuggestedClipLabel),
            modifier = Modifier.wrapContentHeight(),
            style = TextStyle(
                color = colorResource(R.color.ClipLabelText),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
        )
    }
}

@Composable
fun drawThemedChip(activeTheme: UiTheme.Theme) {
    val chipStyle = activeTheme.player.liveChip
    // When the theme supplies an image, only that image is drawn, 40dp tall with its width scaled
    // to keep the aspect ratio; the run branch draws the text chip only when the image is null.
    chipStyle.image?.let { image ->
        AsyncImage(
            model = getDrawableValue(image),
            contentDescription = stringResource(R.string.LiveChipLabel),
            modifier = Modifier.height(40.dp),
            contentScale = ContentScale.FillHeight
        )
    } ?: run {
        // Measured chip size, used to stretch the gradient across the chip
        val chipSize = remember { mutableStateOf(IntSize.Zero) }
        val gradient = chipStyle.backgroundGradient
        val backgroundColor = chipStyle.backgroundColor
        val borderColor = chipStyle.borderColor

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .thenIf(gradient != null) {
                    // endX comes from the measured width. On the first frame chipSize is
                    // IntSize.Zero, so endX is 0. Once onSizeChanged reports a width of, for
                    // example, 120px, the state write triggers recomposition and the gradient
                    // spans from 0 to 120px.
                    onSizeChanged { chipSize.value = it }
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(gradient!!.startColor), Color(gradient.endColor)),
                                endX = chipSize.value.width.toFloat()
                            )
                        )
                }
                .thenIf(gradient == null) { background(Color(backgroundColor)) }
                .thenIf(borderColor != null) { border(1.dp, Color(borderColor!!)) }
                .padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp)
        ) {
            // Unlike drawLabel, this text fills the chip width, so the centring spans the whole
            // chip; its colour comes from the theme's textColor instead of a resource.
            Text(
                text = stringResource(R.string.LiveChipLabel),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = Color(chipStyle.textColor),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }
    }
}
}
