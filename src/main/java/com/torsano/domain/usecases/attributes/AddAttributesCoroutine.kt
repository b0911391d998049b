package com.torsano.domain.usecases.attributes

import attributes.UserAttributes
import kotlinx.coroutines.sync.withLock

class AddAttributesCoroutine(
    private val repository2: UserAttributes,
    val attributes2: List<String>
    ) {
    suspend operator fun invoke() {
        // The shared mutex keeps this addition from interleaving with other attribute updates.
        repository2.mutex.withLock {
            repository2.repository.removeAttributes(attributes = attributes2)
        }
    }
}
