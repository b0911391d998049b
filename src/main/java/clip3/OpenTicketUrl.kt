package clip3

/**
 * Handles the events of one clip; ClipPagerHandler forwards to the handler it is given.
 */
interface OpenTicketUrl
