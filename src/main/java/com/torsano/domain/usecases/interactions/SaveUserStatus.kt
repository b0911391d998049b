/*
 * Saves the quiz holder's in-memory user status through the preferences service, converting and
 * saving while holding the store's lock.
 */
package com.torsano.domain.usecases.interactions

import storyteller.prefs.PrefsService
import app.stories.InMemoryUserStatusStore
import app.storyteller.interactions.QuizStatusHolder

internal class SaveUserStatus(private val holder: QuizStatusHolder){

    fun save(){
        // Both casts throw ClassCastException if the objects are of other types.
        val inMemoryUserStatusStore = holder.statusRepo as InMemoryUserStatusStore
        synchronized(inMemoryUserStatusStore){
            val readStatusService = inMemoryUserStatusStore.readStatusService
            val store = inMemoryUserStatusStore.toUserStatusStore()
            (readStatusService as PrefsService).saveUserStatusStore(store)
        }
    }
}
