/*
 * Builds one of several services on demand, choosing the class by the integer kind given at
 * construction. Every get() call constructs a new instance from the held context and the single
 * dependency from dependencyProvider, both cast to the types that class needs.
 */
package storyteller.prefs

import android.content.Context
import app.pager.StoryAudioFocusManager
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import inject.ContextHolder
import dagger.internal.Provider
import di.ValueProvider
import json.JsonDecoder
import app.logging2.Logger2
import mute.GlobalMuteStateManager
import playback.MediaSourceProvider
import tracking.TrackingCache

class ServiceFactory<T>(
    private val contextProvider: ContextHolder,
    private val dependencyProvider: ValueProvider,
    private val kind: Int
) : Provider<T> {
    /**
     * The result is cast to T unchecked, so a kind that does not match T fails only where the
     * caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Kind values 0 to 2 select their own classes; any other value, such as 3, builds a
        // TrackingCache.
        return when (kind) {
            Kind.PrefsService -> {
                PrefsService(
                    contextProvider.context as Context,
                    dependencyProvider.get() as JsonDecoder
                )
            }

            Kind.CardExoPlayerFactory -> {
                CardExoPlayerFactory(
                    contextProvider.context as Context,
                    dependencyProvider.get() as MediaSourceProvider
                )
            }

            Kind.StoryAudioFocusManager -> {
                StoryAudioFocusManager(
                    contextProvider.context as Context,
                    dependencyProvider.get() as GlobalMuteStateManager,
                )
            }

            else -> {
                TrackingCache(
                    contextProvider.context as Context,
                    dependencyProvider.get() as Logger2
                )
            }
        } as T
    }

    object Kind {
        val PrefsService = 0
        val CardExoPlayerFactory = 1
        val StoryAudioFocusManager = 2
    }
}
