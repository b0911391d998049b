/*
 * Emits a single success holding an empty string and then completes, loading nothing.
 */
package com.pl.barcelona.nam_data.widgets

import api.response.Success
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.storytellerClipsLoadData() {
    emit(Success(""))
}
