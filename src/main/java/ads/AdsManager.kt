package ads

/**
 * Follows the ads shown between clips.
 */
interface AdsManager
