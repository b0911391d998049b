package com.torsano.ui.bottomsheet

import android.view.View
import android.view.Window

import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat


import kotlin.jvm.internal.Ref

// While the sheet is visible, the controller's current appearance flag is saved and switched off.
class EdgeToEdgeEffect(
    private val window: Window,
    private val view: View,
    private val sheetState: SheetState,
    private val savedLightStatusBars: Ref.ObjectRef<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new controller is built on each run, for this window and view.
        val controller = WindowInsetsControllerCompat(window, view)
        // When this check fails nothing is saved, and savedLightStatusBars keeps its earlier value.
        if (sheetState.isVisible) {
            savedLightStatusBars.element = controller.isAppearanceLightStatusBars
            controller.isAppearanceLightStatusBars = false
        }
        // On dispose the saved flag goes back to the controller; nothing if it was never saved.
        return object : DisposableEffectResult {
            override fun dispose() {
                savedLightStatusBars.element?.let { controller.isAppearanceLightStatusBars = it }
            }
        }
    }
}
