/*
 * Names link kinds with their string values and maps strings back to kinds.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model

enum class LinkType(val value: String) {
    DEEPLINK("deeplink"),
    CATEGORY("category"),
    NONE(""),
    URL("url");

    companion object {
        fun getTypeByValue(value: String): LinkType {
            // Matching is case-sensitive, so "Url" finds nothing and returns NONE.
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
