/*
 * Fills a ColumnScope slot with a Box that takes all the space it is given and centres one line of
 * bold black text read from a string resource. The text is upper-cased before display and uses the
 * body-large style of the condensed typography.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

internal class TBCMatchContent {
    companion object {
        val INSTANCE: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // uppercase() with no argument applies invariant-locale rules, so the result is
                // the same whatever the device language.
                val upperCase = stringResource(2132018645).uppercase()
                val style = typography(BarcelonaFont.CONDENSED).bodyLarge
                // The explicit color and fontWeight override the matching values carried by style.
                Text(
                    text = upperCase,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = style
                )
            }
        }
    }
}
