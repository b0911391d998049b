/*
 * Implements ResultsSource as a holder for search-results inputs: component, clip model, clip key,
 * theme, settings theme, search input, page size and extras. The fields are assigned in parameter
 * order and never change.
 */
package app.factories;

import sources.ResultsSource;
import clip2.ClipKey;
import clip2.ClipModel;
import com.torsano.data.settings.theme.SettingsTheme;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.search.SearchInput;

import java.util.HashMap;

/**
  * Search results factory: holds the search state, theme, settings and extras for a results source.
  */
public final class SearchResultsFactory implements ResultsSource {
    public final AppComponent component;

    public final ClipModel repository;

    public final ClipKey dataSource;

    public final UiTheme.Theme theme;

    public final SettingsTheme settings;

    public final SearchInput searchState;

    /**
     * pageSize is a boxed Integer and is stored without a check, so it may be null.
     */
    public final Integer pageSize;

    /**
     * extras is stored by reference, so later changes to the caller's map show through here.
     */
    public final HashMap extras;

    public SearchResultsFactory(AppComponent component2, ClipModel repository2, ClipKey dataSource2, UiTheme.Theme theme2, SettingsTheme settings2, SearchInput searchState2, Integer pageSize2, HashMap extras2) {
        this.component = component2;
        this.repository = repository2;
        this.dataSource = dataSource2;
        this.theme = theme2;
        this.settings = settings2;
        this.searchState = searchState2;
        this.pageSize = pageSize2;
        this.extras = extras2;
    }
}
