package common

import android.view.View

/** Sets the view's alpha (StoryFragment's pause/play overlay). */
fun View.applyAlpha(alpha: Float) {
    this.alpha = alpha
}

/** A setting that may be missing counts as off. */
fun Boolean?.asOptionalBoolean(): Boolean = this == true
