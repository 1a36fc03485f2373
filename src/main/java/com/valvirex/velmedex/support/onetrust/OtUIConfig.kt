/*
 * Wraps one preference center theme so the whole configuration travels as a single value.
 */
package com.valvirex.velmedex.support.onetrust

data class OtUIConfig(
    val preferenceCenterTheme: OtPreferenceCenterTheme
)
