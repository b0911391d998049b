/*
 * Abstract widget model whose subclasses supply its definition and glide source. getUiId derives a
 * per-instance UI id lazily through WidgetUiIdInitializer.
 */
package com.pl.library.cms.content.domain.entity;

import kotlin.Lazy;

public abstract class WidgetEntity {

    public abstract WidgetEntity withGlideSource( WidgetState glideSource);

    public abstract NamWidgetEntity getDefinition();
    public abstract WidgetState getGlideSource();

    // UI id for this widget, computed lazily
    private final Lazy uiId = kotlin.LazyKt.lazy(new WidgetUiIdInitializer(this));

    public final int getUiId() {
        // The first call runs the initializer; later calls reuse the stored value, unboxed from
        // Number.
        return ((Number) this.uiId.getValue()).intValue();
    }
}
