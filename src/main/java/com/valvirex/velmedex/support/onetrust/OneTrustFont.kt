/*
 * Root object that Gson serializes into the SDK UI configuration JSON.
 */
package com.valvirex.velmedex.support.onetrust

data class OneTrustFont(
    val UIConfig: OtUIConfig,
)
