/*
 * Page config built per instance: the given source goes into properties under the upsSource key
 * beside a fixed screenType, and as a data class two instances with the same source compare equal.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

data class UPSAccessPointFSPage(private val source: String) : FSPageConfig(
    name = NAME_UPS_ACCESS_POINT,
    properties = mapOf(
        "screenType" to PROPERTY_SCREEN_TYPE_FORM_ADDRESS_PROMISE,
        PROPERTY_SOURCE to source
    )
)
