/*
 * Contract for reporting synchronously whether notifications are currently enabled.
 */
package com.valvirex.velmedex.domain.notifications.repository

interface NotificationsRepository {

    fun isEnabled(): Boolean

}
