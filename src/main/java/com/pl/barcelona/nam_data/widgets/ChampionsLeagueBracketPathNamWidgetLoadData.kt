/*
 * Copies the twelve team positions from the widget's play-off data into a bracket path object and
 * emits it once as a Success, without any repository call.
 */
package com.pl.barcelona.nam_data.widgets

import api.response.Outcome
import api.response.Success
import com.pl.barcelona.core.common.ChampionsLeagueBracketPathData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Outcome<*>>.championsLeagueBracketPathNamWidgetLoadData(data: PlayOffWidgetData) {
    // The arguments are positional, so their order must match the constructor's parameter order:
    // four playOff pairs first, then the four roundOf16 positions.
    val pathData = ChampionsLeagueBracketPathData(
        data.positions.playOff1Team1Position,
        data.positions.playOff1Team2Position,
        data.positions.playOff2Team1Position,
        data.positions.playOff2Team2Position,
        data.positions.playOff3Team1Position,
        data.positions.playOff3Team2Position,
        data.positions.playOff4Team1Position,
        data.positions.playOff4Team2Position,
        data.positions.roundOf161TeamPosition,
        data.positions.roundOf162TeamPosition,
        data.positions.roundOf163TeamPosition,
        data.positions.roundOf164TeamPosition,
    )

    emit(Success(pathData))
}
