/*
 * Invoking this object fetches the session user's entitlement from the use case's repository.
 */
package com.pl.barcelona.domain.subscriptions

import session.UserSession

internal class GetSubscriptionsUseCaseInvoke(
    private val useCase: GetSubscriptionsUseCase,
    private val userSession: UserSession
) {
    operator suspend fun invoke() =
        useCase.repository.getEntitlement(userSession).c()
}
