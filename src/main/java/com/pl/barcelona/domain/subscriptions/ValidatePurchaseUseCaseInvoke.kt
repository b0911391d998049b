/*
 * Invoking this object asks the use case's repository to validate the stored purchase for the
 * session user.
 */
package com.pl.barcelona.domain.subscriptions

import session.UserSession

internal class ValidatePurchaseUseCaseInvoke(
    private val useCase: ValidatePurchaseUseCase,
    private val userSession: UserSession,
    private val purchaseEntity: PurchaseEntity
) {
    /**
     * The session's id and token go as separate arguments, not the whole session.
     */
    operator suspend fun invoke() =
        useCase.repository.validatePurchase(
            userSession.userId,
            userSession.accessToken,
            purchaseEntity
        )
            .c()
}
