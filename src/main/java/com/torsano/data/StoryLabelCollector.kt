package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The active page of the active story: null while no story is active or the story has no data.
 */
internal class StoryLabelCollector(
    private val model: StoriesDataModel,
) : suspend (FlowCollector<Page?>, Story?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Page?>, story: Story?) {
        val activePage = story?.let { model.storiesData[it.id]?.activePage }
        if (activePage == null) collector.emit(null) else collector.emitAll(activePage)
    }
}
