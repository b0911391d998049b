/*
 * Splices an ad story into the pager stories just after the story whose id equals the ad's id,
 * optionally with a copied "before" ad ahead of that story. It does nothing when no ad is given or
 * a story already links to the ad's id. Otherwise it publishes the deduplicated list and passes
 * the new story entries to buildStoriesData.
 */
package com.torsano.domain.usecases.data

import ads.Ad
import ads.toStory
import app.ads.usecase.StoriesAdsMergeHolder
import java.util.UUID
import kotlinx.coroutines.flow.update

class InsertAdIntoStories(private val ad: Ad?, private val storeHolder: StoriesAdsMergeHolder, private val originalAd: Ad?, private val insertBeforeAd: Boolean){
    operator fun invoke(){
        val newAd = ad ?: return
        val latestStories = storeHolder.storiesDataModel.pagerStories.value
        val adId = newAd.id
        val adAsStory = newAd.toStory()
        val beforeAd: Ad? = if (originalAd != null) originalAd.copy(uniqueId = UUID.randomUUID().toString(), pageId = originalAd.pageId+"_BEFORE", id = originalAd.id+"_BEFORE")
        else null
        val target = if(insertBeforeAd) beforeAd else null
        val adExistsWithId = latestStories.any { a -> a.storyAdRelatedId == adId }
        if(adExistsWithId)
            return

        val mutableList = latestStories.toMutableList()
        val adIndex = mutableList.indexOfFirst { a -> a.id == adId }
        if(adIndex != -1){
            mutableList.add(adIndex+1,newAd.toStory())
            // Example: stories [A, X, B] with X matching gives [A, T, X, N, B]; when X is at index
            // 0, no before story is added.
            if(insertBeforeAd && adIndex != 0 && target != null){
                mutableList.add(adIndex,target.toStory())
            }
        }
        val updated = mutableList.distinctBy { it.id }

        val uniqueStories = mutableList.distinctBy { it.id }
        storeHolder.storiesDataModel.pagerStories.update {
            uniqueStories
        }
        storeHolder.storiesDataModel.buildStoriesData(ArrayList(listOfNotNull(adAsStory, target?.toStory())))
    }
}
