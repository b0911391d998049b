package timing

/**
 * Reads the cue times of a WebVTT subtitle file ("hh:mm:ss.ttt" or "mm:ss.ttt"). Cue settings that
 * follow the time on the same line are ignored.
 */
object TimeParser {
    fun toMillis(time: String): Long {
        val parts = time.trim().substringBefore(' ').split(':')
        var millis = 0L
        for (part in parts.dropLast(1)) {
            millis = (millis + part.toLong()) * 60
        }
        val seconds = parts.last().split('.', ',')
        millis = (millis + seconds[0].toLong()) * 1000
        return millis + (seconds.getOrNull(1)?.padEnd(3, '0')?.take(3)?.toLong() ?: 0L)
    }
}
