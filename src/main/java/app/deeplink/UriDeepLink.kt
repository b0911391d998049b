/*
 * Holds the raw Uri that DeepLinkResolver returns whole for one pattern match.
 */
package app.deeplink

import android.net.Uri
import app.utils.MiscHelpers

class UriDeepLink(val uri: Uri) : MiscHelpers()
