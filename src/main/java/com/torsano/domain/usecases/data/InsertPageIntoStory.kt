/*
 * Inserts an ad page into a story's page list right after the page whose id equals the ad's
 * pageId, and optionally a copied before-ad page ahead of it. Under a lock on the holder, it reads
 * the story from pagerStories, builds the new list and marks ad pages as read. It then writes the
 * list to the stored story, the active story and a fresh pagerStories value.
 */
package com.torsano.domain.usecases.data

import ads.Ad
import ads.toPage
import app.ads.usecase.PagesAdsMergeHolder
import com.torsano.Storyteller
import com.torsano.domain.entities.isPageReadStatusDisabled
import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Can include before ad as well.
 */
class InsertPageIntoStory(private val ad: Ad?, private val page: Page, private val storyStore: PagesAdsMergeHolder, private val insertBeforeAd: Boolean, private val beforeAd: Ad?){
    operator fun invoke(){
        // Every early return below happens inside this lock and before any change, so nothing is
        // altered when there is no ad, no story, or an already linked page.
        synchronized(storyStore) {
        val newAd = ad ?: return
        val newAdId = newAd.pageId
        val story = storyStore.storiesDataModel.pagerStories.value.find { s ->
            s.id == page.storyId
        } ?: return

        val pages = story.pages
        val pageExists = pages.any{ it.pageAdRelatedId == newAdId}
        if(pageExists) return
        var nextPage = newAd.toPage(false)
        var beforePage = if(beforeAd != null) beforeAd.toPage(false) else null
        val markAsReadUseCase= storyStore.mergePagesWithAdsUseCase.markPageAsReadUseCase
        // The ad page is marked read before insertion, even when the checks below end up not
        // inserting it.
        markAsReadUseCase.markPageAsRead(nextPage)

        val mutableList = story.pages.toMutableList()
        val adIndex = mutableList.indexOfFirst { a -> a.id == newAdId }
        if(adIndex != -1){
            // The ad page is added only when the matching page is not the last one: for pages [P0,
            // M] nothing is added, and for [P0, M, P2] it lands at index 2.
            if(adIndex < mutableList.size-1)
                mutableList.add(adIndex+1,nextPage)
             if(insertBeforeAd && adIndex != 0 && beforePage != null){
                 // The before page gets a fresh id; ad metadata is not part of the copy
                 val pageId = UUID.randomUUID().toString()
                 val copiedPage = beforePage.copy(id = pageId)
                 copiedPage.advertiserName = beforePage.advertiserName
                 copiedPage.standardAdMetaData = beforePage.standardAdMetaData
                 mutableList.add(adIndex,copiedPage)
             }
        }


        val uniquePages = mutableList.distinctBy { p -> p.id }

        // Ids of every ad page in the list, not only the new ones, go into readPageIds unless read
        // status is disabled.
        val pagesWithAds = mutableList.filter { p -> p.isAd }
        val pagesWithAdsIds = pagesWithAds.map { p-> p.id }

        val storyModel = storyStore.storiesDataModel
        val isDisabled = Storyteller.isPageReadStatusDisabled()
        if(!isDisabled) {
            storyModel.readPageIds.addAll(pagesWithAdsIds)
        }

        // The story is looked up again under the lock, and the page list built from the snapshot
        // read under the same lock replaces its pages.
        synchronized(storyStore) {
            // Re-entering the same monitor from this thread does not block.
            val latestStoryVersion = storyStore.storiesDataModel.pagerStories.value.find { s -> s.id == page.storyId }
            if(latestStoryVersion != null){
                val distinctPages = mutableList.distinctBy { p -> p.id }
                latestStoryVersion.pages = distinctPages
                val pagerStory = storyStore.storiesDataModel.activeStory.value
                if(pagerStory?.id == page.storyId){
                    pagerStory.pages = distinctPages
                }
                storyStore.storiesDataModel.updateStoryData(latestStoryVersion)

                val pagerStories = storyStore.storiesDataModel.pagerStories
                // A new list value is set, so collectors of pagerStories receive a story copy
                // carrying the new pages.
                pagerStories.update { s ->
                    s.map {
                        if (it.id == page.storyId)
                            it.copy(pages = distinctPages)
                        else
                            it
                    }
                }
            }
        }

        }

    }
}
