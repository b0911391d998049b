package com.torsano.ui.search

/** How far back a search looks; value is what the search request sends (ALL is sent as "all"). */
enum class DateRange(val value: String) {
    ALL("allTime"),
    PAST_24_HOURS("past24Hours"),
    LAST_WEEK("lastWeek"),
    LAST_MONTH("lastMonth"),
    LAST_YEAR("lastYear"),
}
