/*
 * Describes a card button's look: a required title text style plus optional colors, outline width
 * and corner radius.
 */
package app.card

data class CardButtonStyleModel(
    val title: CardTextStyleModel,
    val backgroundColor: String?,
    val outlineColor: String?,
    val outlineWidth: Int?,
    val cornerRadius: Int?,
)
