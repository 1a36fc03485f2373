/*
 * Page setup for a web view that sends its title and URL as properties under one shared page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

private const val FS_PAGE_PROPERTY_URL = "Url"
private const val FS_PAGE_NAME_WEB_VIEW = "Web View"
private const val FS_PAGE_PROPERTY_TITLE = "Title"

data class WebViewFSPage(
    private val title: String,
    private val url: String
): FSPageConfig(FS_PAGE_NAME_WEB_VIEW, mapOf(FS_PAGE_PROPERTY_TITLE to title, FS_PAGE_PROPERTY_URL to url))
