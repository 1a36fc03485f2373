/*
 * Singleton config for order history, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object OrderHistoryFSPage : FSPageConfig(
    name = FS_PAGE_NAME_ORDER_HISTORY
)
