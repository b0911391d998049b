package collections

import com.pl.barcelona.data.common.UrlProvider
import com.pl.library.cms.content.domain.entity.EntityMarker

/**
 * Repository of the content collections, built by analytics.ProviderFactory from the app's URLs.
 * The NAM repository takes it as its entity marker (app.injection.SwitchingProvider kind 2).
 */
class CollectionsRepository(val urlProvider: UrlProvider) : EntityMarker
