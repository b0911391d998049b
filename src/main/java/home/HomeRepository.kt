package home

import com.torsano.data.remote.model.home.toModel
import homeapi.HomeApi

class HomeRepository(
    private val api: HomeApi,
) {
    suspend fun fetchHomeItems(lookbackIn: String): List<ClipsItem> {
        val response = api.fetchHome(
            lookbackIn = lookbackIn,
        )
        // Keeps response order; an empty response gives an empty list.
        return response.a.map { it.toModel }
    }


}
