/*
 * Exposes one read-only flag for whether synthetic orders are enabled.
 */
package com.valvirex.velmedex.framework.preferences

interface SyntheticOrderPreferences {
    fun isSyntheticOrderEnabled(): Boolean
}
