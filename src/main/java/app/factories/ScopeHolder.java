package app.factories;

/**
  * Holds a reference to the {@link AppComponent}.
  */
public final class ScopeHolder {
    public final AppComponent provider;

    /**
     * The field is named provider but holds the component itself.
     */
    public ScopeHolder(AppComponent component) {
        this.provider = component;
    }
}
