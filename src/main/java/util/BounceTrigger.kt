package util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a card's bounce (press in, spring back) and then its action; a bounce in progress is not restarted. */
class BounceTrigger {
    private var job: Job? = null

    fun trigger(scope: CoroutineScope, animatable: Animatable<Float, AnimationVector1D>, onEnd: () -> Unit) {
        if (job?.isActive == true) return
        job = scope.launch {
            animatable.animateTo(0.95f)
            animatable.animateTo(1f)
            onEnd()
        }
    }
}
