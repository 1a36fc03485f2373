/*
 * Singleton config for donations redeem, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object DonationsRedeemFSPage : FSPageConfig(
    name = FS_PAGE_NAME_DONATIONS_REDEEM
)
