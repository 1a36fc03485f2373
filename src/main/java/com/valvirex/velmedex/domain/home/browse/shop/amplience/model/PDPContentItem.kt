/*
 * Holds one content item with required metadata and optional fields for link, category, media,
 * text, carousels, platform flags and styling. Every optional field defaults to null when the
 * constructor omits it.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Styling
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoContent
import com.google.gson.annotations.SerializedName

/**
 * Gson reads meta from the JSON key "_meta" rather than "meta", and meta is the only field without
 * a default.
 */
data class PDPContentItem(
    @SerializedName("_meta") val meta: MetaData,
    val name: String? = null,
    val type: String? = null,
    val link: Link? = null,
    val categoryId: String? = null,
    val imageTabs: ImageTabs? = null,
    val video: VideoContent? = null,
    val title: String? = null,
    val headline: String? = null,
    val mobileCarousel: List<CarouselItem>? = null,
    val platforms: Platforms? = null,
    val styling: Styling? = null,
    val image: ImageDetails? = null,
    val items: List<CarouselItem>? = null

)
