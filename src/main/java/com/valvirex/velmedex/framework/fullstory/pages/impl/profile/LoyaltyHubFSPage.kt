/*
 * Singleton config for the loyalty hub, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object LoyaltyHubFSPage : FSPageConfig(
    name = FS_PAGE_NAME_ACCOUNT_LOYALTY_HUB
)
