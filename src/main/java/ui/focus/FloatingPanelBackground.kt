package ui.focus

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The highlight placed around the item that has keyboard focus.
 */
class FloatingPanelBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, backgroundResId: Int) : this(context) {
        setBackgroundResource(backgroundResId)
    }
}
