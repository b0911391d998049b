package player

/** Loads the sources of the clip player; MediaSourcePlayer is the one in use. */
interface ClipLayoutConfig
