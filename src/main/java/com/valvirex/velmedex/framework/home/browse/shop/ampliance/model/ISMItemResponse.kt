/*
 * Describes one item inside a content group, with its title, link fields, content images, platform
 * settings, position and tracking id.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

/**
 * Every property is nullable, so callers must handle any value the payload leaves out.
 */
data class ISMItemResponse(
    val meta: MetaDataResponse?,
    val title: String?,
    val linkTypeValue: String?,
    val elementType: String?,
    val linkType: String?,
    val contentImage: List<ContentImageResponse>?,
    val platforms: PlatformsResponse?,
    val position: String?,
    val trackingId: String?
)
