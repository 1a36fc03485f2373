/*
 * Maps facet type strings from responses to enum constants, using NONE when nothing matches.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

enum class FacetsTypeOptions(val value: String) {
    SINGLE_SELECT("single-select"),
    NONE("");

    companion object {
        fun getTypeByValue(value: String): FacetsTypeOptions {
            return enumValues<FacetsTypeOptions>().firstOrNull { it.value == value } ?: NONE
        }
    }
}
