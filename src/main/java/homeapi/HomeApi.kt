package homeapi

import com.torsano.data.remote.model.home.HomeDto
import retrofit2.http.GET
import retrofit2.http.Path

/** The SDK's home endpoint: the rows of one home screen, by its id. */
internal interface HomeApi {
    @GET("/api/app/home/{homeId}")
    suspend fun fetchHome(@Path("homeId") lookbackIn: String): HomeDto
}
