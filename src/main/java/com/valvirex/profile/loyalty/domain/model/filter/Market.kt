/*
 * Maps country codes to the two supported markets, and each market carries its code as value.
 */
package com.valvirex.profile.loyalty.domain.model.filter

private const val COUNTRY_CODE_US = "US"
private const val COUNTRY_CODE_CA = "CA"

sealed class Market(val value: String) {
    data object US : Market(COUNTRY_CODE_US)
    data object CA : Market(COUNTRY_CODE_CA)

    companion object {
        /**
         * Matching ignores case, so "ca" gives CA; any other code, including an empty one, returns
         * null.
         */
        fun fromValue(value: String): Market? {
            return when (value.uppercase()) {
                COUNTRY_CODE_US -> US
                COUNTRY_CODE_CA -> CA
                else -> null
            }
        }
    }
}
