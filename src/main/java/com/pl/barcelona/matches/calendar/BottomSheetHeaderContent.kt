/*
 * Wraps a title and click callback in a lambda that renders BottomSheetHeader.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable

fun BottomSheetHeaderContent(title: String, onClick: () -> Unit): @Composable () -> Unit {
    return { BottomSheetHeader(title, onClick) }
}
