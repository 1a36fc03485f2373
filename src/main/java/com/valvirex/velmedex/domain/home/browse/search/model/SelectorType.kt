package com.valvirex.velmedex.domain.home.browse.search.model

/**
 *Enums mapped from responses and used to populate and build components
 * @value is returned by the API
 * @caption is used for displaying to user
 */
enum class SelectorType(val value: String, val caption: String) {
    SINGLE("single-select","You can make a single selection"),
    MULTIPLE("multi-select","You can make multiple selections");

    companion object{
        /**
         * Matching is exact and case-sensitive; any unknown value, including an empty string,
         * falls back to MULTIPLE rather than failing.
         */
        fun getByValue(value: String): SelectorType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return MULTIPLE
        }
    }
}
