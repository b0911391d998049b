package storyteller.progress

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import com.torsano.ui.pager.progress.sources.ProgressCollectorCoroutine

class StoryProgressTracker(
    scope: CoroutineScope,
) {
    val intervalMs = 20L
    var elapsedTime = 0L
    var durationTime = 0L

    /**
     * Ticks every intervalMs.
     */
    val ticker = ticker(intervalMs, mode = TickerMode.FIXED_PERIOD)
    val tickerChannel = Channel<Unit>(CONFLATED)

    init {
        scope.launch {
            for (tick in ticker) {
                // The conflated channel means trySend never suspends the ticker loop. Ticks that
                // have not been consumed yet collapse into one pending signal.
                tickerChannel.trySend(Unit)
            }
        }
        // The ticks are taken by the progress loop, which moves elapsedTime on and runs tickAction.
        scope.launch { with(ProgressCollectorCoroutine(this@StoryProgressTracker)) { collect() } }
        // The ticker runs outside the scope: it stops with it (a cleared page view model).
        scope.coroutineContext[Job]?.invokeOnCompletion { ticker.cancel() }
    }

    var tickAction: (suspend (Long, Long) -> Unit)? = null
    /** True while the timer runs (ProgressCollectorCoroutine ticks only then; QuizProgressCheck calls it isRunning). */
    var isPaused: Boolean = false

    /**
     * Returns 0 when elapsed is negative or duration is not positive, which avoids dividing by
     * zero. The result is not clamped to 1.
     */
    fun progress(): Float {
        val elapsed = elapsedTime
        if (elapsed >= 0L) {
            val duration = durationTime
            if (duration > 0L) {
                return elapsed.toFloat() / duration
            }
        }
        return 0.0f
    }

    // Keeps the current progress fraction while making the remaining time equal to remainingMs.
    fun updateRemaining(remainingMs: Long) {
        val progress = progress()
        // At progress of 1 or more, the divisor below would be zero or negative, so the times are
        // left unchanged. Example: progress 0.25 and remainingMs 3000 give total 4000, elapsed
        // 1000 and duration 4000.
        if (progress < 1.0f) {
            val remaining = remainingMs.toFloat()
            val total = remaining / (1.0f - progress)
            elapsedTime = (total - remaining).roundToLong()
            durationTime = total.roundToLong()
        }
    }
}
