/*
 * When reacting is allowed, sends the reaction through the react use case's repository on that use
 * case's schedulers. Otherwise it completes at once and makes no request.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.pl.barcelona.domain.extensions.ExtensionsUtils
import io.reactivex.Completable

internal class ReactIfAllowed(private val presenter: SelriTiaPresenter, private val blogId: Long?, private val postId: Long) : (Boolean) -> Completable {

    override fun invoke(canReact: Boolean): Completable = when {
        canReact -> {
            val useCase = presenter.reactUseCase
            // blogId!! throws if blogId is null, and the check runs only on the allowed path.
            ExtensionsUtils.applyCompletableSchedulers(
                    completable = useCase.reactionsRepository.sendSelriTiaReaction(blogId!!, postId),
                    schedulerProvider = useCase.schedulerProvider
            )
        }
        else -> Completable.complete()
    }

}
