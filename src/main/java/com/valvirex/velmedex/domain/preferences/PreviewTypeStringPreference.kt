/*
 * Reads and saves the preview type string, while the loyalty preview type can only be read.
 */
package com.valvirex.velmedex.domain.preferences

interface PreviewTypeStringPreference {
    fun getPreviewType(): String?
    fun savePreviewType(preview: String)
    fun getLoyaltyPreviewType(): String?
}
