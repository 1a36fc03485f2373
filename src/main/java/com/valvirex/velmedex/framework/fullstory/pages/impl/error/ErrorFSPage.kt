/*
 * Error page config whose screenType is supplied per instance, so the one Error page name covers
 * many error screens.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.error

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

data class ErrorFSPage(val errorScreenType : String) : FSPageConfig(
    name = FS_PAGE_NAME_ERROR,
    properties = mapOf(
        "screenType" to errorScreenType
    )
)
