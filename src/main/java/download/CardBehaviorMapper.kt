package download

import app.card.CardBehaviorModel
import com.torsano.remote.dtos.card.CardBehaviorDto

/** Maps a collection theme's behavior; a flag the server leaves out is false. */
object CardBehaviorMapper {
    fun map(dto: CardBehaviorDto): CardBehaviorModel =
        CardBehaviorModel(dto.reloadOnExit ?: false, dto.reloadOnForeground ?: false)
}
