/*
 * Groups shared string constants in a single object for named access.
 */
package com.valvirex.velmedex.presentation.utils.extensions

object StringConstants {
    const val EMPTY = ""
}
