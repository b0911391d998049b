/*
 * Removes one attribute from the user attributes repository as a single-item list, while holding
 * the shared user attributes mutex.
 */
package com.torsano.domain.usecases.attributes

import attributes.UserAttributes
import kotlinx.coroutines.sync.withLock

class RemoveAttributeCoroutine(
    private val userAttributes: UserAttributes,
    val attribute: String
    ) {
    suspend operator fun invoke() {
        userAttributes.mutex.withLock {
            userAttributes.repository.removeAttributes(attributes = listOf(attribute))
        }
    }
}
