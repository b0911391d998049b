package di

import app.clips2.ClipIdCacheWriter

/** The SDK's graph as the TV clip views reach it, with its like module. */
internal fun storytellerComponent() = StorytellerComponent(DependencyGraph.getInstance())

internal class StorytellerComponent(graph: DependencyGraph) {
    val likeModule = LikeModule(graph.clipIdCacheWriter.get())
}

/** Where the liked clips are kept: the liked clip ids of the clip screens. */
internal class LikeModule(val repository: ClipIdCacheWriter)
