package app.factories;

import app.ads.usecase.AdUseCaseProvider;
import app.async.ErrorLogger;
import app.settings.SwitchingProvider;
import app.stories.StorytellerProviders;
import inject.DoubleCheck;
import inject.Provider3;

import java.util.HashMap;

/**
 * Holds the extras map and scoped providers built from the component.
 */
public final class ReaderDependencies {
    public final Provider3 settings;
    public final Provider3 sessionProvider;
    public final HashMap extras;

    public ReaderDependencies(AppComponent component2, HashMap extras2) {
        // The caller's map is kept as is, not copied.
        this.extras = extras2;
        Provider3 likeProvider = component2.likeProvider;
        // presenter is built before settings because SwitchingProvider wraps it; sessionProvider
        // uses only the component's providers.
        Provider3 presenter = DoubleCheck.provider(ErrorLogger.wrap(new AdUseCaseProvider(likeProvider, 16)));
        this.settings = DoubleCheck.provider(ErrorLogger.wrap(new SwitchingProvider(presenter, component2.settingsProvider, 22)));
        this.sessionProvider = DoubleCheck.provider(ErrorLogger.wrap(new StorytellerProviders(component2.sessionStoreProvider, component2.userAttributesProvider, component2.viewModelProvider, 3)));
    }
}
