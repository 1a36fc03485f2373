/*
 * Singleton config for the welcome flow, passing only a page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.home

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object WelcomeFSPage : FSPageConfig(
    name = FS_PAGE_NAME_WELCOME_ACTIVITY
)
