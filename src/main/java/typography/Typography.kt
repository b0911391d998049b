package typography

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import app.utils.toComposeFontFamily
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont

/** The theme's font at [weight] as a Compose font family; null without a font. */
@Composable
fun rememberFontFamily(font: StorytellerFont?, weight: StorytellerFontWeight): FontFamily? = font.toComposeFontFamily(weight)

/** The text alignment of a horizontal [gravity]: start, end, or centred for anything else. */
fun toTextAlign(gravity: Int): TextAlign =
    when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
        Gravity.START -> TextAlign.Start
        Gravity.END -> TextAlign.End
        else -> TextAlign.Center
    }
