/*
 * Compose DisposableEffect body that registers nothing on entry and releases the ExoPlayer when
 * the effect leaves composition or its keys change.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayerDisposableEffect(private val exoPlayer: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {

  override fun invoke(value: DisposableEffectScope): DisposableEffectResult {
    return value.onDispose { exoPlayer.release() }
  }
}
