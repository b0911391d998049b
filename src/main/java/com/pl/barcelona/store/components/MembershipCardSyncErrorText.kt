/*
 * Shows the membership sync error message as white bodyMedium text with 16dp of bottom padding; as
 * a parameterless composable lambda, it appears wherever the caller invokes it.
 */
package com.pl.barcelona.store.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

val MembershipCardSyncErrorText =
  @Composable {
    Text(
      text = stringResource(R.string.error_sync_membership),
      modifier = Modifier.padding(bottom = 16.dp),
      color = Color.White,
      style = typography(BarcelonaFont.NORMAL).bodyMedium,
    )
  }
