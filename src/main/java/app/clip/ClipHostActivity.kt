/*
 * Hosts the clip screen: the companion builds the launch intent, choosing a tablet or phone
 * activity and packing the arguments as extras, and the activity renders ClipScreenContent with
 * Compose. Both lifecycle overrides are final, so subclasses cannot change this flow. The
 * ARG_RESULT_RECEIVER extra written by startClipActivity is read back in onDestroy. At that point
 * scrollTileId is reported to the caller.
 */
package app.clip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.torsano.R
import com.torsano.cliprefactoring.presentation.clip.ClipJsonConfigLambda
import com.torsano.cliprefactoring.presentation.clip.ClipPhoneActivity
import com.torsano.cliprefactoring.presentation.clip.ClipScreenContent
import com.torsano.cliprefactoring.presentation.clip.ClipTabletActivity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.search.SearchInput
import di.DependencyGraph
import java.util.HashMap
import kotlinx.serialization.json.Json

abstract class ClipHostActivity : ComponentActivity() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Fetches the clips analytics container before super.onCreate and discards the result, so
        // whatever get() does runs before the Compose content is set.
        DependencyGraph.getInstance().clipsAnalyticsContainer.get()
        super.onCreate(savedInstanceState)
        setContent {
            // Passes the activity itself, so the composable can reach members such as
            // scrollTileId.
            ClipScreenContent(this)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Reads the receiver stored under the same key by startClipActivity; if the launch
        // supplied none, this is null and nothing is sent.
        val callback = IntentCompat.getParcelableExtra(
            intent,
            "ARG_RESULT_RECEIVER",
            ResultReceiver::class.java
        )

        // report the last scrolled tile back to the caller
        callback?.send(
            1001,
            bundleOf("scroll_tile_model" to ScrollTileModel(scrollTileId, 0))
        )
    }

    /**
     * Public and mutable; whatever value it holds when onDestroy runs is sent back in the
     * ScrollTileModel.
     */
    var scrollTileId: String = ""


    companion object {
        /**
         * One shared Json instance built with ClipJsonConfigLambda, used to turn the theme into a
         * String extra.
         */
        internal val themeJson = Json(builderAction = ClipJsonConfigLambda)

        fun startClipActivity(
            context: Context,
            collectionId: String,
            clipId: String,
            openedReason: OpenedReason,
            analyticsContext: HashMap<String, String?>?,
            clipSearchInput: SearchInput? = null,
            callback: ResultReceiver?,
            embeddedCategoryId: String? = null,
            withAnimation: Boolean = true,
            useExternalId: Boolean = false,
            theme: UiTheme.Theme? = null,
            isPtrEnabled: Boolean = true,
            isSingleClip: Boolean = false
        ) {
            // The isTablet resource picks the target: true starts ClipTabletActivity, false starts
            // ClipPhoneActivity.
            val intentClass =
                context.resources.getBoolean(R.bool.isTablet).let { isTblet ->
                    if (isTblet)
                        ClipTabletActivity::class.java
                    else
                        ClipPhoneActivity::class.java
                }
            // Nullable arguments such as clipSearchInput and embeddedCategoryId are put even when
            // null, so the keys are present with null values.
            val intent = Intent(context, intentClass)
                .putExtra("ARG_CLIP_COLLECTION_ID", collectionId)
                .putExtra("ARG_CLIP_ID", clipId)
                .putExtra("ARG_CLIP_SEARCH_INPUT", clipSearchInput)
                .putExtra("ARG_RESULT_RECEIVER", callback)
                .putExtra("ARG_CLIP_EMBEDDED_CATEGORY_ID", embeddedCategoryId)
                .putExtra("ARG_USE_EXTERNAL_ID", useExternalId)
                .putExtra(
                    "ARG_THEME",
                    theme?.let {
                        // A non-null theme travels as a JSON string; a null theme gives a null
                        // String extra.
                        themeJson.encodeToString(
                            UiTheme.Theme.serializer(),
                            theme
                        )
                    })
                .putExtra("ARG_IS_PTR_ENABLED", isPtrEnabled)
                .putExtra("ARG_IS_SINGLE_CLIP", isSingleClip)
                .putExtra("ARG_OPENED_REASON", openedReason.serializedValue)

            // The analytics map is added only when non-null, so the key is absent rather than
            // null.
            if (analyticsContext != null) {
                intent.putExtra("ARG_ANALYTICS_CONTEXT", analyticsContext)
            }
            // With withAnimation false, the no-animation flag suppresses the transition; true
            // leaves the flags untouched.
            if (withAnimation.not()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)

        }
    }
}
