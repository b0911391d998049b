package storyteller.settingsapi

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.SettingsDto
import retrofit2.http.GET
import retrofit2.http.Query

/** The Storyteller settings call: sharing, ads, features and theme for this app and user. */
interface SettingsAuthorizedApiService {

    @GET("/api/app/settings")
    suspend fun fetchSettings(@Query("externalId") externalId: String?): ApiResponse<SettingsDto>
}
