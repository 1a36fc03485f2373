/*
 * Turns a list of PDP content items into FeaturedItem rows for display: spacing rows, video tiles,
 * single image tiles and carousel heroes with clickable hotspot overlays. The public entry walks
 * the items in order and picks a branch from the case-insensitive type string. Most branches pass
 * the item through the private single-item overload, which builds a Discover model with slides,
 * hotspots and video. Carousel Discovers then become a HeroImageItem of sized RemoteImageItems,
 * where hotspot percentages are turned into pixel boxes backed by one View each. The Context is
 * held only weakly and read when hotspot views are built, and the brand string prefixes rewritten
 * browse links.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MenuHotspot
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPContentItem
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.HotspotMeasures
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoContent
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoPlatformContent
import com.valvirex.velmedex.presentation.home.browse.shop.featured.common.mapper.createSharedImageTileItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem.DiscoverStylingItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem.HeroImageItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem.RemoteImageItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem.RemoteVideoItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.valvirex.common.utils.extensions.debounceClick
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference

/**
 * Mapper class for converting PDP (Product Detail Page) content items to UI model items.
 *
 * This class handles the transformation of PDP content data into discoverable UI components
 * such as images, videos, carousels, and interactive hotspots. It also handles aspect ratio
 * calculations for carousel images.
 *
 * @param context Context used for creating hotspot views
 * @param brand String representing the brand identifier for deep linking
 */
class PDPMappers(context: Context, private val brand: String) {

    /**
     * Held weakly so that keeping the mapper does not keep the Context alive; hotspot views are
     * only created while it is still reachable.
     */
    private val contextRef = WeakReference(context)

    /**
     * Keeps input order, one output row per item, plus an optional spacing row before it; a
     * carousel that yields no slides adds nothing.
     */
    fun pdpContentItemToDiscoverMapper(
        response: List<PDPContentItem>,
        screenWidth: Int,
        onHotspotClick: (Hotspot) -> Unit
    ): List<FeaturedItem> {
        val list = mutableListOf<FeaturedItem>()
        response.forEachIndexed { index, pdpContentItem ->
            if (pdpContentItem.styling?.padding?.mobile != null && index != 0) {
                pdpContentItem.styling?.padding?.mobile?.let {
                    list.add(createSpacePadding(it))
                }
            }
            // Branch order matters: an imageTile with a non-empty top-level mobileCarousel is
            // caught here before the plain imageTile branch, and any unknown type falls through to
            // the shared image tile path.
            if (pdpContentItem.type.equals("videoTile", ignoreCase = true)) {
                list.add(pdpVideoTileContentMapper(pdpContentItem))
            } else if (
                pdpContentItem.type.equals("imageTile", ignoreCase = true) &&
                pdpContentItem.mobileCarousel.isNullOrEmpty().not()
            ) {
                val carouselItem = pdpFeaturedCarouselMapper(pdpContentItem, screenWidth, onHotspotClick)
                // A null hero means the carousel had no slides, and the item is then dropped.
                carouselItem?.let { list.add(it) }
            } else if (pdpContentItem.type.equals("imageTile", ignoreCase = true)) {
                val pdpDiscoverItem = pdpContentItemToDiscoverMapper(pdpContentItem)
                list.add(createSharedImageTileItem(pdpDiscoverItem, screenWidth, onHotspotClick, contextRef))
            } else if (
                pdpContentItem.type.equals("featuredCarousel", ignoreCase = true) ||
                pdpContentItem.type.equals("fullWidthCarousel", ignoreCase = true)
            ) {
                val carouselItem = pdpFeaturedCarouselMapper(pdpContentItem, screenWidth, onHotspotClick)
                carouselItem?.let { list.add(it) }
            } else {
                val pdpDiscoverItem = pdpContentItemToDiscoverMapper(pdpContentItem)
                list.add(createSharedImageTileItem(pdpDiscoverItem, screenWidth, onHotspotClick, contextRef))
            }
        }
        return list
    }

    /**
     * Builds the Discover model first and then the hero from its slides, so the result is null
     * whenever the item yields no slides.
     */
    private fun pdpFeaturedCarouselMapper(
        item: PDPContentItem,
        screenWidth: Int,
        onHotspotClick: (Hotspot) -> Unit
    ): HeroImageItem? {
        val discoverItem = pdpContentItemToDiscoverMapper(item)
        return createFullWidthCarouselHero(discoverItem, screenWidth, onHotspotClick)
    }

