package com.pl.barcelona.core.extensions

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.ColorInt
import androidx.core.view.K0_2
import androidx.core.view.L0_2
import compat.WindowViewHelper

/**
 * On every insets pass, paints backgroundColor on the view and sets status-bar appearance; insets
 * are returned unconsumed.
 */
class StatusBarInsetsListener(
    @ColorInt private val backgroundColor: Int,
    private val window: Window,
    private val lightStatusBar: Boolean?
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        with(window) {
            view.setBackgroundColor(backgroundColor)
            (if (Build.VERSION.SDK_INT >= 30) {
                L0_2(insetsController, WindowViewHelper(view))
                    .also {
                        it.g = window
                    }
            } else {
                K0_2(this, WindowViewHelper(view))
            }).m(lightStatusBar?.not() ?: (backgroundColor == Color.WHITE))
            return insets
        }
    }
}
