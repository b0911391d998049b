/*
 * Provider whose get() creates a new object on every call, chosen by a fixed index: 0 gives a
 * RemoveNativeAdPageUseCase, 1 a TextState and anything else an EmptyState.
 */
package app.ads2;

import app.inject.Provider2;

public final class IndexedProvider implements Provider2 {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    // Creates the instance selected by the index given at construction
    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new app.ads.usecase.RemoveNativeAdPageUseCase();
            case 1:
                TextState data = new TextState();
                // Text starts as an empty string rather than null; count keeps its default of 0.
                data.text = "";
                return data;
            default:
                return new EmptyState();
        }
    }
}
