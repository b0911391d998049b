/*
 * Implements CategorySource as a plain holder that pairs an AppComponent with one
 * StorytellerCategory and the UiTheme.Theme resolved for it. The constructor stores all three
 * without checks, so any of them may be null.
 */
package app.factories;

import sources.CategorySource;
import com.torsano.domain.entities.StorytellerCategory;
import com.torsano.domain.entities.theme.builders.UiTheme;

/**
 * Data source keyed by {@link StorytellerCategory}; captures resolved {@link UiTheme.Theme}.
 */
public final class CategoryFactory implements CategorySource {
    public final AppComponent component;

    public final StorytellerCategory category;

    public final UiTheme.Theme theme;

    public CategoryFactory(AppComponent component2, StorytellerCategory category2, UiTheme.Theme theme2) {
        this.component = component2;
        this.category = category2;
        this.theme = theme2;
    }
}
