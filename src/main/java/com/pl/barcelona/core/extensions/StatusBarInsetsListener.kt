/*
 * Insets listener that, on every dispatch, paints the view with a fixed color and sets the
 * status-bar icon appearance, returning the insets untouched so dispatch continues normally.
 */
package com.pl.barcelona.core.extensions

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarInsetsListener(
    @ColorInt private val backgroundColor: Int,
    private val window: Window,
    private val lightStatusBar: Boolean?
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        with(window) {
            view.setBackgroundColor(backgroundColor)
            // The compat controller picks the platform insets controller on API 30 and later.
            WindowInsetsControllerCompat(this, view)
                .isAppearanceLightStatusBars = lightStatusBar?.not() ?: (backgroundColor == Color.WHITE)
            return insets
        }
    }
}
