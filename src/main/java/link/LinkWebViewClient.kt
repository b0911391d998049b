/*
 * Controls navigation inside the link screen's WebView. When a page starts loading, the view goes
 * to the Storyteller delegate for configuration. When it finishes, the title and URL are copied
 * into the header. For each link, shouldOverrideUrlLoading decides by scheme whether it stays in
 * the WebView (false) or goes to another app (true). Play Store and intent links fall back to
 * loading a web page when no app handles them.
 */
package link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torsano.Storyteller
import com.torsano.ui.link.LinkActivity
import java.util.Locale

internal class LinkWebViewClient(private val activity: LinkActivity) : WebViewClient() {
  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    activity.binding.apply {
      // A null view sets a null title.
      storytellerLinkTitle.text = view?.title
      storytellerLinkSubTitle.text = url
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    view ?: return
    Storyteller.getStorytellerDelegate()?.configureWebView(view, url, favicon)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    // A request with no URL is left to the WebView.
    val uri = request?.url ?: return false

    val scheme = uri.scheme
    return when {
      // Handle standard web URLs
      scheme in listOf("http", "https") -> {
        // Subframe loads are never intercepted, so only top-level navigation can leave the screen.
        if (!request.isForMainFrame) return false
        // Links to the activity's own host stay in the WebView
        val allowedHost = activity.hostProvider
        if (allowedHost != null) {
          val host = uri.host?.lowercase(Locale.US)?.removePrefix("www.")
          if (host != null && host == allowedHost) return false
        }
        // Returns false when no app takes the URL, so the WebView then loads it itself.
        openExternalUrl(activity, uri, "URL")
      }

      // Handle market URLs (Google Play)
      scheme == "market" -> {
        try {
          val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = "com.android.vending"
          }
          activity.startActivity(intent)
          // The link screen closes once the store app has opened.
          activity.finish()
          true
        } catch (e: ActivityNotFoundException) {
          // If Play Store isn't available, load the store web page in the WebView
          val webUri = Uri.parse("http://play.google.com/store/apps/details").buildUpon()
            .appendQueryParameter("id", uri.getQueryParameter("id"))
            .build()
          activity.binding.storytellerWebView.loadUrl(webUri.toString())
          true
        }
      }

      // Handle intent URLs
      scheme == "intent" -> {
        try {
          // Adding BROWSABLE and clearing component and selector keep the page from aiming the
          // parsed intent at a specific component.
          val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
          }
          try {
            activity.startActivity(intent)
            true
          } catch (e: ActivityNotFoundException) {
            // No app to handle this intent, try fallback URL if available
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            val fallbackScheme = fallbackUrl?.let { Uri.parse(it).scheme?.lowercase(Locale.US) }
            // The fallback is used only when it is non-empty with an http or https scheme.
            // Otherwise false leaves the original URL to the WebView.
            if (!fallbackUrl.isNullOrEmpty() && fallbackScheme in listOf("http", "https")) {
              // Load fallback URL in WebView
              activity.binding.storytellerWebView.loadUrl(fallbackUrl)
              true
            } else {
              activity.logger.error("No app found to handle intent and no fallback URL: $uri", "Storyteller", e)
              false
            }
          }
        } catch (e: Exception) {
          // Catches parse errors and any non-ActivityNotFound exception thrown while starting the
          // intent.
          activity.logger.error("Failed to parse intent URL: $uri", "Storyteller", e)
          false
        }
      }

      else -> {
        // Handle other schemes (mailto: tel: etc.)
        try {
          // Schemes such as mailto or tel go to any app that views them. When no app exists, false
          // lets the WebView try the URL.
          val intent = Intent(Intent.ACTION_VIEW, uri)
          activity.startActivity(intent)
          true
        } catch (e: ActivityNotFoundException) {
          activity.logger.error("No app found to handle URL scheme: ${uri.scheme} for URL: $uri", "Storyteller", e)
          false
        }
      }
    }
  }

  /**
   * msg only labels the log line.
   */
  private fun openExternalUrl(activity: LinkActivity, uri: Uri, msg: String): Boolean {
    return try {
      val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
      }
      activity.startActivity(intent)
      true
    } catch (e: ActivityNotFoundException) {
      activity.logger.error("No app found to handle external $msg: $uri", "Storyteller", e)
      false
    }
  }
}
