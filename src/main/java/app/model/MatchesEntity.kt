/*
 * One page of matches: an untyped item list and a separately stored size.
 */
package app.model

data class MatchesEntity(
    val items: List<*>,
    val size: Int
)
