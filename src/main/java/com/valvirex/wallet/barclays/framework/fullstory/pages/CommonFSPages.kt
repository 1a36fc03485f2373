/*
 * Builds web view page configs with a fixed name, passing the title and url in the properties map
 * beside a screenType entry.
 */
package com.valvirex.wallet.barclays.framework.fullstory.pages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

private const val FS_PAGE_NAME_BARCLAYS_WEB_VIEW = "Web View Barclays"
private const val FS_PAGE_NAME_WEB_VIEW = "Web View"
private const val FS_PAGE_PROPERTY_TITLE = "Title"
private const val FS_PAGE_PROPERTY_URL = "Url"
const val FS_PROPERTY_SCREEN_TYPE = "screenType"

/**
 * As a data class, two instances with equal title and url are equal and share a hash code.
 */
data class WebViewFSPage(
    private val title: String,
    private val url: String
) : FSPageConfig(
    name = FS_PAGE_NAME_WEB_VIEW,
    properties = mapOf(
        FS_PROPERTY_SCREEN_TYPE to FS_PAGE_NAME_BARCLAYS_WEB_VIEW,
        FS_PAGE_PROPERTY_TITLE to title,
        FS_PAGE_PROPERTY_URL to url
    )
)