    /**
     * Builds a video row from the mobile video block; the URL, fallback image and overlay are each
     * null when absent.
     */
    private fun pdpVideoTileContentMapper(item: PDPContentItem): RemoteVideoItem {
        // The fallback image may arrive either as a single object or as an array of objects
        val mobileFallbackImage: JsonElement? = item.video?.mobile?.fallbackImage
        // A JSON array is parsed as a list, and a single object is wrapped in a one-element list;
        // primitives and nulls give no fallback.
        val fallbackList: List<FallbackImage>? = when {
            mobileFallbackImage == null -> null
            mobileFallbackImage.isJsonArray -> {
                val gson = Gson()
                val type = object : TypeToken<List<FallbackImage>>() {}.type
                gson.fromJson<List<FallbackImage>>(mobileFallbackImage, type)
            }

            mobileFallbackImage.isJsonObject -> {
                val gson = Gson()
                listOf(gson.fromJson(mobileFallbackImage, FallbackImage::class.java))
            }

            else -> null
        }
        // Only the first fallback entry is used, taking its image endpoint.
        val fallbackImage = fallbackList?.firstOrNull()?.image?.endpoint

        // The direct mobile URL wins; the nested video URL is used only when it is missing.
        val url = item.video?.mobile?.url
            ?: item.video?.mobile?.video?.url

        val contentLink = item.link
        val svgOverlay = item.video?.mobile?.svgOverlay
        return RemoteVideoItem(url, fallbackImage, contentLink, svgOverlay)
    }

    /**
     * Single-item overload of the public mapper: it fills the fields the UI reads and leaves text
     * fields empty, with slides chosen by carousel type.
     */
    private fun pdpContentItemToDiscoverMapper(response: PDPContentItem): Discover {
        val isFeaturedCarousel = response.type.equals("featuredCarousel", ignoreCase = true)
        val isFullWidthCarousel = response.type.equals("fullWidthCarousel", ignoreCase = true)

        // The image tab URL takes precedence over the top-level image URL.
        val desktopImageUrl = response.imageTabs?.image?.url
            ?: response.image?.url

        // For featuredCarousel the main image is the first mobile carousel slide, or an empty
        // string when there is none; other types reuse the URL above.
        val mobileImageUrl = if (isFeaturedCarousel) {
            response.mobileCarousel?.firstOrNull()?.image?.url.orEmpty()
        } else {
            desktopImageUrl
        }

        val imageTileSource = response.imageTabs?.image
        // Dimensions come from the top-level image when it is present, otherwise from the image
        // tab, while hotspots are always read from the image tab.
        val legacyImage = if (response.image != null) response.image else imageTileSource

        return Discover(
            title = response.title.orEmpty(),
            image = mobileImageUrl,
            subTitle = null,
            subTitleText = "",
            subTitleCaps = "",
            subheader = "",
            headerOne = "",
            dimensions = mapDimensions(legacyImage?.dimensions),
            header = "",
            type = response.type.orEmpty(),
            memberExcl = false,
            accessibilityAltText = "",
            hotspots = mapHotspots(imageTileSource?.hotspots),
            menu = emptyList(),
            items = if (isFullWidthCarousel) mapFullWidthCarouselSlides(response) else mapFeaturedCarouselSlides(
                response
            ),
            headline = response.headline.orEmpty(),
            impactStatement = "",
            callToAction = "",
            caption = "",
            video = mapVideo(response)
        )
    }

    /**
     * Each entry in items becomes a one-image slide typed imageTile, carrying its own dimensions,
     * alt text and hotspots.
     */
    private fun mapFullWidthCarouselSlides(response: PDPContentItem): List<Discover> {
        return response.items.orEmpty().map { item ->
            Discover(
                title = "",
                image = item.image?.url.orEmpty(),
                subTitle = null,
                subTitleText = "",
                subTitleCaps = "",
                subheader = "",
                headerOne = "",
                dimensions = mapDimensions(item.image?.dimensions),
                header = "",
                type = "imageTile",
                memberExcl = false,
                accessibilityAltText = item.accessibilityAltText.orEmpty(),
                hotspots = mapHotspots(item.image?.hotspots),
                menu = emptyList(),
                items = emptyList(),
                headline = "",
                impactStatement = "",
                callToAction = "",
                caption = "",
                video = null
            )
        }
    }

