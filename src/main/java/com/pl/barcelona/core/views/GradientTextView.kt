package com.pl.barcelona.core.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

/**
 * A text view whose text fades from its text colour at the top to a lighter shade at the bottom.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val color = currentTextColor
        paint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            color, ColorUtils.setAlphaComponent(color, 0xB0), Shader.TileMode.CLAMP
        )
    }
}
