/*
 * Flow collector for CardCollectionViewModel whose behaviour depends on kind. Kind 0 receives
 * lifecycle events and, on resume, reloads the cards when a reload is pending and the loaded
 * behaviour asks for it. Any other kind receives mapped events and rewrites a boolean in the view
 * model's UI state flow according to whether loading started, finished or failed. Each emit
 * returns UnitResult.INSTANCE directly.
 */
package cards;

import androidx.lifecycle.Lifecycle;

import app.card.CardBehaviorModel;
import app.common.UnitResult;

import com.torsano.CardEvent;
import com.torsano.LoadingError;
import com.torsano.LoadingFinished;
import com.torsano.LoadingStarted;
import com.torsano.ui.compose.components.cards.CardCollectionViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.h_2;

public final class CardStateCollector implements h_2 {
    public final int kind;
    public final CardCollectionViewModel owner;

    public CardStateCollector(CardCollectionViewModel cardCollectionViewModel, int n) {
        this.kind = n;
        this.owner = cardCollectionViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                if ((Lifecycle.Event)object == Lifecycle.Event.ON_RESUME) {
                    CardCollectionViewModel cardCollectionViewModel = this.owner;
                    CardBehaviorModel behavior = cardCollectionViewModel.loadState;
                    // Reloads only when both flags are set; a null loadState skips the reload.
                    if (behavior != null && behavior.reloadOnExit && cardCollectionViewModel.isReloadPending) {
                        cardCollectionViewModel.reloadCards();
                    }
                    // Cleared on every resume, even when no reload ran, so a pending reload never
                    // carries over to a later resume.
                    cardCollectionViewModel.isReloadPending = false;
                }
                return UnitResult.INSTANCE;
            }
        }
        // Every kind other than 0 reaches this point, and the cast throws ClassCastException if
        // the value is not a HeadToHeadEntityMapper.
        HeadToHeadEntityMapper mapper = (HeadToHeadEntityMapper)object;
        if (mapper instanceof MediaLoadingEventWrapper) {
            CardEvent cardEvent = ((MediaLoadingEventWrapper)mapper).event;
            CardCollectionViewModel cardCollectionViewModel = this.owner;
            boolean bl = cardEvent instanceof LoadingFinished;
            V_2 uiStateFlow = cardCollectionViewModel.uiStateFlow;
            if (bl) {
                Object value;
                // Loops until j returns true, rereading the current value on each pass and
                // building a copy that passes true as the boolean argument.
                while (!uiStateFlow.j(value = uiStateFlow.getValue(), CardCollectionUiState.copy((CardCollectionUiState)value, null, true, 7))) {
                }
            } else if (cardEvent instanceof LoadingStarted) {
                Object value;
                // Started and error both pass false in the slot that a finished event sets to
                // true, so they leave the UI state identical.
                while (!uiStateFlow.j(value = uiStateFlow.getValue(), CardCollectionUiState.copy((CardCollectionUiState)value, null, false, 7))) {
                }
            } else if (cardEvent instanceof LoadingError) {
                Object value;
                while (!uiStateFlow.j(value = uiStateFlow.getValue(), CardCollectionUiState.copy((CardCollectionUiState)value, null, false, 7))) {
                }
            }
        }
        return UnitResult.INSTANCE;
    }
}
