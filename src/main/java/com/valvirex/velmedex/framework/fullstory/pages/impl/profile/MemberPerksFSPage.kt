/*
 * Singleton config for member perks, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object MemberPerksFSPage : FSPageConfig(
    name = FS_PAGE_NAME_MEMBER_PERKS
)
