/*
 * Singleton config for membership, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object MembershipFSPage : FSPageConfig(
    name = FS_PAGE_NAME_MEMBERSHIP
)
