/*
 * Wraps a PageReadTracker so it can be injected as one value.
 */
package app.ads.usecase

import app.storyteller.interactions.PageReadTracker

class MarkPageAsReadHolder(val markPageAsReadUseCase: PageReadTracker)
