/*
 * Flips the global mute state and marks it user-changed. The new value is saved to prefs with the
 * external user id only when settingsTheme.isDarkTheme() is true, and a null theme counts as
 * false. Unmuting requests focus on lazyDefault's value, and reportAdView runs every time.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import kotlinx.coroutines.flow.update

class ThemeToggleAction(private val vm: ClipViewModel) : () -> Unit {
    override fun invoke() {
        val theme = vm.uiState.value.settingsTheme
        val isTheme = theme?.isDarkTheme() ?: false
        val manager = vm.globalMuteStateManager

        val muted = !manager.mutedState.value
        manager.mutedState.update { muted }
        manager.userChangedMute = true

        if (isTheme) {
            val prefs = manager.prefs
            val userId = prefs.getExternalId()
            prefs.setMuteState(muted)
            prefs.setMuteStateUserId(userId)
            prefs.setUserHasManuallyChangedMute(true)
        }

        if (!manager.mutedState.value) {
            vm.lazyDefault.value.requestFocus()
        }

        vm.reportAdView()
    }
}
