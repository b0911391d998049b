package com.torsano.domain.usecases.attributes

import attributes.UserAttributes
import kotlinx.coroutines.sync.withLock

class AddAttributeCoroutine(
    private val repository2: UserAttributes,
    val attribute2: String
    ) {
    suspend operator fun invoke() {
        repository2.mutex.withLock {
            // The single attribute is wrapped in a list. The shared mutex orders this with other
            // attribute writes.
            repository2.repository.removeAttributes(attributes = listOf(attribute2))
        }
    }
}
