/*
 * Shows a WebView inside a fragment whose navigator and presenter come from the host activity's
 * component. onCreateView inflates the binding that onViewCreated later reads, so the view must
 * exist before setup. The fragment arguments drive that setup: system_padding sets whether the
 * root fits system windows, title turns on the styled toolbar, and url is the page loaded once
 * JavaScript, DOM storage and a DidomiWebViewClient are configured.
 */
package com.pl.barcelona.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.consumeWindowInsets
import com.pl.barcelona.core.extensions.setLightStatusBar
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.matches.all.AllMatchesPresenter
import app.binding2.WebViewBinding
import androidx.core.content.res.ResourcesCompat
import com.pl.barcelona.R
import ui.ViewUtils
import app.barcelona.di.MainActivityComponent

class WebViewFragment :
    BaseFragment<ModuleMarker, AllMatchesPresenter>(), ModuleMarker {
    lateinit var webviewPresenter: AllMatchesPresenter

    override fun getPresenter() = webviewPresenter

    private lateinit var binding: WebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = WebViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // there are no arguments at all.
        binding.root.fitsSystemWindows = arguments?.getBoolean("system_padding") ?: true

        arguments?.let { bundle ->
            bundle.getString("title")?.let { title ->
                with(binding.toolbarInclusion) {
                    upToolbar.consumeWindowInsets()
                    upToolbarTitle.text = title.uppercase()
                    upToolbarTitle.typeface =
                        ResourcesCompat.getFont(requireContext(), 2131296260)
                    upToolbar.navigationIcon =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_back,
                            null
                        )
                    ViewUtils.styleToolbar(upToolbar)
                    // Back navigation pops the parent fragment manager's back stack instead of
                    // finishing the activity.
                    upToolbar.setNavigationOnClickListener {
                        parentFragmentManager.popBackStack()
                    }

                    val window = requireActivity().window
                    // The white status bar is paired with setLightStatusBar so both are set
                    // together for the toolbar screen.
                    window.setStatusBarColor(Color.WHITE)
                    window.setLightStatusBar()
                }
            }
        }

        val webSettings: WebSettings = binding.webView.settings
        // Clearing the cache, including disk files, and the history gives each newly created view
        // a fresh start, with no pages from earlier loads.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Compatibility mode lets some insecure content load on HTTPS pages instead of blocking
        // all of it.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The client is installed before loadUrl so that it handles this first load; a missing url
        // argument falls back to an empty string.
        binding.webView.webViewClient = DidomiWebViewClient(binding.webView)
        binding.webView.loadUrl(arguments?.getString("url") ?: "")
    }

    override fun resolveDependencies() {
        // The cast throws if the host activity is not a ComponentProvider. If provideComponent() returns
        // null, webviewPresenter stays uninitialised and reading presenter throws.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        component?.let {
            navigator = Navigator()
            component.parent.apiProvider.get()
            webviewPresenter = AllMatchesPresenter()
        }
    }
}
