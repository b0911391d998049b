package com.torsano.domain.usecases.attributes

import attributes.UserAttributes
import kotlinx.coroutines.sync.withLock

class SetAttributesCoroutine(
    private val repository2: UserAttributes,
    val attributes2: List<String>
    ) {
    suspend operator fun invoke() {
        // The shared mutex keeps this write from interleaving with other attribute updates.
        repository2.mutex.withLock {
            repository2.repository.setAttributes(attributes = attributes2)
        }
    }
}
