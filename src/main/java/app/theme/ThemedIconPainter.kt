/*
 * Renders a layered drawable into a square bitmap once, at construction, with its background and
 * content layers tinted for a light or dark theme, and then paints that bitmap scaled to fill
 * whatever area it is drawn into. All the work happens in the init block, so onDraw and
 * intrinsicSize only read the stored bitmap. When the drawable is not a LayerDrawable, nothing is
 * drawn and the intrinsic size stays unspecified.
 */
package app.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import androidx.core.content.res.ResourcesCompat
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme

class ThemedIconPainter(context: Context, drawable: Int, theme: UiTheme.Theme, size: Float) : Painter() {
    var painter: ImageBitmap? = null
    init {
        val background = ResourcesCompat.getColor(context.resources, if (theme.isDark) R.color.translucent_dark else R.color.translucent, context.theme)
        val content = ResourcesCompat.getColor(context.resources, if (theme.isDark) R.color.translucent_content_dark else R.color.translucent_content, context.theme)
        // Only layered icons are tinted and rendered; otherwise the painter stays empty.
        val icon = ResourcesCompat.getDrawable(context.resources, drawable, context.theme)?.mutate() as? LayerDrawable
        if (icon != null) {
            // Mutating each layer keeps its tint from affecting other users of the same drawable,
            // and a missing layer id just leaves that layer untinted.
            val bgLayer = icon.findDrawableByLayerId(android.R.id.background)?.mutate()
            val fgLayer = icon.findDrawableByLayerId(android.R.id.content)?.mutate()
            bgLayer?.setTint(background)
            fgLayer?.setTint(content)
            // The size is in dp: at density 2.0 a size of 24 gives a 48-pixel bitmap, and toInt
            // drops any fraction.
            val iconSize = (size * context.resources.displayMetrics.density).toInt()
            icon.setBounds(0, 0, iconSize, iconSize)
            val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            icon.draw(Canvas(bitmap))
            painter = bitmap.asImageBitmap()
        }
    }

    override fun DrawScope.onDraw() {
        painter?.run {
            drawImage(
                image = this,
                dstSize = IntSize(this@onDraw.size.width.toInt(), this@onDraw.size.height.toInt()),
                alpha = 1F
            )
        }
    }
    override val intrinsicSize: Size get() = painter?.let { Size(it.width.toFloat(), it.height.toFloat()) } ?: Size.Unspecified

}
