// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; how configure ended.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus(val status: Status) {
    enum class Status { SUCCESS, FAILURE }
}
