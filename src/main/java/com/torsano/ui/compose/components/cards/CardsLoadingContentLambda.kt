/*
 * Draws the placeholder body of a cards loading state as two rounded bars, stacked and centered in
 * a column and filled with the given color. It is called with the ColumnScope of an enclosing
 * Column and needs that scope to center itself.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal class CardsLoadingContentLambda2(private val backgroundColor: Color) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(contentScopeColumn: ColumnScope) {
        Column(
            modifier = with(contentScopeColumn) {
                Modifier.padding(
                    start = 16.dp, end = 16.dp, bottom = 16.dp
                ).align(Alignment.CenterHorizontally)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 50dp corner radius is more than half the 26dp height, so the radius is clamped
            // and the bar ends become full semicircles.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(26.dp)
                    .background(backgroundColor, shape = RoundedCornerShape(50.dp)))
            // This bar is 60% of the column width and sits 8dp below the first one;
            // horizontalAlignment centers it under the full-width bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(26.dp)
                    .background(backgroundColor, shape = RoundedCornerShape(50.dp)))
        }
    }
}
