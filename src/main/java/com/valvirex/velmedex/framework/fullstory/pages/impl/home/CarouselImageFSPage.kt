/*
 * Singleton config for the carousel image screen, passing only a page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.home

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object CarouselImageFSPage : FSPageConfig(
    name = FS_PAGE_NAME_CAROUSEL_IMAGE
)
