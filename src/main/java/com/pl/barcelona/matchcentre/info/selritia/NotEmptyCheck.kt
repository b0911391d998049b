/*
 * Predicate that is true only when the item list has at least one element, so it can be used as a
 * filter.
 */
package com.pl.barcelona.matchcentre.info.selritia

internal object NotEmptyCheck : (List<com.pl.barcelona.data.selritia.SelriTiaItem>) -> Boolean {

    override fun invoke(items: List<com.pl.barcelona.data.selritia.SelriTiaItem>): Boolean = items.isNotEmpty()

}
