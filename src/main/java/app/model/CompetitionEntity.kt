/*
 * Immutable competition record: a numeric id and its display label.
 */
package app.model

data class CompetitionEntity(val id: Int, val label: String)
