package app.deeplink

import android.net.Uri
import app.utils.MiscHelpersKt

/**
 * Keeps the original Uri whole; returned for Adobe Target links.
 */
class UriDeepLink(val uri: Uri) : MiscHelpersKt()
