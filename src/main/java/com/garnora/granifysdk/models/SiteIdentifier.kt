/*
 * Holds a site identifier that must be exactly five letters or digits, checked when it is
 * constructed and serialized by SiteIdentifierSerializer. Invalid input throws
 * IllegalArgumentException.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.SiteIdentifierSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SiteIdentifierSerializer::class)
class SiteIdentifier(internal val identifier: String) {
    /**
     * Length is checked first, so a wrong-length string reports its length even if it also holds
     * symbols.
     */
    init {
        validateLength(identifier)
        validateAlphanumeric(identifier)
    }

    private fun validateAlphanumeric(identifier: String) {
        for (c in identifier) {
            // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII, so "ab1é2"
            // passes.
            require(c.isLetterOrDigit()) {
                "Site identifier must be an alphanumeric string, was \"$identifier\""
            }
        }
    }

    private fun validateLength(identifier: String) {
        require(identifier.length == 5) {
            "Site identifier must be a 5 character string, was ${identifier.length} characters"
        }
    }

    override fun toString(): String {
        return "SiteIdentifier(identifier=$identifier)"
    }
}
