package clip3

/**
 * Handles the events of the clips pager; ClipPagerHandler forwards to the handler it is given.
 */
interface BracketData
