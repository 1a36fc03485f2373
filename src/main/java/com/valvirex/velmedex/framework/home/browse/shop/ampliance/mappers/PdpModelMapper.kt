/*
 * Converts a map of page-content responses into the domain PDPModel. The public entry point picks
 * one sub-content. Each of its content items then passes through mapContentItem, which copies
 * plain fields and hands styling, image, tab and carousel conversion to private helpers chosen by
 * the item's type string. Image and hotspot conversion is written out again in several helpers,
 * and the copies differ in which null strings become empty and which fields are carried over. The
 * mapper holds no state, so its calls may be made in any order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.CarouselItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Dimension
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ImageDetails
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ImageTabs
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MenuHotspot
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MobileImageWrapper
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPContent
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPContentItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Padding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Styling
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.CarouselItemResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ImageDetailsResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ImageTabsResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.MobileCarouselResponseItem
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.PDPContentResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.PDPSubContent
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.PaddingResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.StylingResponse

/**
 * These type strings are compared case-insensitively in mapContentItem to decide which carousel
 * fields are filled; an item whose type matches none of them gets null for both carousel fields.
 */
private const val IMAGE_TILE = "imageTile"
private const val FEATURED_CAROUSEL = "featuredCarousel"
private const val FULL_WIDTH_CAROUSEL = "fullWidthCarousel"

class PdpModelMapper {

    /**
     * Only the first value the map yields is used, and any further entries and all keys are
     * ignored; a null or empty map still produces a PDPModel whose content list is empty.
     */
    fun mapPdpResponseToDomain(response: Map<String, PDPSubContent>?): PDPModel {
       val content= response?.values?.firstOrNull()
        return PDPModel(
            mapPDPContent(content)
        )
    }

    /**
     * A null sub-content and a null item list both map to an empty list, so contentItems is never
     * null; item order is kept.
     */
    private fun mapPDPContent(response: PDPSubContent?): PDPContent {
        return PDPContent(
            contentItems = response?.contentItems?.map { mapContentItem(it) }?: emptyList()
        )
    }

    /**
     * For type "FeaturedCarousel" in any case, carouselItemList comes from the item's
     * mobileCarousel through mapCarouselItems; for "IMAGETILE" it comes from
     * imageTabs.mobileCarousel through mapMobileCarouselItems. A null type matches neither,
     * because the nullable String equals extension returns false when only the receiver is null.
     */
    private fun mapContentItem(response: PDPContentResponse): PDPContentItem {
        val carousalItemList = when {
            response.type.equals(FEATURED_CAROUSEL, ignoreCase = true) -> mapCarouselItems(response.mobileCarousel)
            response.type.equals(IMAGE_TILE, ignoreCase = true) -> mapMobileCarouselItems(response.imageTabs?.mobileCarousel)
            else -> null
        }

        // Missing name and categoryId become empty strings, while link, video, title, headline and
        // the other nullable fields pass through unchanged; imageTabs is mapped whatever the type.
        return PDPContentItem(
            meta = response.meta,
            name = response.name?: "",
            type = response.type,
            link = response.link,
            categoryId = response.categoryId?: "",
            imageTabs = mapImageTabs(response.imageTabs),
            video = response.video,
            title = response.title,
            headline = response.headline,
            platforms = response.platforms,
            styling = response.styling?.let { mapStyling(it) },
            image =  response.image?.let { mapImageDetails(it) },
            items = if(response.type.equals(FULL_WIDTH_CAROUSEL, ignoreCase = true)){
                // Only full-width carousels fill carouselItem; for every other type it is null
                // even when items is present.
                mapCarouselItems(response.items)
            } else null,
            mobileCarousel =carousalItemList
        )
    }

    /**
     * Only the mobile padding is copied; a null padding leaves Styling.padding null.
     */
    private fun mapStyling(stylingResponse: StylingResponse): Styling {
        return Styling(
            padding = stylingResponse.padding?.let { mapPadding(it) }
        )
    }

    private fun mapPadding(padding: PaddingResponse): Padding {
        return Padding(
            mobile = padding.mobile
        )
    }

