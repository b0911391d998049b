// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; an inbox kept in memory; with no server, a refresh finds no new messages.
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager internal constructor() {
    private val all = mutableListOf<InboxMessage>()
    private val listeners = mutableListOf<InboxResponseListener>()

    fun interface InboxResponseListener {
        fun onInboxMessagesChanged(messages: List<InboxMessage>)
    }

    fun interface InboxRefreshListener {
        fun onRefreshComplete(successful: Boolean)
    }

    /** The messages not deleted. */
    val messages: List<InboxMessage>
        @Synchronized get() = all.filter { !it.deleted }

    @Synchronized
    fun registerInboxResponseListener(listener: InboxResponseListener) {
        listeners.add(listener)
    }

    fun refreshInbox(listener: InboxRefreshListener) {
        listener.onRefreshComplete(true)
        changed()
    }

    fun deleteMessage(messageId: String) = update { if (it.id == messageId) it.copy(deleted = true) else it }

    fun setMessageRead(messageId: String) = update { if (it.id == messageId) it.copy(read = true) else it }

    fun markAllMessagesDeleted() = update { it.copy(deleted = true) }

    fun markAllMessagesRead() = update { it.copy(read = true) }

    private fun update(change: (InboxMessage) -> InboxMessage) {
        synchronized(this) {
            all.replaceAll(change)
        }
        changed()
    }

    private fun changed() {
        val current = messages
        synchronized(this) { listeners.toList() }.forEach { it.onInboxMessagesChanged(current) }
    }
}
