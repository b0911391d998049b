/*
 * Compose UI for a team's player list. PlayersListScreen collects the view model's state, routes
 * its effects to the navigator, and wraps the body in CalendarBaseScaffold, whose retry sends
 * LoadPlayers. PlayerCard draws one BioItem as a rounded card with its shirt number and headshot
 * over a dark panel and its name on a white strip. The headshotUrl extension chooses the image
 * address the card loads.
 */
package com.pl.barcelona.teams.team

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.matches.standings.CalendarBaseScaffold
import com.drametor.entities.content.bio.BioItem
import java.util.Locale

val cardColor = Color(0xFF181733)

const val defaultTag = 0

val defaultHalfTag = 8.dp

val defaultDoubleTag = 32.dp

@Composable
fun PlayerCard(modifier: Modifier = Modifier, item: BioItem?, onClick: () -> Unit) {
    // A null item still receives the caller's modifier, so it takes that space but draws nothing
    // and ignores clicks.
    if (item == null) {
        Box(modifier = modifier)
        return
    }
    val shape = RoundedCornerShape(12.dp)
    // Clip comes before clickable, so the press ripple stays inside the rounded corners.
    Box(
            modifier = modifier
                    .shadow(2.dp, shape)
                    .background(Color.White, shape)
                    .clip(shape)
                    .clickable { onClick() }
    ) {
        Box(
                modifier = Modifier
                        .height(246.dp)
                        .fillMaxWidth()
                        .background(cardColor, shape)
        ) {
            // A missing shirt number renders as empty text rather than "null".
            Text(
                    text = "${item.metadata?.shirtNumber ?: ""}",
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 12.dp, end = 12.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = typography(BarcelonaFont.CONDENSED).headlineLarge
            )
            // The photo is 218dp square and lifted 22dp, so its bottom edge sits 224dp into the
            // 246dp panel. The 60dp name strip begins at 186dp and therefore covers the lowest
            // 38dp of the photo.
            AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                            .data(item.headshotUrl(900, 900))
                            .crossfade(true)
                            .build(),
                    contentDescription = item.knownName,
                    modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(218.dp)
                            .offset(y = (-22).dp),
                    contentScale = ContentScale.Crop
            )
        }
        // Box stacks its children, so this strip overlays the bottom of the dark panel instead of
        // sitting below it.
        Column(
                modifier = Modifier
                        .align(Alignment.BottomStart)
                        .height(60.dp)
                        .fillMaxWidth()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center
        ) {
            // The blank check guarantees that the !! below sees a non-null forename.
            if (!item.forename.isNullOrBlank()) {
                Text(
                        text = item.forename!!.uppercase(Locale.ROOT),
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                        style = typography(BarcelonaFont.CONDENSED).bodyMedium
                )
            }
            // The surname line is always drawn, empty when missing. Locale.ROOT keeps uppercasing
            // independent of the device language, for example the Turkish dotless i.
            Text(
                    text = (item.surname ?: "").uppercase(Locale.ROOT),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 18.sp)
            )
        }
    }
}

@Composable
fun PlayersListScreen(viewModel: PlayersListViewModel) {
    val navigator = FeatureNavigatorLocal.localFeatureNavigator.current
    // The State object is kept undelegated so the body can read it directly, while the delegated
    // value drives the scaffold.
    val screenState = viewModel.screenState.collectAsState()
    val state by screenState
    // Each NavigateToPlayerDetail effect opens the player detail screen.
    HandleEffects(viewModel.effect, content = PlayersListEffectHandler(navigator))
    // The retry lambda sends LoadPlayers, which clears the error and fetches again.
    CalendarBaseScaffold(
            state.isLoading,
            state.error,
            { viewModel.setAction(LoadPlayers) }
    ) {
        // PlayersListBody returns a composable lambda that is invoked at once to emit the list.
        PlayersListBody(screenState, viewModel)()
    }
}

/**
 * Tries the retina player photo from the headshot first, then the headshot's imageUrl, then the
 * item's own imageUrl. Width and height are then appended as query parameters. For
 * headshotUrl(900, 900), this adds width=900 and height=900 after any existing query.
 */
fun BioItem.headshotUrl(width: Int, height: Int): String {
    return Uri.parse((headshot?.getPhotoByType("Player Photo (Retina)", 1280)?.url
            ?: headshot?.imageUrl ?: imageUrl ?: "")).buildUpon().run {
        appendQueryParameter("width", width.toString())
        appendQueryParameter("height", height.toString())
        toString()
    }
}
