/*
 * Passes a `UserSession` to the use case's subscription repository to fetch active entitlements.
 */
package com.pl.barcelona.ssosalesforce.domain

import appstate.UserSession

private suspend fun LoginUsesCase.fetchActiveEntitlements(response: UserSession) {
    subscriptionRepository.getActiveEntitlements(response)
}
