/*
 * Draws a rounded, colored box behind each line of text, then the text itself, so each subtitle
 * line gets its own background. Color and corner radius come from styled attributes at
 * construction. Until a text layout exists, drawing falls back to the plain text view.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torsano.R

class StorytellerSubtitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

  /**
   * Despite its name, it holds the subtitle_background_color attribute and serves only as the fill
   * for the line boxes.
   */
  private val textColor: Int
  private val cornerRadius: Float

  init {
    val a = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.StorytellerSubtitleView,
      defStyle,
      0
    )
    try {
      textColor = a.getColor(
        R.styleable.StorytellerSubtitleView_subtitle_background_color,
        ContextCompat.getColor(context, R.color.storyteller_semiTransparent)
      )
      // The fallback 20f is used as a pixel value, without density scaling.
      cornerRadius = a.getDimension(
        R.styleable.StorytellerSubtitleView_subtitle_background_corner_radius,
        20f
      )
    } finally {
      a.recycle()
    }
  }

  override fun draw(canvas: Canvas) {
    val layout = layout
    if (layout == null) {
      super.draw(canvas)
      return
    }

    val numLines = layout.lineCount
    val rect = Rect()
    val paint = Paint()
    paint.color = textColor

    for (i in 0 until numLines) {
      // Calculate line boundaries
      rect.top = layout.getLineTop(i)

      rect.left = layout.getLineLeft(i).toInt()
      // The rect is widened by twice the right padding
      rect.right = layout.getLineRight(i).toInt() + (paddingRight * 2)

      // Line spacing is left out of the rect for every line but the last one
      val diff = if (i + 1 == numLines) { 0 } else { layout.spacingAdd.toInt() }
      // Example: a middle line with bottom 60, spacingAdd 8 and paddingBottom 4 gets a box bottom
      // of 60 - 8 + 8 = 60, while the last line gets 68.
      rect.bottom = layout.getLineBottom(i) - diff + (paddingBottom * 2)

      // Draw a rounded background rect behind the line
      canvas.drawRoundRect(
        rect.left.toFloat(),
        rect.top.toFloat(),
        rect.right.toFloat(),
        rect.bottom.toFloat(),
        cornerRadius,
        cornerRadius,
        paint
      )
    }

    // Drawn after the boxes so the text sits on top of them.
    super.draw(canvas)
  }
}
