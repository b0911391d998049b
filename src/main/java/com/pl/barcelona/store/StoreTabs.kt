package com.pl.barcelona.store

import androidx.annotation.StringRes
import com.pl.barcelona.R

/**
 * The store's pages, in pager order; titleRes is the tab's title.
 */
enum class StoreTabs(@StringRes val titleRes: Int) {
    SHOP(R.string.store_tab_shop),
    TICKETS(R.string.store_tab_tickets),
    MEMBERSHIP(R.string.store_tab_membership),
}
