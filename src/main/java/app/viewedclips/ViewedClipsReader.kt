package app.viewedclips

import app.stories.InMemoryUserStatusStore

/** Reads the viewed clips of the user's status store (its clipIds). */
class ViewedClipsReader(val store: InMemoryUserStatusStore)
