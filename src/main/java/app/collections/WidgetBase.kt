package app.collections

import api.response.Outcome
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import kotlinx.coroutines.flow.Flow

/**
 * One kind of NAM widget: builds the widget entity from its CMS definition and loads its data.
 */
abstract class WidgetBase<T : WidgetEntity> {

    abstract fun createWidget(coreData: NamWidgetEntity): T

    abstract fun loadData(widget: T): Flow<Any>

    /**
     * The widget's data flow; each value is an Outcome of the load.
     */
    @Suppress("UNCHECKED_CAST")
    fun getWidgetData(entity: WidgetEntity): Flow<Outcome<*>> = loadData(entity as T) as Flow<Outcome<*>>
}
