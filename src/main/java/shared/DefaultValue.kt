package shared

/** The one shared value that the ad entities' default suppliers hand out. */
object DefaultValue
