/*
 * Describes an icon by a nullable account id, HTML, id and name.
 */
package app.selritia

data class SelriTiaIcon(
    val accountId: Int?,
    val html: String?,
    val id: Int?,
    val name: String?
)
