/*
 * Resumes SettingsRepository.getSettings: on resume it keeps the incoming result, flags label, and
 * calls getSettings again with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torsano.data.settings

import app.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [SettingsRepository.getSettings].
 */
class SettingsContinuation(
    val owner: SettingsRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label = this.label or Integer.MIN_VALUE
        return owner.getSettings(this)
    }
}
