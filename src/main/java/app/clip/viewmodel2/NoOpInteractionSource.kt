/*
 * The interactions flow is empty, so collectors finish at once with no events, while tryEmit still
 * returns true and emitters see each interaction as accepted.
 */
package app.clip.viewmodel2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that accepts and drops every interaction
class NoOpInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    override fun tryEmit(interaction: Interaction) = true
}
