package com.torsano.remote.common.adapters

import api.response2.ExceptionResponse
import com.torsano.remote.common.ApiResponse
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.http.GET

/** The SDK's API client answers every call with an ApiResponse, failures included. */
class ApiResponseCallAdapterFactoryTest {

    interface BlockingApi {
        @GET("/api/app/settings")
        fun settings(): ApiResponse<ResponseBody>
    }

    @Test
    fun aBlockingCallToAServerThatIsDownComesBackAsAnExceptionResponse() {
        // a port that was just free, so the connection is refused
        val port = ServerSocket(0).use { it.localPort }
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(CoroutineScope(Dispatchers.IO)))
            .build()
            .create(BlockingApi::class.java)

        val response = api.settings()

        assertTrue((response as ExceptionResponse).exception is IOException)
    }
}
