/*
 * Captures a view's padding, and its margins when its layout params support them, at construction
 * time. Two snapshots compare equal when both spacings match.
 */
package app.insets

import android.view.View
import android.view.ViewGroup

/**
 * Snapshot of a view's padding and margin.
 */
class PaddingMarginState(view: View) {
	val paddings: Spacing = Spacing(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
	/**
	 * Views whose layout params carry no margin fields record Spacing.EMPTY.
	 */
	val margins: Spacing = when (val params = view.layoutParams) {
		is ViewGroup.MarginLayoutParams -> Spacing(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
		else -> Spacing.EMPTY
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is PaddingMarginState && paddings == other.paddings && margins == other.margins
	}

	override fun hashCode(): Int = paddings.hashCode() * 31 + margins.hashCode()

	override fun toString(): String = "ViewState(paddings=$paddings, margins=$margins)"
}
