/*
 * Loads subtitle content for a clip in two steps: download on the repository's IO dispatcher, then
 * parse on the holder's IO dispatcher.
 */
package app.clips.di

import app.clips.repo.ClipRepositoryImpl
import com.torsano.data.clips.SubtitleDownloadLambda
import com.torsano.domain.clips.SubtitleFileParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.clips.data.ClipsRepository

class ClipLoader(val clipsRepository: ClipsRepository, val dispatcherHolder: DispatcherLoggerHolder) {
    // The download and parse steps are lambda classes run as suspend blocks.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadClips(subtitleUrl: String?): Any? {
        val repository = clipsRepository as ClipRepositoryImpl
        // The cast throws unless the repository is a ClipRepositoryImpl, and a null URL is passed
        // on as an empty string. A null download result returns an empty list without parsing.
        val downloadSubtitle = withContext(
            repository.ioDispatcher,
            SubtitleDownloadLambda(repository, subtitleUrl.orEmpty()) as suspend CoroutineScope.() -> String?
        ) ?: return emptyList<Any?>()

        return withContext(
            dispatcherHolder.ioDispatcher
        ) { SubtitleFileParser(downloadSubtitle, dispatcherHolder).parse() }
    }
}
