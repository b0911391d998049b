package ui.focus

import A1.e_2
import android.util.Log
import androidx.compose.ui.platform.a_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.g
import androidx.navigation.s_2
import androidx.savedstate.SavedStateRegistry
import androidx.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.exoplayer.q_2
import kotlinx.coroutines.flow.V_2

/**
 * Lifecycle observer whose reaction is picked by [type]; [t] is the object it acts on.
 */
class LifecycleObserverAdapter(
    val t: Any, /* target */
    val type: Int,
) : LifecycleEventObserver {

    /**
     * type selects the branch. t must have the type that branch casts to, or the cast throws.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when(type){
            0->{
                // ON_PAUSE pauses the player. Every event other than ON_PAUSE and ON_DESTROY is
                // ignored.
                val model = t as ExoPlayer
                when (event) {

                    Lifecycle.Event.ON_DESTROY -> {

                        (model as q_2).v0()

                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        (model as e_2).pause()
                    }
                    else -> {
                    }

                }

            }
            // Every event is forwarded unchanged.
            1->{
                // just call target
                (t as (Lifecycle.Event) -> Unit).invoke(event)
            }
            2->{
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        (t as a_2).d()
                    }
                    else -> {
                    }

                }
            }
            // The target state is forwarded for every event, not only on changes.
            3->{
                (t as V_2).`k`(event.targetState)
            }


            4->{
                val snapArgs = (t as s_2)
                // r_2 is always set. The entries in g_2 are updated only when c is not null.
                snapArgs.`r_2` = event.targetState

                if (snapArgs.c != null) {

                    for (snapArg in snapArgs.g_2) {
                        snapArg.g_2 = event.targetState
                        snapArg.`c`()
                    }
                }
            }

            5->{

                val events = (t as g)

                if (event == Lifecycle.Event.ON_DESTROY) {

                    // This branch assumes the source is a Fragment; any other owner makes the cast
                    // throw.
                    val fragment = source as Fragment

                    // last back stack entry whose id matches the fragment's tag
                    val entry = run {
                        var result: androidx.navigation.q_2? = null
                        // The loop keeps overwriting result, so the last matching entry wins. With
                        // no match nothing is marked.
                        for (element in (events.b().f.d as V_2).value as Iterable<*>) {
                            if ((element as androidx.navigation.q_2).i == fragment.tag) {
                                result = element
                            }
                        }
                        return@run result
                    }

                    if ((entry != null)) {

                        // The log line is written only when g.n() is true.
                        if(g.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " + entry + " due to fragment " + source
                                        + " lifecycle reaching DESTROYED"
                            )
                        }

                        events.b().a(entry)
                    }
                }

            }
            else ->{
                (t as SavedStateRegistry).apply {

                    // This branch covers every type other than 0 to 5. f is true from ON_START
                    // until ON_STOP, and other events leave it unchanged.
                    if (event == Lifecycle.Event.ON_START) {
                       f = true
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        f = false
                    }
                }
            }
        }

    }
}
