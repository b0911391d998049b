/*
 * Builds the store screen: a white toolbar with the store title above a tabbed pager of shop,
 * tickets and membership pages. The pager adapter is filled from the injected WebUrlProvider, and
 * the tabs are linked to the pager. The open page is stored in
 * MainActivity.storeFragmentCurrentPage, so it is restored when the view is recreated. Each page
 * selection writes that field back and sends an analytics event. onCreateView reads the injected
 * fields, so resolveDependencies must have injected them first.
 */
package com.pl.barcelona.store

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.trackScreen
import com.pl.barcelona.analytics.trackWithDefaults
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.base.SsoErrorMarker
import com.pl.barcelona.core.extensions.consumeWindowInsets
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.WebUrlProvider
import app.binding2.StoreBinding
import javax.inject.Inject
import app.barcelona.di.MainActivityComponent
import viewutils.visible

class StoreFragment : BaseFragment<StoreFragment, StorePresenter>(), ViewPager.OnPageChangeListener, ModuleMarker {

  @Inject
  lateinit var storePresenter: StorePresenter
  @Inject
  lateinit var webUrlProvider: WebUrlProvider
  @Inject
  lateinit var appAnalytics: AnalyticsTrackerImpl

  private lateinit var binding: StoreBinding
  private lateinit var storePagerAdapter: StorePagerAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = StoreBinding.inflate(inflater, container, false)

    binding.toolbarInclusion.mainToolbar.setBackgroundColor(Color.WHITE)
    binding.toolbarInclusion.mainToolbar.consumeWindowInsets()
    binding.toolbarInclusion.toolbarTitle.visible()
    binding.toolbarInclusion.toolbarTitle.text = getString(R.string.store)

    binding.storeViewPager.let {
      // The child fragment manager makes the page fragments belong to this fragment rather than to
      // the activity.
      storePagerAdapter = StorePagerAdapter(it.context, childFragmentManager)
      // The pages are added in the order shop, tickets, membership, which matches the StoreTabs
      // ordinals that getPageTitle and onPageSelected depend on.
      storePagerAdapter.addFragments(webUrlProvider.getHomeStoreUrl(), webUrlProvider.ticketsUrl)
      it.adapter = storePagerAdapter
      // The tabs show the pages' titles (StoreTabs') and a tap on one turns the pager to it.
      binding.storeTabLayout.setupWithViewPager(it)
      // This must come after the adapter is set so that the saved index falls within the adapter's
      // pages.
      it.currentItem = (requireActivity() as MainActivity).storeFragmentCurrentPage
      // The listener is registered after the restore, so restoring the saved page neither rewrites
      // it nor sends a page analytics event.
      it.addOnPageChangeListener(this)
    }

    appAnalytics.trackScreen("Store")
    // onResume repeats this so the status bar matches the white toolbar after returning to the
    // screen.
    setStatusBarColor(Color.WHITE, requireActivity().window, null)

    return binding.root
  }

  override fun resolveDependencies() {
    (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.also {
      navigator = Navigator()
      it.inject(this)
    }
  }

  override fun getPresenter() = storePresenter

  /**
   * These two callbacks are required by ViewPager.OnPageChangeListener, but this screen has no
   * work to do in them.
   */
  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageSelected(position: Int) {

    (requireActivity() as MainActivity).storeFragmentCurrentPage = position

    // Positions map to analytics names through StoreTabs ordinals; for example, selecting position
    // 1 sends "buy-tickets". Any other position takes the else branch.
    val pageName = when (position) {
      StoreTabs.SHOP.ordinal -> "buy-shop"
      StoreTabs.TICKETS.ordinal -> "buy-tickets"
      StoreTabs.MEMBERSHIP.ordinal -> "buy-membership"
      else -> ""
    }

    appAnalytics.trackWithDefaults(pageName, "store")
  }

  override fun onResume() {
    super.onResume()
    // The toolbar colour is set again on every resume, not only when the view is created.
    binding.toolbarInclusion.mainToolbar.setBackgroundColor(Color.WHITE)
    // The event is pushed only when the activity implements SsoErrorMarker; the cast then expects
    // that activity to be MainActivity.
    if (requireActivity() is SsoErrorMarker) {
      (requireActivity() as MainActivity).onConsumeOnResume.onNext(Unit)
    }
    setStatusBarColor(Color.WHITE, requireActivity().window, null)
  }
}
