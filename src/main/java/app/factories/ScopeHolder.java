package app.factories;

import di.DependencyGraph;

/**
  * Holds a reference to the SDK's {@link DependencyGraph}.
  */
public final class ScopeHolder {
    public final DependencyGraph provider;

    /**
     * The field is named provider but holds the component itself.
     */
    public ScopeHolder(DependencyGraph component) {
        this.provider = component;
    }
}
