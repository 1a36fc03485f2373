/*
 * Singleton config for manage account, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object ManageAccountFSPage : FSPageConfig(
    name = FS_PAGE_NAME_MANAGE_ACCOUNT
)
