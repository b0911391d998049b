package app.factory

import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Build
import app.di2.NumberUtils.queryActivities

/**
 * Responsible for launching the [sourceIntent] through a chooser built from it. The chooser gets
 * [Intent.FLAG_ACTIVITY_NEW_TASK], and if the source carries an [Intent.EXTRA_STREAM] URI, every
 * activity that resolves the chooser is granted read access to that URI.
 */
class ShareLauncher(
    val context: Context,
    title: String?,
    val sourceIntent: Intent
) {
    companion object {
        val preferredPackages = listOf(
            "com.microsoft.office.outlook",  // Outlook package name
            "com.google.android.gm" // GMail package name
        )
    }

    var chooserIntent = Intent.createChooser(sourceIntent, title)

    /**
     * From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
     * only there.
     */
    val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    } else {
        FLAG_UPDATE_CURRENT
    }

    fun startShare() {
        // This replaces any flags already set. NEW_TASK lets startActivity work when context is
        // not an Activity.
        chooserIntent.flags = FLAG_ACTIVITY_NEW_TASK

        val sourceParcelableUri =
            sourceIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

        // Without a stream URI nothing is granted, but the chooser still opens.
        if (sourceParcelableUri != null) {
            val packageManager = context.packageManager
            val allChoosers = packageManager.queryActivities(
                chooserIntent
            )
            // The user's pick is unknown before launch, so every resolving package gets read
            // access.
            for (choosers in allChoosers) {
                val packageName = choosers.activityInfo.packageName
                context.grantUriPermission(
                    packageName, sourceParcelableUri, FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }

        context.startActivity(chooserIntent)
    }
}
