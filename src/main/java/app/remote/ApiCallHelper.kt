/*
 * Fetches a bottom sheet by id through BottomSheetApi and unwraps the response with getOrThrow.
 */
package app.remote

import api.response2.getOrThrow
import com.torsano.remote.dtos.BottomSheetDto

class ApiCallHelper(private val apiService: BottomSheetApi) {

    suspend fun fetchPage(bottomSheetId: String): BottomSheetDto? {
        return apiService.fetchBottomSheet(bottomSheetId).getOrThrow(null)
    }
}
