package app.inject;

/**
 * A provider handed into a factory; get() supplies one dependency.
 */
public interface Provider3 extends dagger.internal.Provider<Object> {
}
