package com.valvirex.velmedex.domain.home.browse.search.model

/**
 * enum which represents the languages the app exchanges with the site services to parse the data appropriately according to the
 * language The value param represents the correlation between these two entities
 *
 * @param value - String arg which coincides with the value returned by the site based on the language relationship
 */
enum class LocaleOptions(val value: String) {
    EN_US("en_US"),
    EN_CA("en_CA"),
    FR_CA("fr_CA"),
    EN_GB("en_GB"),
    EN_JP("en_JP"),
    JP_JP("jp_JP"),
    NONE("");

    companion object {
        /**
         * Any value without an exact, case-sensitive match, including an empty string, falls back
         * to NONE and never null.
         */
        fun getLocateByValue(value: String) = LocaleOptions.values().find { it.value == value } ?: NONE
    }
}
