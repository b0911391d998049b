/*
 * Checks that ShareLauncher grants the chooser's target apps read permission, and only read, on
 * the shared content URI. A ContextWrapper records each grant's mode flags. The package manager
 * shadow is given one activity resolving the chooser intent, so startShare has a target to grant
 * to.
 */
package app.factory

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A story's media shared through the chooser: the apps it offers may read the shared stream. */
@RunWith(RobolectricTestRunner::class)
class StoryShareTest {

    @Test
    fun theAppsTheChooserOffersMayReadTheStreamButNotWriteIt() {
        val grants = mutableListOf<Int>()
        val context = object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            // Records only the flags; the package and URI are not checked, and no real grant is
            // made.
            override fun grantUriPermission(toPackage: String, uri: Uri, modeFlags: Int) { grants += modeFlags }
        }
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media.example.org/s1.png"))
        val launcher = ShareLauncher(context, "Share", send)
        // The resolution is keyed on launcher.chooserIntent, so it can only be added once the
        // launcher exists.
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher.chooserIntent,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.chat"; name = "ShareActivity" } })
        launcher.startShare()
        // Exactly one grant whose flags equal the read flag alone; a write flag added to it would
        // fail this.
        assertEquals(listOf(Intent.FLAG_GRANT_READ_URI_PERMISSION), grants)
    }
}
