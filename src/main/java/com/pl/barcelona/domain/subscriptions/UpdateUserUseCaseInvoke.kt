/*
 * Invoking this object loads the session user's active entitlements from the use case's
 * repository.
 */
package com.pl.barcelona.domain.subscriptions

import session.UserSession

internal class UpdateUserUseCaseInvoke(
    private val useCase: UpdateUserUseCase,
    private val userSession: UserSession
) {
    operator suspend fun invoke() = useCase.repository.getActiveEntitlements(userSession)
}
