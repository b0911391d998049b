/*
 * Provides one shared BaseDto-bound KClassSerializer through the companion's instance.
 */
package app.watchlist

import app.serialization.KClassSerializer
import app.photo2.BaseDto
import kotlin.reflect.KClass

class WatchlistRepositoryHolder(clazz: KClass<out BaseDto>) : KClassSerializer<BaseDto>(clazz) {
    companion object {
        val instance = WatchlistRepositoryHolder(BaseDto::class)
    }
}
