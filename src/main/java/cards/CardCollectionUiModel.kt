package cards

import com.torsano.domain.entities.card.CardOrdering
import kotlinx.collections.immutable.ImmutableList

/** A loaded card collection, ready to show. */
data class CardCollectionUiModel(
    val id: String,
    val name: String,
    val categories: ImmutableList<String>?,
    val categoryDetails: ImmutableList<Any>?,
    val cards: ImmutableList<CardUiModel>,
    val orderingMode: CardOrdering,
)
