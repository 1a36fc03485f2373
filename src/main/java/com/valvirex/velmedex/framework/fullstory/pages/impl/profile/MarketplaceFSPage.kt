/*
 * Singleton config for the rewards marketplace, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object MarketplaceFSPage : FSPageConfig(
    name = FS_PAGE_NAME_MARKETPLACE
)
