/*
 * Finishes a slider drag: it clears the dragging flag, seeks, then reports both positions and a
 * direction word.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.util.Locale

class DragEndHandler(
    private val onSeek: (Long) -> Unit,
    private val onSeekEnd: (Long, Long, String) -> Unit,

    private val startMillis: MutableLongState,
    private val endMillis: MutableLongState,
    private val isDragging: MutableState<Boolean>,
) : Function0<Unit>{
    override fun invoke() {
        val previous = startMillis.longValue
        // For example, startMillis 8000 and endMillis 3000 give FORWARD. The handler then calls
        // onSeek(8000) and onSeekEnd(3000, 8000, "forward").
        val direction = when {
            previous > endMillis.longValue -> SeekDirection.FORWARD
            previous < endMillis.longValue -> SeekDirection.BACKWARD
            else -> SeekDirection.NONE
        }

        isDragging.value = false
        onSeek(startMillis.longValue)

        val current = endMillis.longValue
        onSeekEnd(
            current,
            previous,
            direction.name.lowercase(Locale.ROOT)
        )
    }
}
