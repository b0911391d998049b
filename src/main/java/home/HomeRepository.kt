/*
 * Fetches home entries from HomeApi for a lookback value and maps each one to a HomeItem through
 * toModel, keeping the response order.
 */
package home

import com.torsano.data.remote.model.home.toModel
import com.torsano.domain.entities.home.HomeItem
import homeapi.HomeApi

class HomeRepository internal constructor(
    private val api: HomeApi,
) {
    suspend fun fetchHomeItems(lookbackIn: String): List<HomeItem> {
        val response = api.fetchHome(
            lookbackIn = lookbackIn,
        )
        return response.list.map { it.toModel }
    }


}
