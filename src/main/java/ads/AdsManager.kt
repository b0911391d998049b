package ads

/**
 * The watch time of a clip list or of one clip (ClipModel.progress): started and stopped as the
 * clip plays; [totalTime] adds up the finished runs, and a running one counts from [startTime].
 */
class AdsManager {
    var isRunning: Boolean = false
    var startTime: Long = 0L
    var totalTime: Long = 0L
}
