/*
 * Singleton config that passes only the Account page name from AccountFSPagesKt.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object AccountRedesignFSPage : FSPageConfig(
    name = FS_PAGE_NAME_ACCOUNT,
)
