/*
 * Holds one autocomplete result as its place id plus the styled address text. Equality and hashing
 * combine both fields, and toString returns the address text without its spans.
 */
package address.places

import android.text.SpannableString

class PlaceSuggestion(val placeId: String, val fullAddress: SpannableString) {
    override fun toString(): String {
        return fullAddress.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceSuggestion) return false

        if (placeId != other.placeId) return false
        if (fullAddress != other.fullAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = 31 * result + fullAddress.hashCode()
        return result
    }
}
