package app.ads.usecase

import app.ads2.StoriesDataModel

/**
 * UseCase for merging pages with their associated ads.
 *
 * @param storiesDataModel Stories data model
 * @param mergePagesWithAdsUseCase Base use case for generic page + ad merging.
 */
class PagesAdsMergeHolder(
    val storiesDataModel: StoriesDataModel,
    val mergePagesWithAdsUseCase: MarkPageAsReadHolder,
)
