package app.ads.usecase

/**
 * Handed to StorytellerDataSource by its factory (AppComponentFactory's 15th provider), which
 * calls nothing on it.
 */
class RemoveNativeAdPageUseCase
