/*
 * Read-only contract with one synchronous check, which NotificationsRepositoryImpl forwards
 * unchanged.
 */
package com.valvirex.velmedex.data.preferences

/**
 * Interface to determine a notification can be triggered
 */
interface NotificationsInfo {
    fun isEnabled(): Boolean
}
