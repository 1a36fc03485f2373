/*
 * Parses a query-style string such as "a=1&b=2" into a key-value map.
 */
package com.valvirex.velmedex.framework.home.browse.shop.utils

private const val AMPERSAND = "&"
private const val EQUAL = "="

class UtilsParams {
    fun buildParamsToMap(filterParams: String): Map<String, String> = when {
        filterParams.isEmpty() -> hashMapOf()
        else -> filterParams.split(AMPERSAND).associate {
            // A later duplicate key overwrites an earlier one.
            it.split(EQUAL).first() to it.split(EQUAL).last()
        }
    }
}
