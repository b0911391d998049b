package com.torsano.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/** Click without indication; a click within a second of the last accepted one is ignored. */
fun Modifier.debounceClickable(enabled: Boolean = true, key: Any? = null, onClick: () -> Unit): Modifier =
    composed(fullyQualifiedName = "com.torsano.ui.common.debounceClickable", key1 = "$key${enabled}1000") {
        var lastClickTime by remember { mutableLongStateOf(0L) }
        Modifier.clickable(remember { MutableInteractionSource() }, null, enabled, role = Role.Image) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= 1000L) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }

/** A debounced click that pulses the element (DebounceClickableComposed) before running onClick. */
fun Modifier.bounceClick(key: Any? = null, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    composed(fullyQualifiedName = "com.torsano.ui.common.bounceClick", key1 = key) {
        with(DebounceClickableComposed(enabled, key, onClick)) { Modifier.debounced() }
    }

/** The same debounce time for every value of a flow. */
class DebounceTimeout(private val timeoutMillis: Long) : (Any?) -> Long {
    override fun invoke(value: Any?): Long = timeoutMillis
}
