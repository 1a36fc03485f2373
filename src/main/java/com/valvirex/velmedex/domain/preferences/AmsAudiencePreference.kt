/*
 * Reads and saves the stored audience as a list of strings.
 */
package com.valvirex.velmedex.domain.preferences

interface AmsAudiencePreference {
    fun getAudience(): List<String>?
    fun saveAudience(audience: List<String>)
}
