package com.pl.library.cms.nam.data.repository

import com.pl.library.cms.content.domain.entity.WidgetEntity
import kotlinx.coroutines.flow.Flow

/**
 * The widgets of a NAM page, each as a flow that loads its own data.
 */
interface NamRepository {
    suspend fun getWidgets(
        id: String,
        identifier: String,
        language: String,
        isRefresh: Boolean,
        visibleWidgets: Set<String>?,
        namWidgetTypes: List<Any?>
    ): List<Flow<WidgetEntity>>
}
