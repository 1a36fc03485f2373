/*
 * Holds the public map keys for the VolatileData subtypes, one key per subtype.
 */
package com.valvirex.velmedex.framework.general.volatileData.internal

object VolatileDataConstants {

    const val DEEPLINK_PARAM_TID = "deep_link_param_tid"

    const val CP_TRACE_ID = "cp.trace_id"

    const val REFERRAL_URL = "referral_url_app"
}
