/*
 * Carries two refresh flags; generated equality ignores the random id.
 */
package com.pl.barcelona.core.base

import java.util.UUID

data class RefreshState(
    val isForceRefresh: Boolean,
    val isAutoRefreshing: Boolean
) {
    private val id = UUID.randomUUID().toString()
}
