/*
 * Maps a SelriTiaRoot to items through presenter.fetchPropertiesData, passing along the fixture
 * given at construction.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture

internal class FetchPropertiesMapper(private val presenter: SelriTiaPresenter, private val fixture: Fixture) : (com.pl.barcelona.data.selritia.SelriTiaRoot) -> List<com.pl.barcelona.data.selritia.SelriTiaItem> {

    /**
     * A null entries list becomes an empty list, so fetchPropertiesData never receives null.
     */
    override fun invoke(root: com.pl.barcelona.data.selritia.SelriTiaRoot): List<com.pl.barcelona.data.selritia.SelriTiaItem> = presenter.fetchPropertiesData(root.entries ?: emptyList(), fixture)

}
