/*
 * Supplies the cleanup for a Compose DisposableEffect: the returned result unbinds the player from
 * the context when the effect leaves composition or its keys change.
 */
package com.torsano.ui.tv.videopager

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import customviews.StoryPlayer
import kotlin.jvm.internal.Lambda

class PlayerDisposableEffect(
    private val player: StoryPlayer,
    private val context: Context
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Nothing runs at setup, and the effect scope is not read.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() = StoryPlayer.unbind(player, context)
        }
    }
}
