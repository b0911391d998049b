/*
 * Immutable team record with id, names, abbreviation and badge URL.
 */
package app.model

data class TeamEntity(
    val id: Long,
    val name: String,
    val shortName: String,
    val abbreviation: String,
    val badgeUrl: String
)
