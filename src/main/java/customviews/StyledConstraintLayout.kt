/*
 * Extends ConstraintLayout layout parameters with values read once from styled attributes at
 * construction: a radius, one of four mode flags and an enabled flag.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.FCBWorld.R

/**
 * A layout that reads a radius, an asset mode and an enabled flag from its styled attributes.
 */
class StyledConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout.LayoutParams(context, attrs) {

    val radius: Float

    var twoMode = false
    var threeMode = false
    var oneMode = false
    var fourMode = false

    val enabled: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyledConstraintLayout)
        // The radius defaults to 0 when the attribute is absent.
        radius = typedArray.getDimension(1, 0f)
        // A mode from 1 to 4 sets exactly one matching flag; the default 0, or any other value,
        // leaves all four false.
        when (typedArray.getInt(2, 0)) {
            1 -> {
                oneMode = true
            }
            2 -> {
                twoMode = true
            }
            3 -> {
                threeMode = true
            }
            4 -> {
                fourMode = true
            }
        }
        enabled = typedArray.getBoolean(0, false)
        // Recycled only after the last read, because a recycled TypedArray must not be used.
        typedArray.recycle()
    }
}
