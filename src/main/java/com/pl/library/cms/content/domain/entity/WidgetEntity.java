package com.pl.library.cms.content.domain.entity;

import com.bumptech.glide.c_2;

import kotlin.Lazy;

public abstract class WidgetEntity {

    public abstract WidgetEntity withGlideSource( c_2 glideSource);

    public abstract NamWidgetEntity getDefinition();
    public abstract c_2 getGlideSource();

    // UI id for this widget, computed lazily
    public final Lazy uiId = kotlin.LazyKt.lazy(new NamWidgetData$uiId$2(this));

    /**
     * The first call computes the id; later calls return the same value.
     */
    public final int getUiId() {
        return ((Number) this.uiId.getValue()).intValue();
    }
}
