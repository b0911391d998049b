package cards

import androidx.compose.runtime.mutableStateOf
import app.card.CardBackgroundModel
import app.card.CardInteractionStatus
import app.card.CardThemeModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.card.CardAspectRatioType
import com.torsano.domain.entities.card.CardBackgroundType

/** A card as the collection shows it: the loaded card with its collection's theme. */
class CardUiModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val background: CardBackgroundModel,
    val aspectRatio: CardAspectRatioType,
    val textOverContent: Boolean,
    val action: Action?,
    val theme: CardThemeModel,
    val actionButtonText: String?,
    interactionStatus: CardInteractionStatus,
) {
    /** Viewed and tapped, as this session changes them. */
    var status = interactionStatus

    /** Whether the card's action opened a player (set once the action has run). */
    val isPlayable = mutableStateOf(false)

    /** The video of a video card; other cards have none. */
    val videoUrl: String? get() = background.assetUrl.takeIf { background.type == CardBackgroundType.VIDEO }

    /** The still shown until the video plays. */
    val posterUrl: String? get() = background.playcardUrl
}
