/*
 * Opens the system share sheet for a story page. shareMediaStream wraps a content URI in a send
 * intent, and shareStory builds the shared text plus a bundle naming the scope, story, page and
 * playback mode. That bundle rides on a broadcast PendingIntent whose IntentSender goes to the
 * chooser, so ShareStoryBroadcastReceiver is told which target the user picked. Installed apps
 * from ShareLauncher.preferredPackages are removed from the normal list and re-added at the top as
 * text-only LabeledIntents, and ShareLauncher then starts the chooser.
 */
package app.factory

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.ads.usecase.SharingTextBuilder
import app.ads2.StoryScope
import app.di2.NumberUtils.queryActivities as getAppShareActivitiesList
import app.logging2.Logger2
import com.torsano.R
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import com.torsano.device.sharing.ShareStoryBroadcastReceiver
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryShareHelper(
    val context: Context,
    val loggingService: Logger2,
    val getSharingTextUseCase: SharingTextBuilder,
    val scope: StoryScope
) {

    companion object

    fun shareMediaStream(
        story: Story,
        page: Page,
        contentUri: Uri?,
        mimeType: String,
        playbackMode: PlaybackMode,
        analyticsContext: HashMap<String, Any?>?
    ) {
        loggingService.let {
            it.info(
                "${this::class.java.simpleName}: " +
                    "shareMediaStream, contentUri = $contentUri, storyId = ${story.id}",
                "Storyteller"
            )
        }

        // The read-URI grant lets whichever app is chosen open the content URI passed as the
        // stream extra.
        val shareIntent =
            Intent(Intent.ACTION_SEND)
                .setType(
                    mimeType
                ).setFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                ).apply {putExtra(Intent.EXTRA_STREAM, contentUri) }
        shareStory(shareIntent, story, page, playbackMode, analyticsContext)
    }

    fun shareStory(
        shareIntent: Intent,
        story: Story,
        page: Page,
        playbackMode: PlaybackMode,
        analyticsContext: HashMap<String, Any?>?
    ) {
        // The text combines the long display title and the page's share URL; only the
        // preferred-app intents below carry it, while the stream intent does not.
        val shareTextString = getSharingTextUseCase.buildSharingText(
            story.titles.longDisplay,
            page.shareUrl,
            page,
            true
        )
        val scopeType = scope::class.java.simpleName
        // Every branch marshals the scope through the Parcel-based toByteArray, so the receiver
        // gets the scope as raw bytes, paired with its simple class name under ARG_SCOPE_TYPE.
        val scopeId = when (scope) {
            is DefaultScope -> scope.toByteArray()
            is CategoryScope -> scope.toByteArray()
            is ClipsScope -> scope.toByteArray()
            is SearchScope -> scope.toByteArray()
            else -> scope.toByteArray()
        }

        val shareArgs = bundleOf(
            "ARG_SCOPE_TYPE" to scopeType,
            "ARG_SCOPE_ID" to scopeId,
            "ARG_STORY_ID" to page.storyId,
            "ARG_PAGE_ID" to page.id,
            "ARG_PLAYBACK_MODE" to playbackMode.mode,
            "ARG_ANALYTICS_CONTEXT" to analyticsContext
        )
        val shareLauncher = ShareLauncher(
            context,
            context.getString(R.string.app_name),
            shareIntent
        )
        // The receiver gets the share arguments once the user picks a target.
        val broadcastIntent = Intent(context, ShareStoryBroadcastReceiver::class.java)
        // replaceExtras drops any extras already on the broadcast intent and installs exactly the
        // share bundle.
        broadcastIntent.replaceExtras(shareArgs)
        // Request code 0 is fixed and the flags come from ShareLauncher; the chooser uses this
        // PendingIntent's IntentSender to report back after a pick.
        val broadcast = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntent,
            shareLauncher.pendingFlags
        )
        // This replaces ShareLauncher's chooserIntent, so it must happen before the preferred-app
        // extras below are put on it and before startShare.
        shareLauncher.chooserIntent = Intent.createChooser(
            shareIntent,
            context.getString(R.string.app_name),
            broadcast.intentSender
        )

        // Retrieve a list of app activities satisfying the share intent.
        val preferredTargetIntents = context.packageManager.getAppShareActivitiesList(shareIntent).filter {    ShareLauncher.preferredPackages.any{ app -> it.activityInfo.packageName.equals(app, ignoreCase = true) } }.map {

                // Each matching activity gets an explicit-component text/plain send carrying the
                // title and URL text instead of the stream; package names match preferredPackages
                // case-insensitively.
                val shareTargetIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        component = ComponentName(
                            it.activityInfo.packageName,
                            it.activityInfo.name
                        )
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareTextString)
                    }

                // LabeledIntent keeps the app's own label and icon so the entry looks like a
                // normal chooser target.
                LabeledIntent(
                    shareTargetIntent,
                    it.activityInfo.packageName,
                    it.loadLabel(context.packageManager),
                    it.icon
                )
            }

        // With no preferred app installed the chooser is left unchanged. Otherwise the same query
        // and filter run again to exclude those exact components from the default list, so each
        // preferred app shows once, as its text intent, not also as a stream target.
        if (preferredTargetIntents.isNotEmpty()) {
            shareLauncher.chooserIntent.apply {
                putExtra(
                    Intent.EXTRA_EXCLUDE_COMPONENTS,
                    context.packageManager.getAppShareActivitiesList(shareIntent).filter {    ShareLauncher.preferredPackages.any{ app -> it.activityInfo.packageName.equals(app, ignoreCase = true) } }
                        .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
                        .toTypedArray()
                )
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    preferredTargetIntents.toTypedArray()
                )
            }
        }
        shareLauncher.startShare()
    }

    /**
     * Marshals a Parcelable into bytes through a pooled Parcel; recycle comes only after marshall
     * has copied the data out.
     */
    private fun Parcelable.toByteArray(): ByteArray {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

}
