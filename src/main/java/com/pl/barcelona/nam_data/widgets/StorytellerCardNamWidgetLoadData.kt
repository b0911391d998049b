/*
 * Emits one Success holding a fixed string, then returns without loading anything.
 */
package com.pl.barcelona.nam_data.widgets

import api.response.Outcome
import api.response.Success
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Outcome<*>>.storytellerCardNamWidgetLoadData() {
    emit(Success(""))
}
