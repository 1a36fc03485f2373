/*
 * Holds the geolocation opt-in event labels; three carry an Android suffix, while the
 * opt-in-viewed label does not.
 */
package com.valvirex.velmedex.framework.store.locator.analytics

object LocationConstants {

    const val GEOLOCATION_OPT_IN_DENIED = "Geolocation Opt In Denied - Android"
    const val GEOLOCATION_OPT_IN_PERMITTED = "Geolocation Opt In Permitted - Android"
    const val GEOLOCATION_PROMPT_VIEWED = "Geolocation Prompt Viewed - Android"
    const val GEOLOCATION_OPT_IN_VIEWED = "Geolocation Opt In Viewed"
}
