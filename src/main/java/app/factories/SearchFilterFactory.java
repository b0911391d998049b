/*
 * Implements FilterSource as a holder for a search filter's inputs: the component, query text,
 * clip key, search input, theme, a boxed enabled flag and an extras map. The constructor only
 * stores them.
 */
package app.factories;

import sources.FilterSource;
import clip2.ClipKey;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.search.SearchInput;

import java.util.HashMap;

/**
 * Filter data source: holds query, clip key, search state, enabled flag, theme and extras.
 */
public final class SearchFilterFactory implements FilterSource {
    public final AppComponent component;

    public final String query;

    public final ClipKey dataSource;

    public final SearchInput searchState;

    public final Boolean enabled;

    public final UiTheme.Theme theme;

    public final HashMap extras;

    /**
     * theme comes before enabled in the parameters but is assigned after it. enabled is a Boolean,
     * so it may be null.
     */
    public SearchFilterFactory(AppComponent component2, String query2, ClipKey dataSource2, SearchInput searchState2, UiTheme.Theme theme2, Boolean enabled2, HashMap extras2) {
        this.component = component2;
        this.query = query2;
        this.dataSource = dataSource2;
        this.searchState = searchState2;
        this.enabled = enabled2;
        this.theme = theme2;
        this.extras = extras2;
    }
}
