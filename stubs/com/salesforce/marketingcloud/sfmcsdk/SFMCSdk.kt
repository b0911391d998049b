// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; configure makes the push module at once; requestSdk calls back once configure has run.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(private val push: MarketingCloudSdk?) {

    /** Hands the push module to the listener, when one was configured. */
    fun mp(listener: PushModuleReadyListener) {
        push?.let { listener.ready(it) }
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, completion: (InitializationStatus) -> Unit) {
            val sdk = SFMCSdk(config.pushModuleConfig?.let { MarketingCloudSdk(it) })
            val ready = synchronized(this) {
                instance = sdk
                waiting.toList().also { waiting.clear() }
            }
            completion(InitializationStatus(InitializationStatus.Status.SUCCESS))
            ready.forEach { it.ready(sdk) }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) {
                instance ?: null.also { waiting.add(listener) }
            }
            sdk?.let { listener.ready(it) }
        }
    }
}
