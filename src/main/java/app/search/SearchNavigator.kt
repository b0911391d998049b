/*
 * Opens the search screen from any Context. It walks the ContextWrapper chain to find the hosting
 * Activity and uses that activity's isTablet result to choose the tablet or phone search activity.
 * It then puts the search origin, the scope, the optional story and clip selections and the
 * optional analytics map into the intent extras.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.di2.NumberUtils
import app.di2.NumberUtils.isTablet
import com.torsano.data.SearchScope
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.search.ClipSearchArgs
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.SearchActivityTablet
import com.torsano.ui.search.StorySelection
import java.util.HashMap

open class SearchNavigator() {
    fun start(
        context: Context,
        searchFrom: SearchFrom,
        scope: SearchScope?,
        analyticsContext: HashMap<*, *>?,
        storyParcel: StorySelection? = null,
        clipParcel: ClipSearchArgs? = null
    ) {
        // read only for its class-initialization side effect
        NumberUtils
        // A context that neither is an Activity nor wraps one throws IllegalArgumentException. An
        // application context is one example, because its chain ends without reaching an Activity.
        val activity = if (context !is Activity) {
            // The sequence starts at the context itself and ends when an element is not a
            // ContextWrapper, since the cast then gives null.
            generateSequence(context) {
                (it as? ContextWrapper)?.baseContext
            }.firstOrNull { it is Activity } as? Activity
                ?: throw IllegalArgumentException("Context must be an activity")
        } else {
            context
        }
        val useTabletUi = activity.isTablet()
        val cls = if (useTabletUi) SearchActivityTablet::class.java else SearchActivity::class.java
        // Null story or clip selections are still put into the intent, as null extras.
        val intent = Intent(context, cls)
            .putExtra("ARG_SEARCH_FROM", searchFrom.serializedValue)
            .putExtra("ARG_SCOPE_ID", scope)
            .putExtra("ARG_STORY_PARCEL", storyParcel)
            .putExtra("ARG_CLIP_PARCEL", clipParcel)
        // The analytics extra is added only when a map is given.
        if (analyticsContext != null) {
            intent.putExtra("ARG_ANALYTICS_CONTEXT", analyticsContext)
        }
        // The intent is started from the context that was passed in, not from the activity that
        // was found.
        context.startActivity(intent)
    }
}
