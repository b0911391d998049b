/*
 * Keeps an extras map and builds two lazily created, memoized Dagger providers from a
 * DependencyGraph. settings yields a BottomSheetRepository over an ApiCallHelper for the
 * bottom-sheet API. sessionProvider yields a UserActivityReporterImpl from the interaction
 * service, the Storyteller dependencies and the interactions daemon.
 */
package app.factories;

import app.bottomsheet2.BottomSheetRepository;
import app.interactions.UserActivityReporterImpl;
import app.logging2.Logger2;
import app.remote.ApiCallHelper;
import app.remote.BottomSheetApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Providers;
import di.DependencyGraph;
import interactions.InteractionsDaemon;
import interactionservice.InteractionService;
import javax.inject.Provider;
import storyteller.prefs.StorytellerDependencies;

import java.util.HashMap;

/**
 * Holds the extras map and scoped providers built from the component.
 */
public final class ReaderDependencies {
    public final Provider settings;
    public final Provider sessionProvider;
    public final HashMap extras;

    public ReaderDependencies(DependencyGraph component2, HashMap extras2) {
        this.extras = extras2;
        // Only the provider is read here; the BottomSheetApi itself is fetched when presenter
        // first runs, not at construction.
        Provider likeProvider = component2.getBottomSheetApi();
        // presenter is built before settings because the repository takes it; sessionProvider
        // uses only the component's providers.
        Provider presenter = DoubleCheck.provider(Providers.asDaggerProvider(() -> new ApiCallHelper((BottomSheetApi) likeProvider.get())));
        this.settings = DoubleCheck.provider(Providers.asDaggerProvider(() -> new BottomSheetRepository((ApiCallHelper) presenter.get(), (Logger2) component2.getLoggingService().get())));
        // Every component get and cast runs inside the lambda on the first sessionProvider.get, so
        // a wrong type surfaces then as ClassCastException.
        this.sessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(() -> new UserActivityReporterImpl((InteractionService) component2.getInteractionService().get(), (StorytellerDependencies) component2.getStorytellerDependencies().get(), (InteractionsDaemon) component2.getInteractionsDaemon().get())));
    }
}
