/*
 * Resumes SettingsRepositoryImpl.fetchAndSaveSettings: on resume it keeps the incoming result,
 * flags label, and calls the function again with itself first and null for both other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torsano.data.settings

import app.settings.SettingsRepositoryImpl
import sync.SettingsLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [SettingsRepositoryImpl.fetchAndSaveSettings].
 */
class SettingsUpdateContinuation(
    val owner: SettingsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    /**
     * These slots start null and nothing in this class writes them; any values come from code
     * holding this instance.
     */
    var settingsSource: SettingsRepositoryImpl? = null
    var settingsStore: SettingsLock? = null
    var transform: ((Any?) -> Any?)? = null
    var onComplete: (() -> Any?)? = null
    var owner1: SettingsRepositoryImpl? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so a label of 3 becomes 0x80000003.
        this.label = this.label or Integer.MIN_VALUE
        return owner.fetchAndSaveSettings(this, null, null)
    }
}
