/*
 * Base fragment that ties a presenter to the fragment's resumed period. The presenter is attached
 * in onResume and detached in onPause. Dependencies are resolved in onCreate. Fragment-level
 * disposables live until onDestroy. Subclasses supply getPresenter and resolveDependencies.
 */
package com.pl.barcelona.core

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import timber.log.Timber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<V : ModuleMarker, T : BasePresenter> : Fragment() {

    lateinit var navigator: Navigator

    private lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        // The composite is created before resolveDependencies, so subscriptions made while
        // resolving can already use addToComposite.
        disposables = CompositeDisposable()
        super.onCreate(savedInstanceState)
        resolveDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears FLAG_SECURE on the host activity's window each time a view is created, so screen
        // capture is allowed again even if an earlier screen set the flag.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        getPresenter()?.apply {
            // A null presenter skips attaching. The fragment itself is passed as the view, so
            // subclasses are expected to implement V.
            attachView(this@BaseFragment as V)
        }

        Timber.d("Fragment: %s", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        getPresenter()?.let {
            it.detachView()
        }
    }

    override fun onDestroy() {
        // These subscriptions outlive pause and resume, unlike the presenter's, which are cleared
        // in detachView.
        disposables.clear()
        super.onDestroy()
    }

    fun Disposable.addToComposite(): Disposable {
        disposables.add(this)
        return this
    }

    abstract fun getPresenter(): T?

    abstract fun resolveDependencies()

    open fun getScrollView(): View? = null

    open fun getAnalyticsArguments(): Array<String> {
        return emptyArray()
    }

    fun isBarcaStoreUrl(remoteConfig: FirebaseRemoteConfig, url: String): Boolean {
        // This is a substring test: any URL containing the remote-config store URL anywhere counts
        // as a match.
        return url.contains(remoteConfig.getString("store_home_url"))
    }
}
