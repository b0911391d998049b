/*
 * Keeps registered player views in step with an audio service's playback state. Callers fill the
 * view lists, and updateState walks them to set visibility, the button icon and click handler, an
 * artwork request and the title. On connection, the binder's d object gives the current state
 * through b() and a listener list d. This connection joins that list once.
 */
package app.audio.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.audio.state.AudioState
import app.playback.EndedState
import app.playback.PausedState
import app.playback.PlaybackState
import app.playback.PlayingState
import app.theme.ThemeUtils
import coil.a_2
import coil.request.h_2
import com.google.android.material.button.MaterialButton
import com.drametor.library.audio.player.service.binding.AudioServiceBinder

class PlayerServiceConnection : ServiceConnection {
        /**
         * Set only at the end of onServiceConnected and cleared on disconnect, so null means no
         * bound service.
         */
        var serviceBinder: AudioServiceBinder? = null
        /**
         * The lists are only read inside updateState, so a view added later keeps its old look
         * until the next state arrives.
         */
        val hiddenViews = ArrayList<View>()
        val progressBars = ArrayList<ProgressBar>()
        val actionButtons = ArrayList<MaterialButton>()
        val extraViews = ArrayList<View>()
        val artworkViews = ArrayList<AppCompatImageView>()
        val titleViews = ArrayList<AppCompatTextView>()

        fun updateState(state: AudioState) {
            // Visibility is set first for every group. Progress bars show only while loading.
            // hiddenViews show in every state except stopped and ended, loading included. Buttons
            // become INVISIBLE rather than GONE outside playing and paused, so they keep their
            // space.
            progressBars.forEach {
                it.visibility = if (state == PlaybackState.loading) View.VISIBLE else View.GONE
            }
            hiddenViews.forEach {
                it.visibility =
                    if (state != PlaybackState.stopped && state !is EndedState) View.VISIBLE else View.GONE
            }
            actionButtons.forEach {
                it.visibility =
                    if (state is PlayingState || state is PausedState) View.VISIBLE else View.INVISIBLE
            }
            // Stopped, ended and loading leave icons, artwork and titles as they were, and so does
            // any state that is neither PlayingState nor PausedState.
            if (state != PlaybackState.stopped && state !is EndedState && state != PlaybackState.loading) {
                if (state is PlayingState) {
                    actionButtons.forEach {
                        // Icon from the theme attribute, else the default drawable
                        val r = it.context?.let { context -> ThemeUtils.resolveResourceId(context, 2130969821) }
                            ?: 2131231873
                        it.setIconResource(r)
                        // Each update replaces the listener, so the code it carries (1 while
                        // playing, 2 while paused) always matches the icon just set.
                        it.setOnClickListener(PlayerButtonClickListener(this, 1))
                    }
                    artworkViews.forEach {
                        // When audioStreamData is null, the request gets a null value and the
                        // title below is set to null.
                        val url = state.audioStreamData?.f
                        a_2.a(it.context).b(h_2(it.context).apply {
                            c = url
                            h(it)
                        }.b())
                    }
                    titleViews.forEach {
                        it.text = state.audioStreamData?.e
                    }
                } else if (state is PausedState) {
                    actionButtons.forEach {
                        // Icon from the theme attribute, else the default drawable
                        val r = it.context?.let { context -> ThemeUtils.resolveResourceId(context, 2130969822) }
                            ?: 2131231874
                        it.setIconResource(r)
                        it.setOnClickListener(PlayerButtonClickListener(this, 2))
                    }
                    artworkViews.forEach {
                        val url = state.audioStreamData?.f
                        a_2.a(it.context).b(h_2(it.context).apply {
                            c = url
                            h(it)
                        }.b())
                    }
                    titleViews.forEach {
                        it.text = state.audioStreamData?.e
                    }
                }
            }

        }

        override fun onServiceConnected(
            name: ComponentName?,
            service: IBinder?
        ) {
            // A null binder, or a binder of another type, makes this cast throw before any
            // listener is updated or any binder is stored.
            val binder = service as AudioServiceBinder
            val audioService = binder.d
            val state = audioService.b()
            // Every listener already in the list gets the current state, including this connection
            // if it was registered before.
            for (listener in audioService.d) {
                listener.updateState(state)
            }
            val listeners = audioService.d
            // The contains check keeps the list free of duplicates across reconnects. A newly
            // added connection is updated through a second b() read.
            if (!listeners.contains(this)) {
                listeners.add(this)
                updateState(audioService.b())
            }
            serviceBinder = binder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBinder = null
        }
    }
