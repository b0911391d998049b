package app.clips2

import app.clip.remote.ClipApi
import com.torsano.remote.common.result.OperationResult

/** Whether a clip can be opened: the server serves it (a missing or draft clip is not served). */
class ClipDescriptionChecker(private val clipApi: ClipApi) {
    suspend fun hasDescription(clipId: String): Boolean =
        clipApi.getClip(clipId) is OperationResult.Success<*>
}
