// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; a received push message.
package com.salesforce.marketingcloud.notifications

data class NotificationMessage(
    val id: String,
    val title: String?,
    val alert: String,
    val url: String? = null,
    val payload: Map<String, String> = emptyMap()
)
