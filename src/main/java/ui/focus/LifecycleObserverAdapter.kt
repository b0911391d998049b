package ui.focus

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lifecycle observer whose reaction is picked by [type]; [target] is the object it acts on.
 */
class LifecycleObserverAdapter(
    val target: Any,
    val type: Int,
) : LifecycleEventObserver {

    /**
     * type selects the branch. target must have the type that branch casts to, or the cast throws.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when(type){
            0->{
                // ON_PAUSE pauses the player. Every event other than ON_PAUSE and ON_DESTROY is
                // ignored.
                val model = target as ExoPlayer
                when (event) {

                    Lifecycle.Event.ON_DESTROY -> {

                        model.release()

                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        model.pause()
                    }
                    else -> {
                    }

                }

            }
            // Every event is forwarded unchanged.
            1->{
                // just call target
                (target as (Lifecycle.Event) -> Unit).invoke(event)
            }
            2->{
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        (target as AbstractComposeView).disposeComposition()
                    }
                    else -> {
                    }

                }
            }
            // The target state is forwarded for every event, not only on changes.
            3->{
                (target as MutableStateFlow<Lifecycle.State>).value = event.targetState
            }


            // Types 4, 5 and the rest were the navigation and saved-state libraries' own observers
            // (NavController, FragmentNavigator, SavedStateRegistry); nothing here creates them.
            else -> {
            }
        }

    }
}
