package com.torsano.domain.usecases.attributes

import attributes.UserAttributes
import kotlinx.coroutines.sync.withLock

class RemoveAttributesCoroutine(
    private val userAttributes: UserAttributes,
    val attributes: List<String>
    ) {
    suspend operator fun invoke() {
        // The shared mutex keeps this removal from interleaving with other attribute updates.
        userAttributes.mutex.withLock {
            userAttributes.repository.removeAttributes(attributes = attributes)
        }
    }
}
