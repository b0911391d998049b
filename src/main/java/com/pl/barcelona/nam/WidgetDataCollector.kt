package com.pl.barcelona.nam

import com.pl.library.cms.content.domain.entity.WidgetEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector used by [NamViewModel.loadWidgetsData].
 *
 * It passes each widget through [NamViewModel.loadNativeWidgetData]
 * before emitting the result.
 *
 **/
class WidgetDataCollector(
    private val upstream: FlowCollector<WidgetEntity>,
    private val viewModel: NamViewModel
) : FlowCollector<WidgetEntity> {

    /** Loads the native data of [value] and emits the result to [upstream].
     */
    override suspend fun emit(value: WidgetEntity) = upstream.emit(
        viewModel.loadNativeWidgetData(
            value
        )
    )
}
