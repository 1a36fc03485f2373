/*
 * Holds one notification client and forwards setup, pausing and user changes to it; calls made
 * before initialize do nothing.
 */
package com.velmedex.notifications

// Top level facade for interacting with the client under the hood.
object NotificationModule {

    private var currentClient: NotificationClient? = null

    fun initialize(notificationClient: NotificationClient) {
        currentClient = notificationClient
        notificationClient.setUp()
    }

    /**
     * Only clients that also implement MessageManagerDisplayable are paused; for any other client
     * the call does nothing.
     */
    fun pauseMessages() {
        (currentClient as? MessageManagerDisplayable)?.pauseMessages()
    }

    fun changeUser(customerId: String) {
        currentClient?.changeUser(customerId)
    }
}
