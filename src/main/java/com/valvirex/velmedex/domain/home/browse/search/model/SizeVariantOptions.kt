/*
 * Maps a raw size-variant string to an enum constant by exact, case-sensitive match.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

enum class SizeVariantOptions(val value: String) {
    REGULAR("REGULAR"),
    NONE("");

    companion object{
        fun getSizeVariantByValue(value: String): SizeVariantOptions {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            // Unmatched input, such as lowercase "regular", falls back here.
            return NONE
        }
    }
}
