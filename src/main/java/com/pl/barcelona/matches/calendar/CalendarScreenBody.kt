package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.v_2
import com.drametor.entities.footballdata.fixture.Fixture
import app.navigation.ActivityNavigator

/**
 * Shows the calendar content and, on top of it, a bottom sheet for the chosen fixture. State is
 * read from stateDelegate on every recomposition.
 */
private class CalendarScreenBody(
    private val viewModel: CalendarViewModel,
    private val stateDelegate: MutableState<CalendarScreenState>,
    private val featureNavigator: ActivityNavigator
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = Color(v_2.i.toULong())) {
            CalendarScreenContent(
                state = stateDelegate.value,
                onAction = viewModel::setAction
            )

            // The sheet exists only while bottomSheetState differs from the empty option.
            // Dismissing it sends the women option.
            if (stateDelegate.value.bottomSheetState != CalendarEmptyOption.empty) {
                // skipPartiallyExpanded opens the sheet straight to full height, with no half-open
                // stop.
                val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                ModalBottomSheet(
                    onDismissRequest = { viewModel.setAction(CalendarOption.women) },
                    sheetState = sheetState,
                    containerColor = Color(v_2.e.toULong()),
                    dragHandle = {}
                ) {
                    // Sheet content is drawn only when a fixture is selected. Opening a match
                    // navigates first, then sends the same action as dismissing.
                    stateDelegate.value.selectedFixture?.let { fixture: Fixture ->
                        FixtureBottomSheet(
                            selectedFixture = stateDelegate.value.bottomSheetState,
                            onDismiss = { viewModel.setAction(CalendarOption.women) },
                            onCombined = { viewModel.setAction(CalendarOption.firstTeam) },
                            onLinkClicked = { ticketUrl ->
                                viewModel.setAction(LinkClickAction(url = ticketUrl))
                            },
                            onNavigateToMatch = {
                                featureNavigator.openMatch(matchId = fixture.id)
                                viewModel.setAction(CalendarOption.women)
                            }
                        )
                    }
                }
            }
        }
    }
}
