package app.factories;

import sources.ReaderSource;
import clip2.BraneTraModel;
import clip2.ClipKey;
import meldedor.ClipViewState;
import com.torsano.domain.entities.OpenedReason;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.search.SearchInput;

/**
 * Reader data source: holds query, clip data, search state, theme, enabled flag, opened reason and clip view state.
 */
public final class ReaderFactory implements ReaderSource {
    public final AppComponent component;
    public final String query;
    public final ClipKey dataSource;
    public final BraneTraModel source;
    public final SearchInput searchState;
    public final UiTheme.Theme theme;
    public final Boolean enabled;
    public final OpenedReason openedReason;
    public final ClipViewState clipSource;

    /**
     * The assignment order differs from the parameter order, but each field is set once. The
     * ClipKey and BraneTraModel types differ, so swapping them fails to compile, except with null.
     * enabled is a boxed Boolean and may be null.
     */
    public ReaderFactory(AppComponent component2, String query2, ClipKey dataSource2, BraneTraModel source2, SearchInput searchState2, UiTheme.Theme theme2, Boolean enabled2, OpenedReason openedReason2, ClipViewState clipSource2) {
        this.component = component2;
        this.query = query2;
        this.source = source2;
        this.dataSource = dataSource2;
        this.searchState = searchState2;
        this.theme = theme2;
        this.enabled = enabled2;
        this.openedReason = openedReason2;
        this.clipSource = clipSource2;
    }
}
