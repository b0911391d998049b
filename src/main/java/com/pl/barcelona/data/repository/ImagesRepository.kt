/*
 * Loads an image record by id from the content service for the current locale, either as a
 * Flowable or through a suspend function.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.extensions.safeCall
import com.drametor.entities.content.photo.HeadShot
import api.response.Outcome

class ImagesRepository(private val contentService: ContentService,
                       private val localePreferences: LocaleResolver) {

    suspend fun getImage(referenceId: Long): Outcome<HeadShot> {
        // blockingGet holds the thread running this coroutine until the response arrives, and
        // safeCall wraps the result in an Outcome.
        return safeCall { contentService.getImage(localePreferences.getCurrentLocale(), referenceId).blockingGet() }
    }

    fun getImageFlowable(imageId: Long) =
        contentService.getImage(localePreferences.getCurrentLocale(), imageId).toFlowable()

}
