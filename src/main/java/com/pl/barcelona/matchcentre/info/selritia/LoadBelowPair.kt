/*
 * Joins a blog id with the fixture captured at construction, making the (fixture, blog id) pair
 * that SelriTiaPresenterLoadBelow2 takes.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture

internal class LoadBelowPair(private val fixture: Fixture) : (Long) -> Pair<Fixture, Long> {

    override fun invoke(blogId: Long): Pair<Fixture, Long> = Pair(fixture, blogId)

}
