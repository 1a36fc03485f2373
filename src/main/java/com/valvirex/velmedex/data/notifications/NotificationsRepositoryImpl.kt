/*
 * Implements the domain notifications repository by forwarding the enabled check straight to
 * NotificationsInfo, adding no caching or extra logic.
 */
package com.valvirex.velmedex.data.notifications

import com.valvirex.velmedex.data.preferences.NotificationsInfo
import com.valvirex.velmedex.domain.notifications.repository.NotificationsRepository

class NotificationsRepositoryImpl(
    private val notificationsInfo: NotificationsInfo
) : NotificationsRepository {

    override fun isEnabled(): Boolean {
        return notificationsInfo.isEnabled()
    }

}
