package api.response

/**
 * Order in which a match list comes back, by kick-off date.
 */
enum class MatchSorting {
    Ascending, Descending
}
