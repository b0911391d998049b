/*
 * Bundles a CoroutineDispatcher and a Logger2 into one object, both public and read-only.
 */
package app.clips.di

import app.logging2.Logger2
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherLoggerHolder(
  val ioDispatcher: CoroutineDispatcher,
  val loggingService: Logger2
)