    /**
     * Builds slides for featuredCarousel items and for imageTile items that carry a non-empty
     * top-level mobileCarousel.
     */
    private fun mapFeaturedCarouselSlides(response: PDPContentItem): List<Discover> {
        val isFeaturedCarousel = response.type.equals("featuredCarousel", ignoreCase = true)
        val isImageTileWithCarousel = response.type.equals("imageTile", ignoreCase = true) &&
            response.mobileCarousel.isNullOrEmpty().not()

        // Any other type gets no slides, which makes the hero step return null.
        if (!isFeaturedCarousel && !isImageTileWithCarousel) {
            return emptyList()
        }

        val imageTabsImage = response.imageTabs?.image
        // The image tab picture becomes a leading slide only when its URL is non-blank.
        val imageTabsSlide = imageTabsImage
            ?.takeIf { !it.url.isNullOrBlank() }
            ?.let { image ->
                Discover(
                    title = "",
                    image = image.url.orEmpty(),
                    subTitle = null,
                    subTitleText = "",
                    subTitleCaps = null,
                    subheader = null,
                    headerOne = "",
                    dimensions = mapDimensions(image.dimensions),
                    header = "",
                    type = "imageTile",
                    memberExcl = false,
                    accessibilityAltText = response.imageTabs?.accessibilityAltText.orEmpty(),
                    hotspots = mapHotspots(image.hotspots),
                    menu = emptyList(),
                    items = emptyList(),
                    headline = "",
                    impactStatement = "",
                    callToAction = "",
                    caption = "",
                    video = null
                )
            }

        val carouselSlides = response.mobileCarousel
            .orEmpty()
            .map { mobileCarouselItem ->
                Discover(
                    title = "",
                    image = mobileCarouselItem.image?.url.orEmpty(),
                    subTitle = null,
                    subTitleText = "",
                    subTitleCaps = null,
                    subheader = null,
                    headerOne = "",
                    dimensions = mapDimensions(mobileCarouselItem.image?.dimensions),
                    header = "",
                    type = "imageTile",
                    memberExcl = false,
                    accessibilityAltText = mobileCarouselItem.accessibilityAltText.orEmpty(),
                    hotspots = mapHotspots(mobileCarouselItem.image?.hotspots),
                    menu = emptyList(),
                    items = emptyList(),
                    headline = "",
                    impactStatement = "",
                    callToAction = "",
                    caption = "",
                    video = null,
                )
            }

        // The image tab slide, if any, comes first, followed by the mobile carousel slides in
        // their given order.
        return listOfNotNull(imageTabsSlide) + carouselSlides
    }

    private fun createSpacePadding(spaceValue: Int): DiscoverStylingItem {
        return DiscoverStylingItem(spaceValue)
    }

    /**
     * A null menu maps to an empty list, so Hotspot.menu is never null.
     */
    private fun mapMenu(menu: List<MenuHotspot>?): List<Menu> {
        return menu?.map {
            Menu(
                name = it.name,
                categoryId = it.categoryId
            )
        } ?: emptyList()
    }

    /**
     * Converts hotspots to the featured model; each missing coordinate becomes 0, and a null input
     * gives an empty list.
     */
    private fun mapHotspots(hotspots: List<com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Hotspot>?): List<Hotspot> {
        return hotspots?.map {
            // categoryId falls back to pemoleCode, the alt text fills both accessibility fields,
            // and action repeats the hotspot type.
            Hotspot(
                type = it.type,
                name = it.name,
                coordinates = Coordinates(
                    x1 = it.coordinates?.x1 ?: 0,
                    x2 = it.coordinates?.x2 ?: 0,
                    y1 = it.coordinates?.y1 ?: 0,
                    y2 = it.coordinates?.y2 ?: 0
                ),
                url = resolveURL(it),
                categoryId = it.categoryId ?: it.pemoleCode,
                productId = it.productId,
                menu = mapMenu(it.menu),
                accessibilityAltText = it.accessibilityAltText,
                description = it.accessibilityAltText,
                contentType = it.type,
                trackingId = null,
                deeplink = it.deeplink
            )
        } ?: emptyList()
    }

    private fun resolveURL(hotspot: com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Hotspot): String? {
        return if (hotspot.url?.startsWith("/browse") == true) {
            getRelativeUrlParams(hotspot.url.orEmpty())
                ?.let { "$brand://products/search?cat=$it" }
                ?: hotspot.url
        } else {
            hotspot.url
        }
    }

    private fun getRelativeUrlParams(url: String): String? {
        // Returns the text after the first "cid=" up to the end of the URL, or null when there is
        // no such match.
        return Regex("cid=([^&]+.*)").find(url)?.groupValues?.get(1)
    }

