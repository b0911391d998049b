package cards

import app.pager.BottomSheetState
import com.torsano.CardEvent

/**
 * What the cards' ActionManager tells the screen that handles an action: share the page, show a
 * sheet, or how the content it opens is loading.
 */
sealed class CardUiEvent

object ShareEvent : CardUiEvent()

data class ShowBottomSheetEvent(val state: BottomSheetState, val isPrimaryButtonClicked: Boolean) : CardUiEvent()

data class MediaLoadingEventWrapper(val event: CardEvent) : CardUiEvent()
