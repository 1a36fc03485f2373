/*
 * Singleton config for account security, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object AccountSecurityFSPage : FSPageConfig(
    name = FS_PAGE_NAME_ACCOUNT_SECURITY
)
