package di

/** The hand-written graph's name for a Dagger provider of any binding. */
typealias ValueProvider = dagger.internal.Provider<Any>
