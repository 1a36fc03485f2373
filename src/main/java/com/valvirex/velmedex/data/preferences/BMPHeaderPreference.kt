/*
 * Read-only contract that exposes the flag but offers no way to set it.
 */
package com.valvirex.velmedex.data.preferences

/**
 * Interface defining preferences related to Bot Manager headers
 */
interface BMPHeaderPreference {
    fun isBMPHeaderEnabled(): Boolean
}
