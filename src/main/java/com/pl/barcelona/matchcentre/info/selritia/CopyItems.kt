/*
 * Returns a new list holding the same items, so the caller gets a copy instead of the input list.
 */
package com.pl.barcelona.matchcentre.info.selritia

internal object CopyItems : (List<com.pl.barcelona.data.selritia.SelriTiaItem>) -> List<com.pl.barcelona.data.selritia.SelriTiaItem> {

    override fun invoke(items: List<com.pl.barcelona.data.selritia.SelriTiaItem>) = items.toList()

}
