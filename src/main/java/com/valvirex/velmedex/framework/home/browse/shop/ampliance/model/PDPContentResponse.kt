/*
 * Models one content entry read through Gson, where the JSON key "_meta" fills meta, the only
 * field without a default. Every other field defaults to null, so one entry can hold any mix of
 * carousels, images, video, a link or styling.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MetaData
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Platforms
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoContent
import com.google.gson.annotations.SerializedName

/**
 * Three optional carousel lists exist side by side: mobileCarousel, desktopCarousel and items.
 */
data class PDPContentResponse(
    @SerializedName("_meta")
    val meta: MetaData,
    val name: String? = null,
    val categoryId: String? = null,
    val imageTabs: ImageTabsResponse? = null,
    val type: String? = null,
    val video: VideoContent? = null,
    val title: String? = null,
    val headline: String? = null,
    val mobileCarousel: List<CarouselItemResponse>? = null,
    val desktopCarousel: List<CarouselItemResponse>? = null,
    val platforms: Platforms? = null,
    val styling: StylingResponse? = null,
    val link: Link? = null,
    val image: ImageDetailsResponse? = null,
    val items: List<CarouselItemResponse>? = null

)
