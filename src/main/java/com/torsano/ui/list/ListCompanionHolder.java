package com.torsano.ui.list;

import app.di2.OnPagerCleared;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ListCompanionHolder {

    /**
     * One shared instance, created when this class is first loaded.
     */
    public static final Function1<OnPagerCleared, Unit> pagerActivityEventCallback = event -> Unit.INSTANCE;

    /**
     * List mode's handler of story load events when no list delegate is attached: nothing to tell
     * or refresh.
     */
    public static final StoryEventCallback defaultStoryEventCallback = new StoryEventCallback(null, isRefreshing -> Unit.INSTANCE);
}
