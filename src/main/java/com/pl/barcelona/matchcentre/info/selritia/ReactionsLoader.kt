/*
 * Loads the reactions for a blog id from the store's repository and applies the store's
 * subscription schedulers.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.pl.barcelona.domain.extensions.ExtensionsUtils
import io.reactivex.Observable
import reactions.domain.ReactionsStore

internal class ReactionsLoader(private val receiver: ReactionsStore) : (Long) -> Observable<*> {

    override fun invoke(blogId: kotlin.Long): Observable<*> = ExtensionsUtils.applySubscriptionSchedulers(
            observable = receiver.reactionsRepository.getSelriTiaReactions(blogId),
            schedulerProvider = receiver.schedulerProvider
    )

}
