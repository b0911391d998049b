package app.factories;

import di.DependencyGraph;

/**
  * Holds a reference to the SDK's {@link DependencyGraph}.
  */
public final class ScopeHolder {
    public final DependencyGraph component;

    public ScopeHolder(DependencyGraph component) {
        this.component = component;
    }
}
