package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torsano.domain.clips.entities.Clip

/** Opens a clip's primary action from the TV clips screen: its url, in the app that handles it. */
class ClipTvNavigator(private val context: Context) {
    fun openClip(clip: Clip) {
        val url = clip.primaryAction?.url?.takeIf { it.isNotBlank() } ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
}
