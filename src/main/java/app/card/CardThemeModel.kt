/*
 * Pairs a card behavior model with a card style model to form one theme.
 */
package app.card

data class CardThemeModel(
    val behavior: CardBehaviorModel,
    val style: CardStyleModel,
)
