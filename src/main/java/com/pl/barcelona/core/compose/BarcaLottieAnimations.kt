/*
 * Composables that play Lottie animations from raw resources. ForcaBarcaAnimation records one
 * entry per count change in remembered state and hands count to FireAnimation. LiveAnimation loops
 * the live raw animation beside a single-line text in a centred row.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pl.barcelona.core.R

@Composable
internal fun ForcaBarcaAnimation(modifier: Modifier = Modifier, count: Int) {
    // Both values are remembered, so they survive recomposition but reset when the composable
    // leaves composition.
    val animations = remember { mutableStateListOf<Int>() }
    var animationCount by remember { mutableIntStateOf(0) }
    // Queue a new animation each time the count changes
    LaunchedEffect(count) {
        // LaunchedEffect runs on first composition and again on each new count. Post-increment
        // appends the old value, so the list grows 0, then 1, then 2.
        animations.add(animationCount++)
    }
    FireAnimation(modifier, R.raw.forca_barca_animation, count)
}

@Composable
internal fun LiveAnimation(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and stays null until ready, so nothing is drawn at
    // first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.live))
    // IterateForever restarts progress after each pass, so the animation keeps looping while on
    // screen.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // Modifier.then applies the caller's modifier to the row, letting callers size or place it.
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .then(modifier)
    ) {
        // aspectRatio(1.4F) makes width 1.4 times height; a 20dp tall slot is 28dp wide.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .padding(2.dp)
                .aspectRatio(1.4F)
        )
        // The text slot is twice as wide as tall, and maxLines = 1 keeps it to one line.
        BodyMediumBoldTextView(
            stringRes = R.string.text_empty,
            color = RedFC4A2E,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .padding(2.dp)
                .aspectRatio(2F)
        )
    }
}
