/*
 * Singleton config for the home screen, passing only a page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.home

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object HomeFSPage : FSPageConfig(
    name = FS_PAGE_NAME_HOME
)
