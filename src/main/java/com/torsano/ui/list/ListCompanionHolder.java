package com.torsano.ui.list;

public abstract class ListCompanionHolder {

    /**
     * One shared instance, created when this class is first loaded.
     */
    public static final StorytellerDelegatesCallbacksKt Companion = new StorytellerDelegatesCallbacksKt();
}
