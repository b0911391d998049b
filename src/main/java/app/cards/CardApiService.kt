package app.cards

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.card.CardCollectionDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The Storyteller card collection call: a collection's cards for this user's attributes. */
interface CardApiService {

    @GET("/api/app/cards/{collectionId}")
    suspend fun fetchCardCollection(
        @Path("collectionId") collectionId: String,
        @QueryMap attributes: Map<String, String>,
        @Query("externalId") externalId: String?,
    ): ApiResponse<CardCollectionDto>
}
