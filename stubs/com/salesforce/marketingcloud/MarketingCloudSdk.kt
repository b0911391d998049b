// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; the push module: a local inbox and the geofence switch.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class MarketingCloudSdk internal constructor(val marketingCloudConfig: MarketingCloudConfig) : PushModuleInterface {
    override val inboxMessageManager = InboxMessageManager()
    override val regionMessageManager = RegionMessageManager()

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }
}
