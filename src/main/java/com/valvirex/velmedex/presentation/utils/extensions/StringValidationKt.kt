/*
 * Returns the name followed by a colon, or an empty string for null or empty input.
 */
package com.valvirex.velmedex.presentation.utils.extensions

fun isNullOREmpty(parentCategoryName: String?): String {
    val result = if (!parentCategoryName.isNullOrEmpty()) {
        "$parentCategoryName:"
    } else {
        ""
    }
    return result
}
