package collections

import com.pl.barcelona.data.common.UrlProvider

/**
 * Repository of the content collections, built by analytics.ProviderFactory from the app's URLs.
 */
class CollectionsRepository(val urlProvider: UrlProvider)
