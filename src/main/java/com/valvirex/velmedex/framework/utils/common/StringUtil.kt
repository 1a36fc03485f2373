/*
 * Parses nullable strings to Float, giving null or a caller default when the string is null or not
 * a number.
 */
package com.valvirex.velmedex.framework.utils.common

import com.valvirex.common.utils.extensions.onNull

fun String?.toNotNullableFloat(defaultValue: Float): Float {
    return toNullableFloat().onNull(defaultValue)
}

fun String?.toNullableFloat(): Float? {
    return if (this != null) {
        try {
            this.toFloat()
        } catch (exception: NumberFormatException) {
            null
        }
    } else {
        null
    }
}
