package app.lifecycle

/** Remembers when the story pager last asked to finish (epoch milliseconds, 0 = never). */
class IdentityHelpers {
    var lastFinishRequestTime: Long = 0L
}
