/*
 * Colours the activity's window and system bars to match the theme.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import effects.WindowDisposableResult
import followable.applyWindowColor

@Composable
fun CopaTabScreenState(isDark: Boolean, onEffect: () -> Unit) {
    val context = LocalContext.current
    // Keyed on isDark, so the effect is disposed and runs again whenever the theme switches
    // between dark and light.
    DisposableEffect(isDark) {
        onEffect()
        // The context must be an Activity; any other context makes this cast throw.
        val window = (context as Activity).window
        // Black for a dark theme and white for a light one.
        applyWindowColor(window, if (isDark) Color.BLACK else Color.WHITE)
        // Light-bar appearance is the opposite of isDark, so bar icons stay readable against the
        // window colour.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDark
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = !isDark
        // The returned object is the effect's dispose result, built from the same window.
        WindowDisposableResult(window, 13)
    }
}
