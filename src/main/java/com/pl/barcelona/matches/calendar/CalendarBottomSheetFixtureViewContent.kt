package com.pl.barcelona.matches.calendar

private class CalendarBottomSheetFixtureViewContent(
    private val state: FixtureCalendarItem,
    private val onAddToCalendarClick: () -> Unit,
    private val onTicketClick: (String?) -> Unit,
    private val onMatchCenterClick: () -> Unit,
) : () -> Unit {
    /**
     * Arguments are passed by name, so their order here does not matter.
     */
    override fun invoke() = CalendarBottomSheetFixtureView(
        state = state,
        onAddToCalendarClick = onAddToCalendarClick,
        onTicketClick = onTicketClick,
        onMatchCenterClick = onMatchCenterClick,
    )
}
