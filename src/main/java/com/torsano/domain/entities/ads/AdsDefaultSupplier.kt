/*
 * Returns DefaultValue on every call, exactly as AdsConfigSupplier does.
 */
package com.torsano.domain.entities.ads

import shared.DefaultValue

object AdsDefaultSupplier : () -> Any {
    override fun invoke(): Any {
        return DefaultValue
    }
}
