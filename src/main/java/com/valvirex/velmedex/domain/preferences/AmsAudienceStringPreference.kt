/*
 * Read-only contract that gives the stored audience as one string.
 */
package com.valvirex.velmedex.domain.preferences

interface AmsAudienceStringPreference {
    fun getAudience(): String?
}
