package tracking

import analytics.AdobeAnalytics
import com.pl.barcelona.core.abtest.AbTestImpl
import javax.inject.Provider

/**
 * Builds the A/B test manager over the Adobe tracker that [adobeProvider] gives. [kind] is the
 * binding's number in the graph; each call builds a new manager.
 */
internal class TrackerProvider(private val adobeProvider: Provider<*>, private val kind: Int) : Provider<AbTestImpl> {

    override fun get(): AbTestImpl = AbTestImpl(adobeProvider.get() as AdobeAnalytics)
}
