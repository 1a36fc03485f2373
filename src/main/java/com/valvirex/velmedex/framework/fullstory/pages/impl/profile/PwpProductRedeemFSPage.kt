/*
 * Singleton config for paid-with-points product redeem, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object PwpProductRedeemFSPage: FSPageConfig(
    name = FS_PAGE_NAME_PWP_PRODUCT_REDEEM
)
