/*
 * Supplies the body of the standings LazyColumn as LazyListScope extensions. tableItems turns
 * every group's entries into BaseTableRow items, and tableLegend adds one item that lists the zone
 * colours and titles. Each team row fills the weighted leading slot with the zone square,
 * position, badge and name, and passes its stats to 32dp value cells.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.TeamBadgeWithFallback
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.matches.data.AnnotationType
import football.standings.StandingsViewData
import football.standings.StandingsViewEntryData

internal fun LazyListScope.tableItems(data: StandingsViewData) {
  // All groups are shown as one continuous table
  val items = mutableListOf<StandingsViewEntryData>()
  data.standingsViewGroupList.forEach { group -> items.addAll(group.standingsViewEntryList) }

  // Rows are keyed by their index. With groups of 4 and 3 entries the list holds 7 rows, and index
  // 6 equals lastIndex, so only that row gets isLastItem and ends with the 24dp divider. Empty
  // data produces no rows.
  items(items.size, { it }) { index ->
    val item = items[index]
    BaseTableRow(
      isLastItem = index == items.lastIndex,
      content = {
        Row(modifier = it.heightIn(min = 54.dp), verticalAlignment = Alignment.CenterVertically) {
          Annotation(item.annotation)

          Spacer(modifier = Modifier.width(12.dp))

          // Weight 1f against the name's 3f gives the name three quarters of the width left
          // after the square, the badge and the spacers.
          Text(
            modifier = Modifier
              .height(20.dp)
              .weight(1f),
            text = item.position.toString(),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge
          )

          Spacer(modifier = Modifier.width(8.dp))

          // The badge URL is built from the entry's optaId using the low-resolution image type.
          TeamBadgeWithFallback(
            modifier = Modifier.height(24.dp),
            imageUrl = BadgeImageType.LOW_RES.getUrl(item.optaId),
            contentDescription = "",
            Color.Gray
          )

          Spacer(modifier = Modifier.width(10.dp))

          // The name keeps a 3f weight and can wrap, and the row's 54dp minimum height grows with
          // it.
          Text(
            modifier = Modifier.weight(3f),
            text = item.name,
            color = Color.Black,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge
          )
        }
      },
      matchesPlayedValue = {
        TableRowValueText(item.played.toString())
      },
      winsValue = {
        TableRowValueText(item.won.toString())
      },
      drawsValue = {
        TableRowValueText(item.drawn.toString())
      },
      losesValue = {
        TableRowValueText(item.lost.toString())
      },
      goalDifferenceValue = {
        TableRowValueText(item.gd.toString())
      },
      pointsValue = {
        TableRowValueText(item.points.toString(), true)
      }
    )
  }
}

internal fun LazyListScope.tableLegend(data: List<AnnotationType>) {
  item {
    // FlowRow moves entries to a new line when they don't fit, with 16dp between them across and
    // 8dp down.
    FlowRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      // The context is read once here so that each legend entry can resolve its colour resource to
      // a Color.
      val context = LocalContext.current
      // Adds one legend entry per annotation type, in list order, with its title uppercased. An
      // empty list still leaves the padded FlowRow.
      data.forEach {
        TableLegendValue(
          competitionName = stringResource(it.titleResource).uppercase(),
          color = Color(context.getColor(it.colorResource))
        )
      }
    }
  }
}
