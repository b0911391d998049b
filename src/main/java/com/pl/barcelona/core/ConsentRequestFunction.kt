package com.pl.barcelona.core

import android.content.Context
import android.os.Bundle
import app.utils.ConsentParams
import app.utils.ConsentRequestType
import app.utils.KruxController

/**
 * Run once, some seconds after the Krux controller starts: sends the device's consent (a
 * CONSENT_SET request) so that the controller stops holding its queued events back.
 */
class ConsentRequestFunction(private val application: Context) : (Any?) -> Unit {

    override fun invoke(tick: Any?) {
        KruxController.getInstance().sendEvent(ConsentParams().apply {
            params = Bundle()
            consentType = ConsentRequestType.CONSENT_SET
        })
    }
}
