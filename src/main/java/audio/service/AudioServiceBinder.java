/*
 * Binder handed to clients of the bound audio service, exposing the ExoPlayerAudioService instance
 * directly through a public field.
 */
package audio.service;

import android.os.Binder;

import com.drametor.library.audio.player.exoplayer.ExoPlayerAudioService;

public final class AudioServiceBinder extends Binder {
    public final ExoPlayerAudioService service;

    public AudioServiceBinder(ExoPlayerAudioService exoPlayerAudioService) {
        this.service = exoPlayerAudioService;
    }
}
