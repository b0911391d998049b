package mute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import storyteller.prefs.PrefsService

/**
 * The one mute state that stories, clips and ads share. Callers read it under several names
 * (muteState, mutedState, isMuted ...): all are the same flow.
 */
class GlobalMuteStateManager(val prefs: PrefsService) {
    val mutedState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val muteState get() = mutedState
    val mutableMuteState get() = mutedState
    val isMuted get() = mutedState
    val isGloballyMuted get() = mutedState

    /** Changes after the current value. */
    val muteChanges: Flow<Boolean> get() = mutedState.drop(1)

    /** Set once the user toggles the sound; a theme's default no longer overrides it. */
    var userChangedMute = false
    var hasManualMuteChange by ::userChangedMute

    /** Sets the state; with [persist] (a dark/enabled theme) it is also stored for the user. */
    fun setMuteState(muted: Boolean, persist: Boolean, manual: Boolean) {
        mutedState.value = muted
        if (manual) userChangedMute = true
        if (persist) {
            prefs.setMuteState(muted)
            prefs.setMuteStateUserId(prefs.getExternalId())
            prefs.setUserHasManuallyChangedMute(manual)
        }
    }

    /**
     * Applies the theme's audio settings: muted by default, or by a silent ringer when the theme
     * respects it. With global mute on, a user's own choice is kept; [force] applies it anyway.
     */
    fun update(mutedByDefault: Boolean, globalMute: Boolean, respectRinger: Boolean, force: Boolean, silent: Boolean) {
        if (globalMute && userChangedMute && !force) return
        mutedState.value = mutedByDefault || (respectRinger && silent)
    }

    fun updateMuteState(mutedByDefault: Boolean, globalMute: Boolean, respectRinger: Boolean, force: Boolean, silent: Boolean) =
        update(mutedByDefault, globalMute, respectRinger, force, silent)
}
