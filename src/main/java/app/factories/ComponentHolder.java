package app.factories;

/**
 * Holds a reference to the {@link AppComponent}.
 */
public final class ComponentHolder {
    public final AppComponent component;

    /**
     * Stores the reference only; it is neither copied nor null-checked.
     */
    public ComponentHolder(AppComponent component2) {
        this.component = component2;
    }
}
