package app.timing

/**
 * One clip's watch time on the TV screen: the time counted so far ([durationUs]), the start of the
 * open interval ([startUs]) while [hasEnd] is set, and the flags reported when the clip finishes.
 */
class ClipTvAnalyticsValueHolder {
    var flags = 0
    var durationUs = 0L
    var startUs = 0L
    var hasEnd = false
}
