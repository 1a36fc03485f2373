/*
 * Reads the stored AMS audience and turns a missing or blank value into BLANK.
 */
package com.valvirex.velmedex.framework.audience

import com.valvirex.velmedex.domain.preferences.AmsAudienceStringPreference

private const val BLANK = ""

class AmsAudienceUseCase(
    private val amsAudienceStringPreference: AmsAudienceStringPreference,
) {
    fun getAudienceOrEmpty(): String {
        val audience = amsAudienceStringPreference.getAudience()
        // Null, empty and whitespace-only audiences all map to BLANK, so callers never receive
        // null.
        return if (audience.isNullOrBlank()) BLANK else audience
    }
}
