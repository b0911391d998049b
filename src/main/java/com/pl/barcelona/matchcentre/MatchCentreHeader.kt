/*
 * First derives the centre text and the live clock from the fixture. It then draws a black box
 * holding a full-size image layer and a column with the team row, status, title and button. Each
 * optional part is drawn only when its value is non-null.
 */
package com.pl.barcelona.matchcentre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.core.common.CtaData
import com.pl.barcelona.domain.extensions.HeaderContent

/**
 * The match centre's header: the two teams with the score (or the kick-off before the match),
 * the match clock while it is live, over the image of the header carousel's first item, with its title
 * and the ticket call to action when there is one.
 */
@Composable
fun MatchCentreHeader(
    fixture: Fixture,
    header: HeaderContent,
    fragment: MatchCentreFragment,
    ctaData: CtaData?
) {
    // The first team is treated as home and the second as away. A missing list or entry gives
    // null, which shows as an empty abbreviation and a score of 0.
    val home = fixture.teams?.getOrNull(0)
    val away = fixture.teams?.getOrNull(1)
    // Before kick-off the centre shows the kick-off label, or a blank if there is none. Otherwise
    // it shows the score, e.g. scores 2 and 1 give "2 - 1", and missing scores give "0 - 0".
    val centre = if (fixture.isUpcoming()) {
        fixture.kickoff?.label ?: ""
    } else {
        "${home?.score ?: 0} - ${away?.score ?: 0}"
    }
    // Only a live match shows its clock; in any other state there is no status line.
    val status = if (fixture.isLive()) fixture.clock?.label else null
    Box(modifier = Modifier.fillMaxWidth().background(Color.Black)) {
        header.imageUrl?.let {
            // Cropped to fill the box. matchParentSize sizes the image to the box that the column
            // sets, so the image never changes the header's height.
            AsyncImage(
                model = it,
                contentDescription = header.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(home?.team?.club?.abbr ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // weight(1f) gives the centre text all the width left between the two
                // abbreviations.
                Text(centre, Modifier.weight(1f), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text(away?.team?.club?.abbr ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            status?.let { Text(it, color = Color.White, fontSize = 14.sp) }
            header.title?.let { Text(it, color = Color.White, fontSize = 14.sp) }
            ctaData?.let { cta ->
                Button(onClick = cta.onClick, modifier = Modifier.height(40.dp)) {
                    Text(cta.text)
                }
            }
        }
    }
}
