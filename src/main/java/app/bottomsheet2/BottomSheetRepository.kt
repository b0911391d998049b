/*
 * Loads a bottom sheet's page by id from the remote helper and maps it to a BottomSheetModel. A
 * missing url or title becomes an empty string, and an unrecognised size becomes the full height.
 */
package app.bottomsheet2

import app.bottomsheet.BottomSheetModel
import app.logging2.Logger2
import app.remote.ApiCallHelper
import com.torsano.ui.bottomsheet.BottomSheetConfig

class BottomSheetRepository(
    private val remoteDataSource: ApiCallHelper,
    private val loggingService: Logger2
) {

    suspend fun getBottomSheetById(id: String): BottomSheetModel? {
        return try {
            val dto = remoteDataSource.fetchPage(id)
            // A null page gives null without any log entry. Only thrown exceptions are logged.
            dto?.let {
                BottomSheetModel(
                    url = it.url ?: "",
                    id = id,
                    title = it.internalTitle ?: "",
                    sheetHeight = BottomSheetConfig.toConfig(it.size)
                        ?: BottomSheetConfig.FULL
                )
            }
        } catch (e: Exception) {
            loggingService.error("Error fetching bottom sheet by ID: $id", "Storyteller", e)
            null
        }
    }
}
