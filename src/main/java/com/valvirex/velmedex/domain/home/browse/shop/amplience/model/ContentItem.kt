/*
 * Holds one content entry as a flat Gson-mapped record: a single class carries fields for
 * carousels, banners, promos, images, timers and video, and almost all of them are nullable so
 * that any one JSON object can fill only the fields it has. Only meta and type are declared
 * non-null, and meta is read from the "_meta" key.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AppCarouselItem
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DisplayPages
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Styling
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoContent
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a field null,
 * even one declared non-null, instead of taking its Kotlin default. The headline field stays a raw
 * JsonElement, so its structure is left for the caller to interpret.
 */
data class ContentItem(
    @SerializedName("_meta") val meta:MetaData,
    val settings: RA15ProductCarouselSettings? = null,
    val headline: JsonElement? = null,
    val type: String,
    val id: String ? = null,
    val defaultDivision: Boolean? = null,
    val title: String ? = null,
    val name: String ? = null,
    val subtitle: String ? = null,
    val boldTitle: Boolean ? = null,
    val bannerColor: String ? = null,
    val textColor: String ? = null,
    val shopStyleText: String ? = null,
    val ctaLink: String ? = null,
    val description: List<PromoDescription> ? = null,
    val displayDescription: Boolean ? = null,
    val displayShopButton: Boolean ? = null,
    val displayPages: DisplayPages ? = null,
    val display: DisplayWrapper ? = null,
    val os: List<String> ? = null,
    val accessibilityAltText: String ? = null,
    val trackingId: String ? = null,
    val link: Link ? = null ,
    val linkType: String?= null,
    val linkTypeValue: String?= null,
    val categoryId: String?= null,
    val showPrice: Boolean?= null,
    val productCount: Int?= null,
    val items: List<CarouselItem>? = null,
    val mobileCarousel: List<CarouselItem>? = null,
    val appCarousel: List<AppCarouselItem>? = null,
    val platforms: Platforms?= null,
    val tags: List<String>? = null,
    val image: ImageDetails? = null,
    val gridImage: List<ImageDetail>? = null,
    val heroImage: List<ImageDetail>? = null,
    val divisionPreferenceId:String? = null,
    val originalMarketingFlag: String? = null,
    val overrideMarketingFlag: String? = null,
    val color: String? = null,
    val timerDropDate: String? = null,
    val timerFontColor: String? = null,
    val imageTabs: ImageTabs? = null,
    val styling: Styling? = null,
    val video: VideoContent? = null,
    val showPriceAmplience:Boolean? = null,
    val layout: Layout? = null
)
