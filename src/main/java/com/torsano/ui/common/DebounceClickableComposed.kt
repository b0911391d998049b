package com.torsano.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.launch

/**
 * DebounceClickableComposed - Debounced click modifier with animated feedback
 *
 * **How it works:**
 * 1. Apply modifier to any clickable composable area
 * 2. Clicks within 1000ms of the previous accepted click are ignored
 * 3. An accepted click launches [ScalePulseAnimation] with the shared animatable and [onClick]
 * 4. The animatable's value is applied as the modifier's alpha
 *
 * **Features:**
 * - 1000ms debounce cooldown enforcement
 * - No indication
 * - Composed key built from [key], [enabled] and the debounce delay
 */
class DebounceClickableComposed(
    private val enabled: Boolean,
    private val key: Any?,
    private val onClick: () -> Unit,
) {
    /**
     * Modifier that applies animated feedback and debounce protection.
     *
     * Debounce: Blocks clicks within 1000ms of previous tap
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Modifier.debounced(): Modifier {
        // Animatable for click feedback (starts at 1.0)
        val animatable = remember { androidx.compose.animation.core.Animatable(1f) }
        // Launched pulses belong to this composition's scope and are cancelled when the composable
        // leaves composition.
        val scope = rememberCoroutineScope()

        // For key "a" and enabled true this is "atrue", so key1 becomes "atruetrue1000".
        val recompositionKey = "$key$enabled"
        val debounceModifier =
            this.composed(
                fullyQualifiedName = "com.torsano.ui.common.debounceClickable",
                key1 = "$recompositionKey$enabled$DEBOUNCE_DELAY_MS",
                inspectorInfo = NoInspectorInfo,
                factory = {
                    var lastClickTime by remember { mutableLongStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }

                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Image,
                        onClick = {
                            val currentTime = System.currentTimeMillis()

                            if (currentTime - lastClickTime < DEBOUNCE_DELAY_MS) {
                                // Rejected clicks do not update lastClickTime, so the cooldown
                                // runs from the last accepted click. A negative difference, as
                                // when the wall clock is set back, also counts as inside the
                                // cooldown.
                                return@clickable
                            }

                            lastClickTime = currentTime

                            scope.launch {
                                // The timestamp is stored before this coroutine starts, so a
                                // second tap during the pulse is already rejected.
                                ScalePulseAnimation(animatable, onClick).pulse()
                            }
                        },
                    )
                },
            )

        // Reading animatable.value here recomposes this modifier on every animation frame.
        return debounceModifier.alpha(animatable.value)
    }

    companion object {
        /**
         * Measured in wall-clock milliseconds. With lastClickTime starting at 0, the first click
         * is always accepted.
         */
        private const val DEBOUNCE_DELAY_MS = 1000L
    }
}
