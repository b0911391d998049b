/*
 * Exposes the Marketing Cloud inbox as an Rx stream of message lists and lets callers delete
 * messages or mark them read. Every operation first obtains the inbox manager through two nested
 * ready callbacks, so the work runs asynchronously, only once the SDK and its push module are
 * ready. Each mutation applies its action and then refreshes the inbox. A refresh reads the
 * manager's messages and pushes them into one shared BehaviorSubject that observers subscribe to.
 */
package com.pl.barcelona.data.messagecentre

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SalesForceInbox {

    /**
     * Replays the latest list to each new subscriber, but holds no value until the first read of
     * the inbox completes.
     */
    private val dataSubject = BehaviorSubject.create<List<InboxMessage>>()

    init {
        // Push the current messages to observers whenever the inbox changes
        getInboxMessageManager {
            it.registerInboxResponseListener {
                getMessagesAndUpdateSubject()
            }
        }
    }

    private fun getInboxMessageManager(function: (InboxMessageManager) -> Unit) {
        SFMCSdk.requestSdk(SdkReadyInboxCallback(function))
    }

    private fun getMessagesAndUpdateSubject() {
        getInboxMessageManager { inboxMessageManager: InboxMessageManager ->
            updateSubject(inboxMessageManager.messages)
        }
    }

    /**
     * The refresh is requested after the action, inside the same manager callback, so it is issued
     * only once the change has been requested.
     */
    private fun performActionAndRefresh(action: (InboxMessageManager) -> Unit) {
        getInboxMessageManager {
            action(it)
            fetchMessages()
        }
    }

    private fun updateSubject(list: List<InboxMessage>) {
        dataSubject.onNext(list)
    }

    fun deleteAllMessages() {
        performActionAndRefresh { it.markAllMessagesDeleted() }
    }

    fun deleteMessage(messageId: String) {
        performActionAndRefresh { it.deleteMessage(messageId) }
    }

    /**
     * Each id is deleted one call at a time. An empty list still triggers one refresh.
     */
    fun deleteMessages(messagesIds: List<String>) {
        performActionAndRefresh { inboxMessageManager ->
            messagesIds.forEach { inboxMessageManager.deleteMessage(it) }
        }
    }

    fun fetchMessages() {
        getInboxMessageManager {
            // The completion requests the manager again rather than reusing it, then emits its
            // current messages.
            it.refreshInbox {
                getMessagesAndUpdateSubject()
            }
        }
    }

    fun markAllMessageRead() {
        performActionAndRefresh { it.markAllMessagesRead() }
    }

    fun markMessageRead(messageId: String) {
        performActionAndRefresh { it.setMessageRead(messageId) }
    }

    fun markMessagesRead(messagesIds: List<String>) {
        performActionAndRefresh { inboxMessageManager ->
            messagesIds.forEach { inboxMessageManager.setMessageRead(it) }
        }
    }

    fun observeMessages(): Observable<List<InboxMessage>> {
        return dataSubject
    }

    private class SdkReadyInboxCallback(private val inboxMessageManager: (InboxMessageManager) -> Unit) :
        SFMCSdkReadyListener {

        override fun ready(sdk: SFMCSdk) {
            sdk.mp(PushModuleInboxCallback(inboxMessageManager))
        }
    }

    private class PushModuleInboxCallback(private val inboxMessageManager: (InboxMessageManager) -> Unit) :
        PushModuleReadyListener {

        override fun ready(it: PushModuleInterface) {
            // Passes the push module's inbox manager to the stored lambda, ending the chain
            // started in getInboxMessageManager.
            this.inboxMessageManager(it.inboxMessageManager)
        }
    }
}
