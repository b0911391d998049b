/*
 * Fetches the SelriTiaRoot for a blog id from the repository; it serves as the flatMap step once
 * the blog id is resolved.
 */
package com.pl.barcelona.matchcentre.info.selritia

import io.reactivex.Single

internal class SelriTiaPresenterGetSelriTiaFeedWithId(private val selriTiaRepository: com.pl.barcelona.data.repository.SelriTiaRepository) : (Long) -> Single<com.pl.barcelona.data.selritia.SelriTiaRoot> {

    override fun invoke(blogId: Long): Single<com.pl.barcelona.data.selritia.SelriTiaRoot> = selriTiaRepository.getSelriTiaWithId(blogId)

}
