/*
 * Describes swapping one flag for another flag and colour at an audience priority, and maps
 * audience strings onto that priority. Strings match labels case-insensitively, and a list
 * resolves to its highest-ranked entry.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import java.util.Locale

data class AmsFlagOverride(
    val originalFlag: String,
    val overrideFlag: String,
    val overrideColor: String,
    val priority: FlagOverridePriority
) {

    /**
     * Declaration order is the ranking that getPriorityFromAudiences relies on.
     */
    enum class FlagOverridePriority(val label: String) {
        CARDHOLDER("IsCardHolder"),
        ICON_USER("IsIconMember"),
        CORE_USER("IsCoreMember"),
        GENERIC("Numeric"),
        ANONYMOUS("NoAudience");

        companion object {
            /**
             * Unmatched strings fall back to GENERIC, including "NoAudience" and "Numeric"
             * themselves; e.g. "iscardholder" gives CARDHOLDER.
             */
            fun getPriorityFromString(audience: String): FlagOverridePriority {
                return when {
                    audience.uppercase(Locale.ROOT) == CARDHOLDER.label.uppercase(Locale.ROOT) -> {
                        CARDHOLDER
                    }
                    audience.uppercase(Locale.ROOT) == ICON_USER.label.uppercase(Locale.ROOT) -> {
                        ICON_USER
                    }
                    audience.uppercase(Locale.ROOT) == CORE_USER.label.uppercase(Locale.ROOT) -> {
                        CORE_USER
                    }
                    else -> GENERIC
                }
            }
        }
    }

    companion object {
        /**
         * An empty list gives ANONYMOUS. Otherwise, e.g. ["IsCoreMember", "IsIconMember"] gives
         * ICON_USER, since ordinal 1 beats 2.
         */
        fun getPriorityFromAudiences(audiences: List<String>): FlagOverridePriority {
            if (audiences.isEmpty()) {
                return FlagOverridePriority.ANONYMOUS
            }

            // The lowest ordinal is the highest priority
            return audiences.map { FlagOverridePriority.getPriorityFromString(it) }.minByOrNull { it.ordinal } ?: FlagOverridePriority.GENERIC
        }
    }
}
