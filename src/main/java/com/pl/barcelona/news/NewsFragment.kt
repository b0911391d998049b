/*
 * Hosts the news section: it builds a news injector from the core component for child fragments,
 * and gives its nested navigation host a graph once the activity exists. Back presses go to that
 * navigation first and reach the activity only when it cannot navigate up. While resumed, the
 * status bar is white with the util's style, and on stop the color captured at creation comes
 * back.
 */
package com.pl.barcelona.news

import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import bindingdelegate.FragmentBindingDelegate
import com.dalnoren.mcclient.FCBWorld.R
import coreinjection.CoreInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import newsbinding.FragmentNewsBinding
import newsinjection.NewsComponent
import systembars.SystemBarsUtil

class NewsFragment : Fragment(R.layout.fragment_news), HasAndroidInjector {
    lateinit var supportFragmentInjector : AndroidInjector<Any>

    private var statusBarColor: Int? = null

    private val binding by FragmentBindingDelegate(this, FragmentNewsBinding::bind)

    // The article screen's injection (AndroidSupportInjection) asks its closest HasAndroidInjector
    // parent, this fragment.
    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = CoreInjector.coreComponent(requireContext())
        // Set before super.onCreate; androidInjector reads this lateinit and throws if it is still
        // unset.
        supportFragmentInjector = NewsComponent(coreComponent, requireActivity()).injector()
        // Captured only once, so the color restored in onStop is the one from before the first
        // switch to white.
        if (statusBarColor == null) statusBarColor = requireActivity().window.statusBarColor

        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val navController = binding.newsNavigationFragment.findNavController().also {
            // The fragment's arguments become the start destination's arguments.
            // The graph is an xml resource: aapt v1 has no navigation resource type.
            it.setGraph(R.xml.news_nav_graph, arguments)
        }

        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!navController.navigateUp()) {
                // Disabled around the re-dispatch so the dispatcher passes this callback over
                // instead of calling it again.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        window.setStatusBarColor(Color.WHITE)
        SystemBarsUtil.applyStatusBarStyle(window)
    }

    override fun onStop() {
        super.onStop()
        statusBarColor?.let { requireActivity().window.setStatusBarColor(it) }
    }

    companion object
}
