/*
 * Wraps subscription repository suspend calls as RxJava streams, each switched from IO to the main
 * thread by a shared extension; nothing runs until the stream is subscribed.
 */
package com.pl.barcelona.domain.subscriptions

import api.response.SchedulerProvider
import api.response.Success
import kotlinx.coroutines.rx2.rxCompletable as completableFromSuspend
import com.pl.barcelona.domain.extensions.ioToMainCompletable
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import user.UserRepository
import user.UserSessionEntity
import kotlinx.coroutines.rx2.rxFlowable

class SubscriptionsUseCase(
    val userRepository: UserRepository,
    val subscriptionsRepository: SubscriptionsRepository,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * Emits the result of getProducts once, wrapped in Success, then completes.
     */
    fun getSubscriptionsProducts() = rxFlowable {
        val products = subscriptionsRepository.getProducts()
        send(Success(products))
    }.ioToMainFlowable(schedulerProvider)

    /**
     * The profile is fetched inside the coroutine first, so if that fails the Completable errors
     * before refreshEntitlements runs.
     */
    fun refreshEntitlements(userSessionEntity: UserSessionEntity) = completableFromSuspend {
        subscriptionsRepository.refreshEntitlements(
            userSessionEntity = userSessionEntity,
            userProfile = userRepository.getUserProfile()
        )
    }
        .ioToMainCompletable(schedulerProvider)

    /**
     * The callbacks go straight to the repository, and the Completable completes when that call
     * returns.
     */
    fun syncPurchases(onComplete: () -> Unit, onFailure: () -> Unit) = completableFromSuspend {
        subscriptionsRepository.syncPurchases(onComplete, onFailure)
    }
        .ioToMainCompletable(schedulerProvider)
}
