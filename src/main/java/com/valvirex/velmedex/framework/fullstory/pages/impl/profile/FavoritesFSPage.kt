/*
 * Singleton config for favorites, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object FavoritesFSPage : FSPageConfig(
    name = FS_PAGE_NAME_FAVORITES,
)
