package app.ads.usecase

/**
 * The ad source that gives no ad; the page and story ad use cases take it and call nothing on it.
 */
class NoAdUseCase
