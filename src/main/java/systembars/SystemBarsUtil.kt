package systembars

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The status bar's icons for the light bar the news screens set: dark icons.
 */
object SystemBarsUtil {
    fun applyStatusBarStyle(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
