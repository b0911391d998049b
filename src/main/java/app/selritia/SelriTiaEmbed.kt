/*
 * Pairs an embed's type string with its key, width and height properties.
 */
package app.selritia

data class SelriTiaEmbed(
    val type: String,
    val properties: SelriTiaEmbedProperties
)
