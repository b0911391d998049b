package com.dalnoren.mcclient.activities;

/** Adds views that float over every screen (the audio player) and takes them away by tag. */
public interface FloatingViewsProcessorI {

	void addFloatingViews(CommonAbstractActivity activity);

	void removeFloatingViews(CommonAbstractActivity activity, String tag);
}
