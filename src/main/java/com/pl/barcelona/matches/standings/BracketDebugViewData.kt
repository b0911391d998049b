package com.pl.barcelona.matches.standings

import callbacks.ComposableFunction4

/**
 * playOffs is the only nullable round; final is a single entity, not a list.
 */
data class BracketDebugViewData(
    val isDebugMode: Boolean = false,

    val playOffs: List<BracketPathWidgetData>?,
    val roundOf16: List<BracketPathWidgetData>,
    val quarterFinals: List<BracketPathWidgetData>,
    val semiFinals: List<BracketPathWidgetData>,
    val `final`: HeadToHeadEntityMapper,

    val resetDebugState: () -> Unit,
    val debugStateChange: ComposableFunction4
)
