/*
 * Reads and saves the content API migration type as a plain string.
 */
package com.valvirex.velmedex.domain.preferences

interface ContentApiTypeStringPreference {
    fun getContentApiMigrationType(): String?
    fun saveContentApiMigrationType(preview: String)
}
