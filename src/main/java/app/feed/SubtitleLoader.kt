/*
 * Loads a clip's subtitle cues by looking up the subtitle URL and then parsing that file on the IO
 * dispatcher.
 */
package app.feed

import app.clip.feed.SubtitleRepository
import app.clips.di.DispatcherLoggerHolder
import kotlinx.coroutines.withContext

internal class SubtitleLoader(
    private val subtitleRepository: SubtitleRepository,
    private val scope: DispatcherLoggerHolder
) {
    suspend fun loadSubtitles(clipId: String): List<Cue> {
        // A clip without a subtitle URL yields no cues and never switches dispatcher.
        val subtitleUrl = subtitleRepository.fetchSubtitleUrl(clipId) ?: return emptyList()
        return withContext(scope.ioDispatcher) { subtitleUrl.parseSubtitleFile(scope.loggingService) }
    }
}
