package debug

/** The analytics library's log, under the name its request code gives it. */
typealias DebugLog = logging.LogPrinter
