/*
 * Suspend block, taking a CoroutineScope, that copies the fixed text into displayText, for example
 * after a focus change has blanked it.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class OtpCharInputBoxTextSync(
    private val text: String,
    private val displayText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        displayText.value = text
    }
}
