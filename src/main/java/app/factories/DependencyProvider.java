package app.factories;

import javax.inject.Provider;

/**
 * Provides a {@link ScopeHolder} over the component's {@code self} reference.
 */
public final class DependencyProvider implements Provider {
    public final AppComponent component;

    public DependencyProvider(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final Object get() {
        // Each call returns a new ScopeHolder around the same component, so nothing is cached
        // here.
        return new ScopeHolder(this.component.self);
    }
}
