package clips

import android.app.Activity
import android.content.Intent
import android.os.ResultReceiver
import com.torsano.R
import com.torsano.domain.entities.OpenedReason

/**
 * Opens the clip player on a collection: the phone or tablet clip screen of app.clip.ClipHostActivity,
 * named by its class, with the extras that screen reads. The autoplay, watch-app and feed flags have
 * no extra in this version's clip screens.
 */
object ClipsPlayer {
    fun open(
        activity: Activity,
        collectionId: String,
        clipId: String,
        openedReason: OpenedReason,
        analyticsData: HashMap<String, String>?,
        openCloseCallback: ResultReceiver?,
        categoryId: String? = null,
        shouldAutoPlay: Boolean = false,
        shouldEnableWatchApp: Boolean = true,
        showClipsFeed: Boolean = false,
        isExternalCollection: Boolean = false,
    ) {
        val screen = if (activity.resources.getBoolean(R.bool.isTablet)) "ClipTabletActivity" else "ClipPhoneActivity"
        val intent = Intent().setClassName(activity, "com.torsano.cliprefactoring.presentation.clip.$screen")
            .putExtra("ARG_CLIP_COLLECTION_ID", collectionId)
            .putExtra("ARG_CLIP_ID", clipId)
            .putExtra("ARG_RESULT_RECEIVER", openCloseCallback)
            .putExtra("ARG_CLIP_EMBEDDED_CATEGORY_ID", categoryId)
            .putExtra("ARG_USE_EXTERNAL_ID", isExternalCollection)
            .putExtra("ARG_OPENED_REASON", openedReason.serializedValue)
        // Without analytics the key is left out, as ClipHostActivity's own launcher does.
        if (analyticsData != null) {
            intent.putExtra("ARG_ANALYTICS_CONTEXT", analyticsData)
        }
        activity.startActivity(intent)
    }
}
