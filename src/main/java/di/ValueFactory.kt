package di

/** The hand-written graph's name for a Dagger factory of any binding. */
typealias ValueFactory = dagger.internal.Factory<Any>
