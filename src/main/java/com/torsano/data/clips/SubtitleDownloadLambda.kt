/*
 * Fetches a subtitle into a folder under the repository's cache dir, named after the URL path, and
 * returns the file's absolute path. A cached copy that is not empty is reused without going to the
 * network. An empty url, a missing response body or stream, or any thrown exception gives null,
 * and exceptions are logged first.
 */
package com.torsano.data.clips

import app.clips.repo.ClipRepositoryImpl as ClipRepository
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import app.clips.util.ClipHelpers

/**
 * Downloads a subtitle into the subtitle cache and returns the absolute path of the cached file.
 *
 */
internal class SubtitleDownloadLambda(
    private val clipRepository: ClipRepository,
    private val url: String,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            val cacheFilePath =
                File("${clipRepository.cacheDir}/storyteller_subtitle_cache").absolutePath

            if (url.isEmpty()) {
                return null
            }

            val cacheFileDir = File(cacheFilePath)
            if (!cacheFileDir.exists()) {
                cacheFileDir.mkdir()
            }

            val uri = URI(url)
            // Slashes become underscores, so /subs/en.vtt gives the file name _subs_en.vtt. Host
            // and query are not part of the path, so URLs that differ only in those share one
            // cache file.
            val hashedUrl = uri.path.replace("/", "_")

            val cachedFile = File("${cacheFileDir.absolutePath}/$hashedUrl")

            // An empty file counts as missing, so a copy that was left with zero bytes is
            // downloaded again.
            if (!cachedFile.exists() || cachedFile.length() == 0L) {
                val responseBody = clipRepository.apiService.downloadFile(url).valueOrNull ?: return null
                val inputStream = responseBody.byteStream() ?: return null
                inputStream.use { input ->
                    val outputStream = FileOutputStream(cachedFile)
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }
            }

            cachedFile.absolutePath
        } catch (ex: Exception) {
            clipRepository.loggingService.error(
                "Error downloading subtitle from $url",
                "Storyteller",
                ex,
            )
            null
        }
    }
}
