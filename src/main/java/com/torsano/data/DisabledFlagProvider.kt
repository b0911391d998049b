/*
 * Supplies a boolean flag that is false on every call.
 */
package com.torsano.data

class DisabledFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
