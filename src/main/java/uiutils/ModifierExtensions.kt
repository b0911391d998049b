package uiutils

import androidx.compose.ui.Modifier

/**
 * Adds what [modifier] builds only when [condition] holds; otherwise the chain is unchanged.
 */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
