package com.pl.barcelona.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pl.barcelona.webview.databinding.ActivityWebViewBinding

/**
 * Shows the page given in the KEY_URL extra under the KEY_TITLE extra. An HTTP error on that page
 * shows the error text and a retry button instead.
 */
class WebViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebViewBinding

    var hasError = false

    var pageLoaded = false

    val pageUrl: String
        get() = intent.getStringExtra("KEY_URL").orEmpty()

    /** Set by the KEY_APPEND_PARAMS extra: links followed in the page then carry the app's params. */
    val appendUrlParams: Boolean
        get() = intent.getBooleanExtra("KEY_APPEND_PARAMS", false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("KEY_TITLE").orEmpty()
        binding.toolbar.setNavigationOnClickListener(WebViewClickListener(this, 1))
        binding.btnTryAgain.setOnClickListener(WebViewClickListener(this, 0))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewPageClient(this)
        binding.webView.loadUrl(if (appendUrlParams) getUrlWithParams(pageUrl) else pageUrl)
    }

    /** The url with the in-app flag added to its query. */
    fun getUrlWithParams(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("webview", "true").build().toString()

    /** Fades the progress bar out; the animation's end leaves it invisible. */
    fun hideProgress() {
        binding.progressBar.animate().alpha(0f).setDuration(300)
            .withEndAction { binding.progressBar.visibility = View.INVISIBLE }
    }
}
