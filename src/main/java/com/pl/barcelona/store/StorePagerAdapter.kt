/*
 * Supplies the store pager with three page fragments, built once in addFragments: a
 * WebViewFragment for the shop URL, a WebViewFragment for the tickets URL, then a
 * MembershipFragment. Page titles come from StoreTabs, keyed by position.
 */
package com.pl.barcelona.store

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.pl.barcelona.store.membership.MembershipFragment
import com.pl.barcelona.webview.WebViewFragment

class StorePagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
  private val fragments = ArrayList<Fragment>()

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    // This returns the instance already built in addFragments, so the position must be below the
    // list size.
    return fragments[position]
  }

  override fun getPageTitle(position: Int): CharSequence {
    return when (position) {
      StoreTabs.SHOP.ordinal -> context.getString(StoreTabs.SHOP.titleRes)
      StoreTabs.TICKETS.ordinal -> context.getString(StoreTabs.TICKETS.titleRes)
      else -> context.getString(StoreTabs.MEMBERSHIP.titleRes)
    }
  }

  override fun getItemPosition(`object`: Any): Int {
    // Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
    // so pages are recreated rather than kept.
    return PagerAdapter.POSITION_NONE
  }

  fun addFragments(shopUrl: String, ticketsUrl: String) {
    // Clearing first means a repeated call replaces the three pages instead of appending three
    // more.
    fragments.clear()
    fragments.add(WebViewFragment().apply { arguments = bundleOf("url" to shopUrl) })
    fragments.add(WebViewFragment().apply { arguments = bundleOf("url" to ticketsUrl) })
    fragments.add(MembershipFragment())
    notifyDataSetChanged()
  }

}
