package api.response

/**
 * Common supertype of the content entities (articles, photos, videos, playlists, promos).
 */
abstract class BaseEntity
