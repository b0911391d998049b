package app.home2

import com.torsano.domain.entities.home.HomeItem

/**
 * Immutable screen snapshot: the home's items, in the server's order.
 */
data class HomePageUiState(
    val isRefreshing: Boolean,
    val homeItems: List<HomeItem>
)
