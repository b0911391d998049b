/*
 * Registers both tab focus items with the focus manager when the disposable effect starts. It then
 * returns a DualIndexedDisposable built from the same manager, both items and the literal 2.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.DualIndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager

internal class DisposableTabEffect(
    private val tabsHandle: FocusManager?,
    private val forYouTab: ComposeFocusItem,
    private val followingTab: ComposeFocusItem,
) : (DisposableEffectScope) -> DualIndexedDisposable {
    override fun invoke(scope: DisposableEffectScope): DualIndexedDisposable {
        // With a null focus manager nothing is registered, but a disposable is still returned.
        tabsHandle?.apply {
            addItem(forYouTab)
            addItem(followingTab)
        }
        return DualIndexedDisposable(
            tabsHandle,
            forYouTab,
            followingTab,
            2,
        )
    }
}
