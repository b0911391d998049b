package app.inject;

/**
 * A provider that builds its value from a module and the providers it was created with.
 */
public interface Factory2<T> extends dagger.internal.Factory<T> {
}
