/*
 * Returns a new FragmentInjectorFactory on every get(), built over the parent of the held
 * ComponentHolder. Id 0 yields type 1, the NewsListFragment path; any other id yields type 0, the
 * ArticleDetailFragment path.
 */
package app.injection2;

import app.di3.ComponentHolder;

import app.inject.Provider3;

public final class SwitchingProvider implements Provider3 {
    public final ComponentHolder component;
    public final int id;

    public SwitchingProvider(ComponentHolder component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new FragmentInjectorFactory((ComponentHolder) this.component.parent, 1);
            default:
                return new FragmentInjectorFactory((ComponentHolder) this.component.parent, 0);
        }
    }
}
