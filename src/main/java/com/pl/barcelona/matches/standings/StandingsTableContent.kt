/*
 * Builds the standings table as one LazyColumn holding a header row, the team rows and a legend,
 * and also offers a bottom-sheet variant that stacks a closing header above that table.
 * StandingsTable fills the column headings through BaseTableRow's slots, then hands the rest of
 * the list to tableItems and tableLegend, so the order of those calls is the order on screen.
 * BottomSheetHeader and CloseIcon lay out a centred title next to a close control that calls
 * onDismiss.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.matches.data.AnnotationType
import football.standings.StandingsViewData
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pl.barcelona.R

@Composable
fun StandingsTable(
  data: StandingsViewData,
  legendData: List<AnnotationType>
) {
  Box(modifier = Modifier.fillMaxSize()) {
    LazyColumn(
      modifier = Modifier
        .padding(2.dp, 20.dp)
        .fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      item {
        // shouldPrintBorder makes this row end with a 1dp spacer instead of a divider, so
        // isLastItem has no effect here.
        BaseTableRow(
          isLastItem = false,
          shouldPrintBorder = true,
          content = {
            Text(
              modifier = it.align(Alignment.CenterVertically)
                .height(40.dp)
                .padding(horizontal = 12.dp),
              text = "LEAGUE TABLE",
              textAlign = TextAlign.Start,
              style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
          },
          matchesPlayedValue = {
            HeaderValueText("MP")
          },
          winsValue = {
            HeaderValueText("W")
          },
          drawsValue = {
            HeaderValueText("D")
          },
          losesValue = {
            HeaderValueText("L")
          },
          goalDifferenceValue = {
            HeaderValueText("GD")
          },
          pointsValue = {
            HeaderValueText("PTS", isBold = true)
          }
        )
      }

      // Adds one row per team entry, after the heading item, across every group in data.
      tableItems(data)

      // The legend comes last, as a single item below the rows.
      tableLegend(legendData)
    }
  }
}

/**
 * The standings table in a bottom sheet, under a header that closes it.
 */
@Composable
fun StandingsTableBottomSheet(
    modifier: Modifier,
    standings: StandingsViewData,
    annotationTypes: List<AnnotationType>,
    onDismiss: () -> Unit,
) {
    Column(modifier = modifier) {
        BottomSheetHeaderContent(onDismiss)()
        // The table's fillMaxSize is measured after the header, so the table takes only the height
        // the header leaves.
        StandingsTable(standings, annotationTypes)
    }
}

@Composable
fun BottomSheetHeader(onDismiss: () -> Unit) {
    // The title is centred across the full width, and the close control is aligned to the end in
    // its own Box, so the title stays centred whatever the control's width.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(R.string.standings_title).uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            style = typography(BarcelonaFont.CONDENSED).titleMedium,
        )
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            CloseIconContent(true, onDismiss)()
        }
    }
}

@Composable
fun CloseIcon(visible: Boolean, onDismiss: () -> Unit) {
    // With visible false nothing is drawn and there is no click target.
    if (!visible) return
    // Color.Unspecified leaves the drawable's own colours untinted, and the 24dp size modifier is
    // handed to the function that NoRippleClickableModifier(onDismiss) returns.
    Icon(
        painter = painterResource(R.drawable.ic_close_circle),
        contentDescription = stringResource(R.string.info_modal_close_btn_label),
        modifier = NoRippleClickableModifier(onDismiss)(Modifier.size(24.dp)),
        tint = Color.Unspecified,
    )
}

/**
 * The league phase table, with the legend of its two qualifying zones.
 */
@Composable
fun TableView(standings: StandingsViewData) = StandingsTable(
    standings,
    listOf(AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND, AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS),
)
