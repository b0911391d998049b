/*
 * Assembles a StorytellerClipsEntryPointViewModel from the list delegate, search input and clips
 * data model given at construction, plus services drawn from a DependencyGraph. Each
 * createViewModel call reads the settings service and builds three loaders, each over its own
 * createApiRepository result. It then passes all of them to the view model constructor.
 */
package app.factories;

import app.clip.feed.BraneTraRepository;
import app.clips2.ClipLoader;
import app.clips2.ClipStateProvider;
import app.clips2.RemoteClipLoader;
import di.DependencyGraph;
import app.settings.SettingsRepository2;
import com.torsano.data.StorytellerClipsDataModel;
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel;
import com.torsano.ui.list.StorytellerListViewDelegate;
import com.torsano.ui.search.SearchInput;

/**
 * Builds the clips entry-point view model.
 */
public final class ClipsViewModelFactory {
    public final DependencyGraph component;
    public final StorytellerListViewDelegate listDelegate;
    public final SearchInput searchState;
    public final StorytellerClipsDataModel clipsDataModel;

    /**
     * Parameter order differs from field order: searchState comes before clipsDataModel, and
     * listDelegate is last.
     */
    public ClipsViewModelFactory(DependencyGraph component2, SearchInput searchState2, StorytellerClipsDataModel clipsDataModel2, StorytellerListViewDelegate listDelegate2) {
        this.component = component2;
        this.listDelegate = listDelegate2;
        this.searchState = searchState2;
        this.clipsDataModel = clipsDataModel2;
    }

    public final StorytellerClipsEntryPointViewModel createViewModel() {
        DependencyGraph component2 = this.component;
        // The graph's settings service is the SettingsRepository2 whose settings carry the theme.
        SettingsRepository2 themeProvider = component2.getSettingsService().get();
        // createApiRepository is called once per loader, so RemoteClipLoader, ClipLoader and
        // ClipStateProvider each take the result of a separate call. Whether those are distinct
        // objects depends on the graph.
        BraneTraRepository apiRepository = component2.createApiRepository();
        RemoteClipLoader remoteClipLoader = new RemoteClipLoader(apiRepository);
        BraneTraRepository apiRepository2 = component2.createApiRepository();
        ClipLoader clipLoader = new ClipLoader(apiRepository2);
        BraneTraRepository apiRepository3 = component2.createApiRepository();
        return new StorytellerClipsEntryPointViewModel(this.listDelegate, this.searchState, this.clipsDataModel, themeProvider, remoteClipLoader, clipLoader, new ClipStateProvider(apiRepository3));
    }
}
