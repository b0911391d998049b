/*
 * Each get call returns a new presenter factory built from the parent of the held component
 * holder. The variant fixed at construction picks the factory variant: 0 gives 0, 1 gives 1, and
 * any other value gives 2.
 */
package app.config.di;

import app.di3.ComponentHolder;

import providers.Provider3;

public final class RateTheGameFragmentFactoryProvider implements Provider3 {
    public final int variant;
    public final ComponentHolder delegate;

    public RateTheGameFragmentFactoryProvider(ComponentHolder componentHolder, int variant) {
        this.variant = variant;
        this.delegate = componentHolder;
    }

    // Each variant yields the factory for one of the rate-the-game fragments.
    @Override // providers.Provider3
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The parent field is cast on every call, so get throws ClassCastException if it
                // holds anything other than a ComponentHolder.
                return new RateTheGameFragmentPresenterFactory((ComponentHolder) this.delegate.parent, 0);
            case 1:
                return new RateTheGameFragmentPresenterFactory((ComponentHolder) this.delegate.parent, 1);
            default:
                return new RateTheGameFragmentPresenterFactory((ComponentHolder) this.delegate.parent, 2);
        }
    }
}
