package di

import dagger.internal.Factory

/**
 * Supplies one binding of the hand-written graph: get() builds or returns its value.
 */
interface Provider2<T> : Factory<T>
