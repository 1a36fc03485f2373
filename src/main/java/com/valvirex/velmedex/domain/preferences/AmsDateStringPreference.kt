/*
 * Reads a stored date string and a formatted preview version of it.
 */
package com.valvirex.velmedex.domain.preferences

interface AmsDateStringPreference {
    fun getDate(): String?
    fun getFormatedPreviewDate(): String?
}
