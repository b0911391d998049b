// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; hears when the SDK is ready.
package com.salesforce.marketingcloud.sfmcsdk

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}
