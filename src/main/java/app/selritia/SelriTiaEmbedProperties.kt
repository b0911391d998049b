/*
 * Holds an embed's key, width and height, all kept as strings.
 */
package app.selritia

data class SelriTiaEmbedProperties(
    val key: String,
    val width: String,
    val height: String
)
