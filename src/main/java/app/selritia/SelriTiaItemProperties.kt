/*
 * Holds an item's optional score and extra info, both defaulting to null.
 */
package app.selritia

data class SelriTiaItemProperties(
    val score: String? = null,
    val additionalInfo: String? = null
)
