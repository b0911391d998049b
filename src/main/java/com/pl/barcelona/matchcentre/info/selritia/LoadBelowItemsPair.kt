/*
 * Pairs the loaded items with the fixture from the earlier (fixture, blog id) result and drops the
 * blog id, so the fixture travels on with the items.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture

internal class LoadBelowItemsPair(private val result: Pair<Fixture, Long>) : (List<com.pl.barcelona.data.selritia.SelriTiaItem>) -> Pair<Fixture, List<com.pl.barcelona.data.selritia.SelriTiaItem>> {

    override fun invoke(items: List<com.pl.barcelona.data.selritia.SelriTiaItem>): Pair<Fixture, List<com.pl.barcelona.data.selritia.SelriTiaItem>> = Pair(result.first, items)

}
