/*
 * Creates a new object on every get(), choosing its type by caseIndex and passing it the value
 * from the wrapped provider.
 */
package analytics

import collections.CollectionsRepository
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import app.di4.AppModule
import app.inject.Provider2
import football.standings.StandingsMapper
import javax.inject.Provider

class ProviderFactory(private val provider: Provider<*>, private val caseIndex: Int) : Provider2 {

    /**
     * This constructor fixes caseIndex at 2, so get() builds a CollectionsRepository.
     */
    constructor(module: AppModule, provider: Provider<*>) : this(provider, 2)

    /**
     * Any index other than 0, 1 or 2 yields GoogleWebLoginViewModel; the provider's value must
     * match the cast type, or a ClassCastException is thrown.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> ScreenTracker(provider.get() as CoreAnalytics)
        1 -> StandingsMapper(provider.get() as FootballIdProvider)
        2 -> CollectionsRepository(provider.get() as UrlProvider)
        else -> GoogleWebLoginViewModel(provider.get() as UrlProvider)
    }
}
