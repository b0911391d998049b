/*
 * Describes one card: its text, background, aspect ratio, optional action and button label, plus
 * interaction status and pinned and live flags.
 */
package app.card

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.card.CardAspectRatioType as AspectRatio

data class CardModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val background: CardBackgroundModel,
    val aspectRatio: AspectRatio,
    val textOverContent: Boolean,
    val action: Action?,
    val buttonText: String?,
    val interactionStatus: CardInteractionStatus,
    val isPinned: Boolean,
    val isLive: Boolean,
)
