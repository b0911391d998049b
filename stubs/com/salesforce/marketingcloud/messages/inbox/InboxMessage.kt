// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; one message of the inbox.
package com.salesforce.marketingcloud.messages.inbox

data class InboxMessage(
    val id: String,
    val subject: String?,
    val url: String?,
    val read: Boolean = false,
    val deleted: Boolean = false
)
