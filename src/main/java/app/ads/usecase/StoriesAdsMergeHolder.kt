package app.ads.usecase

import app.ads2.EmptyState
import app.ads2.StoriesDataModel

/**
 * Holder for merging stories with their associated ads.
 *
 * @param storiesDataModel Stories data model
 * @param mergeStoriesWithAdsUseCase UseCase for generic story + ad merging.
 */
class StoriesAdsMergeHolder(
    val storiesDataModel: StoriesDataModel,
    val mergeStoriesWithAdsUseCase: EmptyState,
) {
    /**
     * This companion is private and declares no members.
     */
    private companion object
}
