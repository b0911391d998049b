/*
 * Supplies view outlines in two modes: a rounded rectangle whose radius comes from the constructor
 * or a dimension resource, or a copy of a chip drawable's outline. The public constructors pick
 * the mode and put the radius or the chip in one untyped field, which getOutline casts back
 * according to the mode.
 */
package customviews

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.dalnoren.mcclient.FCBWorld.R
import com.google.android.material.chip.Chip

// mode 0 draws a rounded rectangle (given or default radius), any other mode uses the chip's own outline
internal class ChipOutlineProvider private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Any?
) : ViewOutlineProvider() {

    constructor(chip: Chip) : this(1, chip)

    constructor(radius: Float?) : this(0, radius)

    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                // A null radius falls back to the resource dimension, which is given in pixels.
                val radius = (target as Float?) ?: view.resources.getDimension(R.dimen.zeus_view_outline_radius)
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            else -> {
                val drawable = (target as Chip).chipDrawable
                if (drawable != null) {
                    drawable.getOutline(outline)
                } else {
                    // With no chip drawable the outline is fully transparent.
                    outline.alpha = 0f
                }
            }
        }
    }
}
