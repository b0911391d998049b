package hu.akarnokd.kotlin.flow

import java.util.concurrent.atomic.AtomicReference

class BehaviorSubject<T> {

    // holds one value and a reference to the next node
    private class Node<T>(value: T) : AtomicReference<Node<T>>() {
        val value: T = value
    }

    /**
     * Collector carrying a second Resumable that signals readiness to consume.
     */
    private class InnerCollector : Resumable() {
        val consumeReady = Resumable()
    }

}