    /**
     * Lays out every slide at full screen width with one shared height, and returns null when
     * there are no slides.
     */
    private fun createFullWidthCarouselHero(
        featureItem: Discover,
        screenWidth: Int,
        onHotspotClick: (Hotspot) -> Unit
    ): HeroImageItem? {
        val items = mutableListOf<FeaturedItem>()

        if (featureItem.items.isNullOrEmpty()) {
            return null
        }

        // The height comes from the first slide's first dimension and is reused for all slides;
        // e.g. screenWidth 1080 with a 1200 by 1500 image gives 1080 × 1.25 = 1350.
        val dimensions = featureItem.items?.firstOrNull()?.dimensions?.firstOrNull()
        val imageHeight = (screenWidth * ((dimensions?.height ?: 0).toFloat() / (dimensions?.width ?: 0))).toInt()

        // Only slides with a non-null tags list that does not contain "CDP" are kept, because a
        // null list fails the == false test.
        featureItem.items?.filter { items ->
            items.tags?.contains("CDP") == false
        }
            ?.forEach {
                items.add(
                    RemoteImageItem(
                        imageUrl = it.image.orEmpty(),
                        accessibilityText = it.accessibilityAltText.orEmpty(),
                        layoutParams = ConstraintLayout.LayoutParams(screenWidth, imageHeight),
                        hotspots = if (it.hotspots.isNotEmpty()) {
                            // Hotspot boxes are measured against the same screenWidth and
                            // imageHeight used for the slide's layout params, so the overlays line
                            // up with the image.
                            createHotspotViewItems(
                                hotspots = it.hotspots,
                                imageHeight = imageHeight,
                                onHotspotClick = onHotspotClick,
                                screenWidth = screenWidth,
                                contextRef = contextRef
                            )
                        } else {
                            emptyList()
                        },
                        categoryId = it.categoryId
                    )
                )
            }

        // The hero carries the shared image height together with the sized slides.
        return HeroImageItem(imageHeight, items)
    }

    /**
     * Uses the same URL preference as the video tile, but passes the fallback image on as raw JSON
     * and leaves the other platform fields null.
     */
    private fun mapVideo(response: PDPContentItem): VideoContent {
        val url = response.video?.mobile?.url
            ?: response.video?.mobile?.video?.url

        val fallbackImage = response.video?.mobile?.fallbackImage
        val netPageVideoPlatform = VideoPlatformContent(
            url,
            fallbackImage,
            null,
            null,
            null,
            null,
            null,
        )
        return VideoContent(netPageVideoPlatform)
    }

    /**
     * Creates hotspot view items for interactive hotspots that can be overlaid on content.
     * Calculates positioning and dimensions based on percentage-based coordinates.
     *
     * @param hotspots List of Hotspot objects with coordinate information
     * @param imageHeight Height of the parent image in pixels
     * @param onHotspotClick Lambda to handle hotspot click events
     * @param screenWidth Width of the screen in pixels
     * @param contextRef WeakReference to the context for creating new views
     * @return List of HotspotViewItem objects ready for UI rendering
     */
    private fun createHotspotViewItems(
        hotspots: List<Hotspot>,
        imageHeight: Int,
        onHotspotClick: (Hotspot) -> Unit,
        screenWidth: Int,
        contextRef: WeakReference<Context>
    ): List<HotspotViewItem> {
        // Hotspots are skipped entirely once the Context has been collected, so the result may be
        // shorter than the input.
        return hotspots.mapNotNull { hotspotItem ->
            val context = contextRef.get() ?: return@mapNotNull null
            // Each hotspot becomes a bare View with a freshly generated id; clicks go through
            // debounceClick to onHotspotClick with this hotspot, and the alt text, or an empty
            // string, is its content description.
            val view = View(context).apply {
                id = ViewCompat.generateViewId()
                debounceClick { onHotspotClick(hotspotItem) }
                contentDescription = hotspotItem.accessibilityAltText ?: ""
            }

            val coordinate = hotspotItem.coordinates

            // Coordinates are percentages of the image box; e.g. x1 = 10, x2 = 30 on a 1080 wide
            // screen gives width 216 and x = 108.
            val itemWidth = (
                (coordinate.x2 - coordinate.x1) * screenWidth * 0.01
                ).toInt()
            // Vertical values scale by the image height rather than the screen height; e.g. y1 =
            // 20, y2 = 50 with imageHeight 1350 gives height 405 and y = 270.
            val itemHeight = (
                (coordinate.y2 - coordinate.y1) * imageHeight * 0.01
                ).toInt()
            val itemX = (coordinate.x1 * screenWidth * 0.01).toInt()
            val itemY = (coordinate.y1 * imageHeight * 0.01).toInt()

            HotspotViewItem(
                view = view,
                hotspot = hotspotItem,
                constraintMeasures = HotspotMeasures(
                    width = itemWidth,
                    height = itemHeight,
                    startMargin = itemX,
                    bottomMargin = itemY,
                )
            )
        }
    }
}
