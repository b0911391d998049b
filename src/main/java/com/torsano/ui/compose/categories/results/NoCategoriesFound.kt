/*
 * Draws a centered empty-state block: an image above a text label, 12 dp apart, with the label
 * tinted by the caller's contentColor. As a ColumnScope extension it can only be called inside a
 * Column's content, which is what makes align available.
 */
package com.torsano.ui.compose.categories.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.NoCategoriesFound(
    contentColor: Color
) {
    // fillMaxWidth followed by wrapContentWidth centers the inner column within the full width,
    // and align also asks the parent Column to center it.
    val snapModifier = Modifier
        .fillMaxWidth()
        .wrapContentWidth(Alignment.CenterHorizontally)
        .align(Alignment.CenterHorizontally)
    Column(
        modifier = snapModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image and the text use the same string resource, so accessibility services read a
        // description equal to the visible label.
        Image(
            painter = painterResource(com.torsano.R.drawable.stories_checker),
            contentDescription = stringResource(id = com.torsano.R.string.storyteller_previous),
            modifier = Modifier.wrapContentWidth()
        )
        Spacer(Modifier.height(12.dp))
        // The font size and weight are fixed here, so only the color follows the caller.
        Text(
            text = stringResource(id = com.torsano.R.string.storyteller_previous),
            color = contentColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Light
        )
    }
}
