package com.pl.barcelona.core.injection

/**
 * A host activity that hands its fragments the component they take their dependencies from. The
 * component is null while the host has none; fragments then leave their dependencies unset.
 */
interface ComponentProvider<T> {
    fun provideComponent(): T?
}
