// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; the push module's managers.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager

interface PushModuleInterface {
    val inboxMessageManager: InboxMessageManager
    val regionMessageManager: RegionMessageManager
}
