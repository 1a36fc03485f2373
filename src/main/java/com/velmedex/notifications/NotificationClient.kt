/*
 * Contract for a notification backend: one-time setup, then switching the identified user.
 */
package com.velmedex.notifications

interface NotificationClient {

    fun setUp()
    fun changeUser(customerId: String)
}
