/*
 * Reports whether the app may show notifications by reading the app-wide notification importance
 * from NotificationManagerCompat.
 */
package com.valvirex.velmedex.framework.home.profile.account.push

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.valvirex.velmedex.data.preferences.NotificationsInfo

private const val IMPORTANCE_NONE = 0

class NotificationsInfoImpl(applicationContext: Context) : NotificationsInfo {
    private val notificationManager = NotificationManagerCompat.from(applicationContext)

    /**
     * Read fresh on every access, so it follows settings changes; only the IMPORTANCE_NONE value
     * counts as disabled.
     */
    override fun isEnabled(): Boolean = notificationManager.importance != IMPORTANCE_NONE
}
