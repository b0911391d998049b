/*
 * Draws the calendar screen on a white, full-size surface. When the state holds a bottom sheet
 * option other than CalendarEmptyOption.empty, it also draws a modal sheet over the screen. Every
 * read goes through stateDelegate.value, so each recomposition shows the latest
 * CalendarScreenState. User input goes back to the view model as setAction calls; only the
 * match-center button navigates directly through the ActivityNavigator.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.drametor.entities.footballdata.fixture.Fixture
import app.navigation.ActivityNavigator

internal class CalendarScreenBody(
    private val viewModel: CalendarViewModel,
    private val stateDelegate: State<CalendarScreenState>,
    private val featureNavigator: ActivityNavigator
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            CalendarScreenContent(
                state = stateDelegate.value,
                onAction = viewModel::setAction
            )

            // The sheet leaves composition as soon as the view model resets bottomSheetState to
            // the empty option.
            if (stateDelegate.value.bottomSheetState != CalendarEmptyOption.empty) {
                // This state is remembered only while the branch is composed, so each reopening
                // starts from a new, fully expanded state with no partial step.
                val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                ModalBottomSheet(
                    onDismissRequest = { viewModel.setAction(CalendarOption.women) },
                    sheetState = sheetState,
                    containerColor = Color.White,
                    dragHandle = {}
                ) {
                    // Sheet content appears only when a fixture is selected; without one the sheet
                    // opens empty.
                    stateDelegate.value.selectedFixture?.let { fixture: Fixture ->
                        CalendarBottomSheet(
                            state = stateDelegate.value.bottomSheetState,
                            onDismiss = { viewModel.setAction(CalendarOption.women) },
                            onAddToCalendarClick = { viewModel.setAction(CalendarOption.firstTeam) },
                            onTicketClick = { ticket ->
                                viewModel.setAction(LinkClickAction(url = ticket.ticketUrl))
                            },
                            onMatchCenterClick = {
                                featureNavigator.openMatch(matchId = fixture.id.toLong())
                                viewModel.setAction(CalendarOption.women)
                            }
                        )
                    }
                }
            }
        }
    }
}
