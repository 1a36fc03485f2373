/*
 * Logging contract used by AkamaiManagerImpl, with a query for whether output is enabled.
 */
package com.valvirex.velmedex.support.akamai.utils

interface AkamaiLogger {
    fun info(message: String)
    fun debug(message: String)
    fun error(message: String)
    fun areLogsAllowed(): Boolean
}
