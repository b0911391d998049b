/*
 * Immutable season record pairing a numeric id with a label, compared by both fields.
 */
package app.season

data class SeasonEntity(
    val id: Long,
    val label: String
)