    /**
     * Returns null when tabs are absent; otherwise alt text defaults to an empty string and a
     * missing carousel to an empty list. Each carousel entry keeps only its mobile image URL and
     * dimensions, with isVideo false and hotspots null, and dimension usage and type are not
     * defaulted to empty strings.
     */
    private fun mapImageTabs(imageTabs: ImageTabsResponse?): ImageTabs? {
        return imageTabs?.let {
            ImageTabs(
                image = it.image?.let { img -> mapImageDetails(img) },
                accessibilityAltText = it.accessibilityAltText?: "",
                mobileCarousel = it.mobileCarousel?.map { it2 ->
                    MobileImageWrapper(
                        ImageDetails(
                            url = it2.mobileImage?.url,
                            isEditing =false,
                            dimensions = it2.mobileImage?.dimensions?.map { dim ->
                                val usage = dim.usage
                                val type = dim.type
                                val width = dim.width
                                val height = dim.height
                                Dimension(usage, type, width, height)
                            },
                            hotspots = null
                        )
                   )
                } ?: emptyList()
            )
        }
    }



    /**
     * Copies the URL, dimensions and hotspots of one image, with isVideo always false. Dimension
     * and most hotspot fields pass through as they are, nulls included, and this is the only
     * hotspot conversion here that carries productId across.
     */
    private fun mapImageDetails(img: ImageDetailsResponse): ImageDetails {
        return ImageDetails(
            url = img.url,
            isEditing = false,
            dimensions = img.dimensions?.map { dim ->
                val usage = dim.usage
                val type = dim.type
                val width = dim.width
                val height = dim.height
                Dimension(usage, type, width, height)
            },
            hotspots = img.hotspots?.map { hotspot ->
                  val type = hotspot.type
                  val name = hotspot.name
                  val url = hotspot.url
                  // Coordinates stay null when the response has none; otherwise the four corner
                  // values are copied one-to-one.
                  val coordinates = hotspot.coordinates?.let { coord ->
                      Coordinates(
                          x1 = coord.x1,
                          x2 = coord.x2,
                          y1 = coord.y1,
                          y2 = coord.y2
                      )
                  }
                  val text = hotspot.text
                  val accessibilityAltText = hotspot.accessibilityAltText
                  val categoryId = hotspot.categoryId
                val productId = hotspot.productId
                val pemoleCode = hotspot.pemoleCode
                val description = hotspot.description
                  // A hotspot without a menu gets an empty list, so consumers can iterate it
                  // without a null check.
                  val menu = hotspot.menu?.map { menuHotspot ->
                        val menuName = menuHotspot.name
                        val menuCategoryId = menuHotspot.categoryId
                        MenuHotspot(menuName,menuCategoryId)
                    }?: emptyList()

                  Hotspot(
                      type = type,
                      name = name,
                      url = url,
                      coordinates = coordinates,
                      text = text,
                      accessibilityAltText = accessibilityAltText,
                      pemoleCode= pemoleCode,
                      categoryId = categoryId,
                      productId = productId,
                      menu = menu,
                      description = description
                  )

            }
        )
    }

