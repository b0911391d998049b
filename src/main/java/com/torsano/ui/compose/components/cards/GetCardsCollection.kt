/*
 * Loads the view model's card collection through its card feed, maps it into immutable UI models
 * and writes the outcome into the UI state flow. On success it stores the first card's theme
 * behavior as the load state and then reports the card count to the delegate. On failure it keeps
 * the previous collection in the state, records the error message and reports a typed error with a
 * count of zero.
 */
package com.torsano.ui.compose.components.cards

import kotlinx.collections.immutable.toImmutableList
import cards.CardCollectionUiModel
import cards.CardUiModel
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.torsano.domain.entities.StorytellerError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.HttpException

/**
 * Any throwable from fetchCards other than cancellation goes to the failure branch, so callers
 * never see it thrown; cancellation is rethrown.
 */
internal suspend fun CardCollectionViewModel.fetchCardsCollection() {
    runCatching {
        cardFeed.fetchCards(collectionId)
    }.onSuccess { cardCollection ->
        val uiModel = cardCollection?.let { collection ->
            CardCollectionUiModel(
                id = collection.id,
                name = collection.name,
                categories = collection.categories?.toImmutableList(),
                categoryDetails = collection.categoryDetails?.toImmutableList(),
                cards = collection.cards.map { card ->
                    CardUiModel(
                        id = card.id,
                        title = card.title,
                        subtitle = card.subtitle,
                        background = card.background,
                        aspectRatio = card.aspectRatio,
                        textOverContent = card.textOverContent,
                        actionButtonText = card.buttonText,
                        action = card.action,
                        theme = collection.theme,
                        interactionStatus = card.interactionStatus
                    )
                }.toImmutableList(),
                orderingMode = collection.orderingMode
            )
        }
        // A null collection from the feed still clears the loading flag and the error, and leaves
        // cardCollection null.
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                error = null,
                cardCollection = uiModel,
                isRefreshing = false,
            )
        }
        // This is read back from the state just written. With no collection or no cards, the load
        // state becomes null, so the foreground reload listener does nothing.
        loadState = uiStateFlow.value.cardCollection?.cards?.firstOrNull()?.theme?.behavior
        // The count is the raw card list size, or 0 when the feed returned null.
        delegate?.onDataLoadComplete(true, null, cardCollection?.cards?.size ?: 0)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                error = error.message,
                isRefreshing = false,
            )
        }
        delegate?.onDataLoadComplete(
            false, when (val exception = error as? Exception) {
                // A Throwable that is not an Exception, such as an Error, is reported with no
                // error object.
                null -> null

                is SSLException,
                is HttpException,
                is SocketTimeoutException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is ConnectException -> {
                    // Connection, TLS, HTTP status and timeout failures all map to the same
                    // network timeout error.
                    StorytellerError.NetworkTimeoutError(cause = exception)
                }

                is MediaCodecRenderer.DecoderInitializationException,
                    -> {
                    StorytellerError.VideoInitializationError(cause = exception)
                }

                is StorytellerError -> {
                    // Errors that are already of the domain error type are passed through
                    // unchanged.
                    exception
                }

                else -> {
                    StorytellerError.GenericError(cause = exception)
                }
            }, 0
        )
    }
}
