/*
 * Base for a service that plays audio streams in response to play, pause and stop intents.
 * onCreate sets up an active media session that reopens the app. onStartCommand drives the player,
 * and for each known action it assumes this object is an ExoPlayerAudioService. onUnbind empties
 * the pending items list.
 */
package audio

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.CallSuper
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.drametor.library.audio.player.AudioStreamData
import com.drametor.library.audio.player.exoplayer.ExoPlayerAudioService
import java.util.Collections

abstract class AudioService : Service() {
    /**
     * Replaced with the stream data whenever ACTION_PLAY carries EXTRA_AUDIO_DATA.
     */
    var currentStream: AudioStreamData? = null
    /**
     * Must be initialised by a subclass before unbinding, since onUnbind clears it.
     */
    lateinit var pendingItems: ArrayList<AudioStreamData>
    /**
     * Created in onCreate; reading it before then throws.
     */
    protected lateinit var mediaSession: MediaSessionCompat

    @CallSuper
    override fun onCreate() {
        super.onCreate()

        // Opens the app's launch activity from the media session.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        // Left null when the package has no launch intent, so the session then has no activity to
        // open.
        val sessionActivity = if (launchIntent != null) {
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            null
        }

        mediaSession = MediaSessionCompat(
            this, "ExampleAudioService", null, null
        ).apply {
            setSessionActivity(sessionActivity)
            isActive = true
        }
    }

    @CallSuper
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_PLAY" -> {
                // With stream data, the player is loaded with a new source; without it, playback
                // of whatever is already loaded resumes.
                val extraAudioData = intent?.getParcelableExtra<AudioStreamData>("EXTRA_AUDIO_DATA")
                if (extraAudioData != null) {
                    val service = this as ExoPlayerAudioService
                    service.currentStream = extraAudioData
                    val player = service.player
                    val uri = Uri.parse(extraAudioData.url)

                    // User agent for the stream requests.
                    val simpleName = service.javaClass.simpleName
                    // Stays ? when the package lookup fails, which gives a user agent such as
                    // ExampleService/? (Linux;Android 13) ExoPlayerLib/2.14.2.
                    var versionName: String? = "?"
                    try {
                        versionName = service.packageManager
                            .getPackageInfo(service.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    val userAgent = "$simpleName/$versionName (Linux;Android " +
                        "${Build.VERSION.RELEASE}) ExoPlayerLib/2.14.2"

                    val mediaSource = service.buildMediaSource(
                        uri, DefaultDataSource.Factory(service, DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    )

                    // Load the stream into the player in place of the current items.
                    // The requested stream is the only item passed on.
                    val mediaSources = Collections.singletonList(mediaSource)
                    // The true flag resets the position, so the new stream starts from its default
                    // position rather than where the old one stopped.
                    player.setMediaSources(mediaSources, true)
                    player.prepare()
                } else {
                    (this as ExoPlayerAudioService).player.playWhenReady = true
                }
            }
            "ACTION_PAUSE" -> {
                (this as ExoPlayerAudioService).player.playWhenReady = false
            }
            "ACTION_STOP" -> {
                // Stops playback, removes the foreground notification and ends the service.
                val service = this as ExoPlayerAudioService
                service.player.stop()
                service.stopForeground(true)
                service.stopSelf()
            }
            else -> {
            }
        }
        // Every action, including unknown ones, ends by returning the result of
        // Service.onStartCommand.
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    final override fun onUnbind(intent: Intent?): Boolean {
        pendingItems.clear()
        return super.onUnbind(intent)
    }
}