    /**
     * Keeps item order, and a null input list returns null rather than an empty list, which
     * mapContentItem passes on. The image is read without a null check, so every item must carry
     * one. imageLink is filled from linkType and the linkType field from linkTypeValue, while
     * mobileImage and carouselItemList are always null.
     */
    private fun mapCarouselItems(items: List<CarouselItemResponse>?): List<CarouselItem>? {
       return items?.map { item ->
            CarouselItem(
                type =null,
                linkType =  item.linkType ?: "",
                image = ImageDetails(
                    url = item.image.url,
                    isEditing = false,
                    dimensions = item.image.dimensions?.map { dim ->
                       val usage = dim.usage
                       val type = dim.type
                       val width = dim.width
                       val height = dim.height
                       // Unlike mapImageDetails, a null usage or type becomes an empty string
                       // here; width and height pass through.
                       Dimension(usage ?: "", type ?: "", width, height)
                    },
                    hotspots = item.image.hotspots?.map { hotspot ->
                        val type = hotspot.type
                        val name = hotspot.name
                        val url = hotspot.url
                        val coordinates = hotspot.coordinates?.let { coord ->
                            Coordinates(
                                x1 = coord.x1,
                                x2 = coord.x2,
                                y1 = coord.y1,
                                y2 = coord.y2
                            )
                        }
                        val text = hotspot.text
                        val accessibilityAltText = hotspot.accessibilityAltText
                        val categoryId = hotspot.categoryId
                        val pemoleCode = hotspot.pemoleCode
                        val menu = hotspot.menu?.map { menuHotspot ->
                            val menuName = menuHotspot.name
                            val menuCategoryId = menuHotspot.categoryId
                            MenuHotspot(menuName,menuCategoryId)
                        }?: emptyList()
                        val description = hotspot.description

                        // Null type, name and description become empty strings, productId is not
                        // passed, and menu is an empty list when the response has none.
                        Hotspot(
                            type = type?: "",
                            name = name?: "",
                            url = url,
                            coordinates = coordinates,
                            text = text,
                            pemoleCode= pemoleCode,
                            accessibilityAltText = accessibilityAltText,
                            categoryId = categoryId,
                            menu = menu,
                            description = description?: ""
                        )
                    }
                ),
                video = null,
                title =item.title ?: "",
                accessibilityAltText = item.accessibilityAltText,
                tags = item.tags,
                trackingId= item.trackingId,
                linkTypeValue = item.linkTypeValue,
            )
        }
    }

    /**
     * Handles image-tile entries, whose image sits under mobileImage and may be absent; then url,
     * isVideo, dimensions and hotspots are all null but a CarouselItem is still created. isVideo
     * takes the response's isEditing value. No text or link data is read, so title and imageLink
     * are empty strings and the remaining fields are null.
     */
    private fun mapMobileCarouselItems(items: List<MobileCarouselResponseItem>?): List<CarouselItem>? {
       return items?.map { items ->
            CarouselItem(
              image =  ImageDetails(
                    url = items.mobileImage?.url,
                    isEditing = items.mobileImage?.isEditing,
                    dimensions = items.mobileImage?.dimensions?.map { dim ->
                        val usage = dim.usage
                        val type = dim.type
                        val width = dim.width
                        val height = dim.height
                        // As in mapCarouselItems, null usage or type become empty strings.
                        Dimension(usage ?: "", type ?: "", width, height)
                    },
                    hotspots = items.mobileImage?.hotspots?.map { hotspot ->
                        val type = hotspot.type
                        val name = hotspot.name
                        val url = hotspot.url
                        val coordinates = hotspot.coordinates?.let { coord ->
                            Coordinates(
                                x1 = coord.x1,
                                x2 = coord.x2,
                                y1 = coord.y1,
                                y2 = coord.y2
                            )
                        }
                        val text = hotspot.text
                        val accessibilityAltText = hotspot.accessibilityAltText
                        val categoryId = hotspot.categoryId
                        val pemoleCode = hotspot.pemoleCode
                        val menu = hotspot.menu?.map { menuHotspot ->
                            val menuName = menuHotspot.name
                            val menuCategoryId = menuHotspot.categoryId
                            MenuHotspot(menuName,menuCategoryId)
                        }?: emptyList()
                        val description = hotspot.description

                        // Defaults match mapCarouselItems: empty strings for null type, name and
                        // description, no productId, and an empty menu when none is given.
                        Hotspot(
                            type = type?: "",
                            name = name?: "",
                            url = url,
                            coordinates = coordinates,
                            text = text,
                            pemoleCode= pemoleCode,
                            accessibilityAltText = accessibilityAltText,
                            categoryId = categoryId,
                            menu = menu,
                            description = description?: ""
                        )
                    }
                ),
                type = null,
                video = null,
                title = "",
                accessibilityAltText = null,
                tags = null,
                linkType = "",
                trackingId = null,
                linkTypeValue = null
            )
        }
    }


}
