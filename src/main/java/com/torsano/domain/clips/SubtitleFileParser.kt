package com.torsano.domain.clips

import app.clips.di.DispatcherLoggerHolder
import model.SubtitleCue
import java.io.File
import kotlin.io.forEachLine

class SubtitleFileParser(
    private val filePath: String,
    private val logger: DispatcherLoggerHolder
) {
    /**
     * Any exception while reading the file is logged and yields an empty list, so cues collected
     * before the failure are dropped too.
     */
    fun parse(): List<SubtitleCue> {

        val cues = mutableListOf<SubtitleCue>()
        var currentId: String? = null
        var currentStart: String? = null
        var currentEnd: String? = null
        val currentText = StringBuilder()
        var isContent = false

        try {
            File(filePath).forEachLine {

                when {
                    // If an empty line or the "WEBVTT" header is found and there is content,
                    // we've reached the end of a cue block. Save the data and reset for the next one.
                    it.startsWith("WEBVTT") || it.isBlank() -> {
                        // A timing line followed directly by a blank line leaves isContent set
                        // with no text, so the block is not saved and the next non-blank line
                        // becomes that cue's text.
                        if (isContent && currentText.isNotEmpty()) {
                            // isContent is only set after both times are assigned, so start and
                            // end are present whenever it is true.
                            cues.add(SubtitleCue(currentId, currentStart!!, currentEnd!!, currentText.toString().trim()))
                            currentId = null
                            currentStart = null
                            currentEnd = null

                            // Reset state for the next cue
                            isContent = false
                            currentText.clear()
                        } else if (!isContent) {
                            // Lines outside of a block only clear any pending id
                            currentId = null
                        }
                    }
                    // The presence of the arrow indicates the start of a new cue's timestamp line.
                    it.contains("-->") -> {
                        // Splitting needs spaces around the arrow; "00:01.000-->00:04.000" yields
                        // one element, times[1] throws, and the whole file parses as empty. Cue
                        // settings are dropped from the end time: "00:01.000 --> 00:04.000 align:start"
                        // gives end "00:04.000".
                        val times = it.split(" --> ")
                        currentStart = times[0].trim()
                        currentEnd = times[1].trim().split(Regex("\\s+"))[0]
                        isContent = true
                    }
                    // If we're past the timestamp, everything else is content.
                    isContent -> {
                        // Lines "Hello" and "World" build "Hello\nWorld\n"; the trim on save drops
                        // the final newline.
                        currentText.append(it.trim()).append("\n")
                    }
                    // If we are before the timestamp, then the text preceding the timestamp is the cue id
                    else -> {
                        // Only the last line before the timing line is kept as the id.
                        currentId = it.trim()
                    }
                }
            }

        } catch (exception: Exception) {
            logger.loggingService.error("Failed to parse subtitle file", "ClipSdk", exception)
            return emptyList()
        }

        // Make sure to save the last cue if the file doesn't end with a blank line
        if (currentText.isNotEmpty() && currentStart != null && currentEnd != null) {
            cues.add(SubtitleCue(currentId, currentStart!!, currentEnd!!, currentText.toString().trim()))
        }

        return cues
    }
}
