/*
 * Defines file-private string constants for a hash prefix and the white hex color.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.mappers

import com.valvirex.velmedex.domain.ams.model.AmsImageResponse
import com.valvirex.velmedex.domain.ams.model.AmsImagesUsageResponse
import com.valvirex.velmedex.domain.ams.model.ContentResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.CarouselItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ContentItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ContentItems
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Dimension
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISMItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MenuHotspot
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.RA15ProductCarouselHeadline
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BannerHeadline
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Categories
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Department
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DisplayPages
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Favourites
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Home
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PDP
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Shop
import com.valvirex.velmedex.domain.home.browse.shop.featured.utils.getContentImage
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.net.URI

private const val HASH_CHARACTER = "#"

private const val WHITE_COLOR = "#FFFFFF"
/*
 * Converts content-service payloads (ContentItems, ContentItem, ISMItem) into the featured-shop
 * domain models: Division, Discover, MarketingFlagOverride, PromoProminence and ContentResponse.
 * Each public mapper walks its input list and builds one or more models per item. Private helpers
 * pick values through fixed fallback chains for image URL, dimensions, alt text and category id.
 * Fields that arrive as loose JSON, such as headlines and video fallback images, are read by
 * checking the element's shape and parsing it with Gson. The class holds no state, so any mapper
 * can be called on its own and in any order.
 */

/**
 * Stateless mapper; every method depends only on its arguments, and a new Gson instance is created
 * wherever a JSON element has to be parsed.
 */
class FeaturedMappers {
    /**
     * Produces exactly one Division per content item, in input order. An empty contentItems list
     * gives an empty result.
     */
    fun mapAmplDivisionItems(items: ContentItems): List<Division> {
        return items.contentItems.map { item ->
            val contentImage = getContentImage(item.gridImage?.firstOrNull()?.image)
            val heroImage = getContentImage(item.heroImage?.firstOrNull()?.image)

            // divisionNavBar is always null. contentMask is the string form of defaultDivision, or
            // null when that is absent.
            Division(
                id = item.id,
                name = item.name,
                image = contentImage,
                heroImage = heroImage,
                heroCategory = null,
                categoryId = item.categoryId,
                defaultDivision = item.defaultDivision?.toString(),
                divisionPreferenceId = item.divisionPreferenceId
            )
        }
    }

    /**
     * Builds one promo-drawer Discover per item. Missing strings become "", and categoryId prefers
     * the last path segment of linkTypeValue over item.categoryId. Hotspots come from the item
     * image first and from the image-tabs image second. They are kept in their given order, unlike
     * in mapAmplContentItems.
     */
    fun mapAmplToPeldeTo(items: ContentItems): List<Discover> {
        return items.contentItems.map { item ->
            Discover(
                title = item.title ?: "",
                imageUrl = getImageUrl(item),
                link = item.link,
                linkType = item.linkType ?: "",
                categoryId = extractCategoryId(item.linkTypeValue) ?: item.categoryId,
                trackingId = item.trackingId ?: "",
                linkTypeValue = item.linkTypeValue ?: "",
                dimensions = mapDimensions(item.image?.dimensions),
                type = item.type,
                name = null,
                displayPrice = item.showPrice,
                accessibilityAltText = getAccessibilityAltText(item),
                hotspots = mapHotspots(item.image?.hotspots ?: item.imageTabs?.image?.hotspots),
                tags = item.tags ?: emptyList(),
                discoverItems = emptyList(),
                description = null,
                pemoleCode = item.linkTypeValue ?: "",
                styling = item.styling
            )
        }
    }

    /**
     * Maps each item to a Discover and returns an empty list when items or contentItems is null.
     * Child tiles are built through mapDiscoverItems only when includeItems is true; otherwise
     * discoverItems is empty.
     */
    fun mapAmplContentItems(items: ContentItems?, includeItems: Boolean = false): List<Discover> {
        return items?.contentItems?.map { item ->
            val headlineElem = item.headline
            // headline may be a JSON object carrying headlineText, or a plain JSON string. Any
            // other shape, such as a number or an array, gives no headline text.
            val headlineText: String? = when {
                headlineElem == null -> null
                headlineElem.isJsonObject -> Gson().fromJson(headlineElem, RA15ProductCarouselHeadline::class.java).headlineText
                headlineElem.isJsonPrimitive && headlineElem.asJsonPrimitive.isString -> headlineElem.asString
                else -> null
            }

            // A product carousel takes its headline as the title only when it has settings and
            // headline text was found.
            val useHeadlineAsTitle =
                (item.type == FeaturedContentType.ProductCarousel.type && item.settings != null && headlineText != null)
            // Featured and featured-carousel items always prefer the headline, whether or not
            // settings exist.
            val forceHeadlineTitle =
                item.type == FeaturedContentType.FeaturedCarousel.type || item.type == FeaturedContentType.Featured.type
            // Example: a FeaturedCarousel item with headline {"headlineText":"New In"} and title
            // "Tops" gets "New In". The same item with no headline gets "Tops", and with neither
            // it gets "". Every other type keeps the title.
            val title = when {
                useHeadlineAsTitle || forceHeadlineTitle -> headlineText ?: (item.title ?: "")
                else -> item.title ?: ""
            }

            // Values in settings win over the item's own values. categoryId tries
            // settings.categoryId, then the last segment of linkTypeValue's URI path, then
            // item.categoryId. Hotspot lists are reversed before mapping, so the last hotspot in
            // the payload comes first.
            Discover(
                title = title,
                imageUrl = getImageUrl(item),
                link = item.link,
                linkType = item.linkType ?: "",
                categoryId = item.settings?.categoryId ?: extractCategoryId(item.linkTypeValue) ?: item.categoryId,
                trackingId = item.settings?.trackingId ?: (item.trackingId ?: ""),
                linkTypeValue = item.linkTypeValue ?: "",
                dimensions = mapDimensions(getDimensions(item)),
                type = item.type,
                name = null,
                displayPrice = item.settings?.showPrice ?: item.showPrice,
                showPriceAmplience = item.settings?.showPrice ?: item.showPrice,
                showRatings = item.settings?.starRatings,
                showMarketingFlag = item.settings?.marketingFlag,
                accessibilityAltText = getAccessibilityAltText(item),
                hotspots = mapHotspots(
                    item.image?.hotspots?.reversed()
                        ?: item.imageTabs?.image?.hotspots?.reversed()
                ),
                tags = item.tags ?: emptyList(),
                discoverItems = if (includeItems) mapDiscoverItems(item) else emptyList(),
                mobileCarousel = item.mobileCarousel,
                description = null,
                pemoleCode = item.linkTypeValue ?: "",
                timerDropDate = item.timerDropDate,
                timerFontColor = item.timerFontColor,
                video = item.video,
                styling = item.styling,
                svgOverlay = item.video?.mobile?.svgOverlay
            )
        } ?: emptyList()
    }

    /**
     * Builds one override per item. The original flag fills both flagId and originalFlagId, the
     * override flag fills both name and displayName, and memberStatuses always starts empty.
     */
    fun mapAmplToMarketingFlagOverride(contentItems: List<ContentItem>): List<MarketingFlagOverride> {
        return contentItems.map { item ->
            val originalMarketingFlag = item.originalMarketingFlag
            val overrideMarketingFlag = item.overrideMarketingFlag
            val colorHex = item.color

            MarketingFlagOverride(
                originalMarketingFlag = originalMarketingFlag,
                originalMarketingFlagLabel = originalMarketingFlag,
                overrideMarketingFlag = overrideMarketingFlag,
                overrideMarketingFlagLabel = overrideMarketingFlag,
                color = colorHex,
                audiences = arrayListOf<String>(),
                os = item.platforms?.let { platforms ->
                    arrayListOf<String>().apply {
                        // Platform flags become lowercase names, android before ios. An item
                        // without platforms gets an empty list here, never null.
                        if (platforms.android) add("android")
                        if (platforms.ios) add("ios")
                    }
                } ?: arrayListOf()
            )
        }
    }


    /**
     * Uses flatMap because one content item can expand to several PromoProminence entries (one per
     * app-carousel banner) or to exactly one (built from the item itself).
     */
    fun mapAmplToPromoProminence(contentItems: List<ContentItem>): List<PromoProminence> {
        return contentItems.flatMap { item ->
            val pages = item.displayPages?.let { displayPages ->
                val home = Home(display = displayPages.home?.display)

                val shop = Shop(display = displayPages.shop?.display)

                val favourites = Favourites(display = displayPages.favourites?.display)

                val department = Department(display = displayPages.department?.display, ids = null)

                val categories = Categories(display = displayPages.categories?.display, ids = null)

                val pdp = PDP(display = displayPages.pdp?.display, ids = null)

                DisplayPages(
                    home = home,
                    shop = shop,
                    favourites = favourites,
                    department = department,
                    categories = categories,
                    pdp = pdp
                )
            } ?: item.display?.displayPages?.let { displayPages ->
                val home = Home(display = displayPages.home?.display)

                val shop = Shop(display = displayPages.shop?.display)

                val favourites = Favourites(display = displayPages.favourites?.display)

                val department = Department(display = displayPages.department?.display, ids = null)

                val categories = Categories(display = displayPages.categories?.display, ids = null)

                val pdp = PDP(display = displayPages.pdp?.display, ids = null)

                DisplayPages(
                    home = home,
                    shop = shop,
                    favourites = favourites,
                    department = department,
                    categories = categories,
                    pdp = pdp
                )
            }

            // Unlike mapAmplToMarketingFlagOverride, a missing platforms object leaves
            // platformTypes null rather than an empty list.
            val platformTypes = item.platforms?.let { platforms ->
                mutableListOf<String>().apply {
                    if (platforms.android) add("android")
                    if (platforms.ios) add("ios")
                }
            }

            // When appCarousel has entries, every carousel entry with a banner gives one promo and
            // entries without a banner are dropped. So a non-empty carousel whose entries all lack
            // banners contributes nothing, and the item-level fields are not used as a fallback.
            if (!item.appCarousel.isNullOrEmpty()) {
                item.appCarousel.mapNotNull { appCarousel ->
                    appCarousel.banner?.let { banner ->
                        val (headlineText, isHeadlineBold) =
                            banner.headline?.getHeadlineTextAndBold() ?: (null to false)
                        // A missing headline or subheadline gives null text and no bold flag.
                        val (subHeadlineText, isSubHeadlineBold) =
                            banner.subHeadline?.getHeadlineTextAndBold() ?: (null to false)

                        // An explicit boldHeadline or boldSubHeadline from the banner overrides
                        // the bold flag parsed from the headline JSON. isBold below still carries
                        // the parsed value. Example: a headline {"text":"Sale","bold":true} with
                        // boldHeadline=false gives isBold=true and isHeadlineBold=false.
                        val bold = banner.boldHeadline ?: isHeadlineBold
                        val secondaryBold = banner.boldSubHeadline ?: isSubHeadlineBold

                        // Missing colors default to white, and values without a leading '#' get
                        // one. The CTA text and link come from the first CTA; the link falls back
                        // to banner.link.url when there is no CTA. detailsText becomes "" when
                        // there are no legal details.
                        PromoProminence(
                            title = headlineText,
                            boldTitle = isHeadlineBold,
                            isHeadlineBold = bold,
                            isSubHeadlineBold = secondaryBold,
                            subtitle = subHeadlineText,
                            bannerColor = normalizeHexColor(banner.bannerColor ?: "#FFFFFF"),
                            textColor = normalizeHexColor(banner.textColor ?: "#FFFFFF"),
                            tracking_id = banner.trackingId,
                            description = null,
                            displayDescription = true,
                            displayShopButton = true,
                            shopStyleText = banner.ctas?.firstOrNull()?.title,
                            ctaLink = banner.ctas?.firstOrNull()?.url ?: banner.link?.url,
                            imageUrl = null,
                            displayPages = pages,
                            os = platformTypes,
                            pemoleCode = banner.legalDetails?.legal?.pemoleCode,
                            detailsText = banner.legalDetails?.legal?.detailsText ?: ""
                        )
                    }
                }
            } else {
                // Without an app carousel, the item maps to a single promo. Its description is the
                // text of the first child of the first description block, or "" when any level is
                // missing. detailsText is null on this path, unlike the banner path.
                listOf(
                    PromoProminence(
                        title = item.title,
                        boldTitle = item.boldTitle,
                        isHeadlineBold = null,
                        isSubHeadlineBold = null,
                        subtitle = item.subtitle,
                        bannerColor = normalizeHexColor(item.bannerColor ?: "#FFFFFF"),
                        textColor = normalizeHexColor(item.textColor ?: "#FFFFFF"),
                        tracking_id = item.trackingId,
                        description = item.description?.firstOrNull()?.children?.firstOrNull()?.text
                            ?: "",
                        displayDescription = item.displayDescription,
                        displayShopButton = item.displayShopButton,
                        shopStyleText = item.shopStyleText,
                        ctaLink = item.ctaLink,
                        imageUrl = null,
                        displayPages = pages,
                        os = platformTypes,
                        detailsText = null
                    )
                )
            }
        }
    }

    /**
     * Reads a banner headline that may arrive as an object, an array or a plain string, and
     * returns its text together with a bold flag that defaults to false.
     */
    private fun JsonElement.getHeadlineTextAndBold(): Pair<String?, Boolean> {
        return when {
            this.isJsonObject -> {
                // A JSON object is parsed as one BannerHeadline; a missing bold counts as false.
                val obj = Gson().fromJson(this, BannerHeadline::class.java)
                obj.text to (obj.bold ?: false)
            }

            this.isJsonArray -> {
                // The TypeToken keeps the generic List<BannerHeadline> type, so Gson builds
                // BannerHeadline elements. Only the first entry is used; an empty array gives null
                // text and false.
                val listType = object : TypeToken<List<BannerHeadline>>() {}.type
                val list: List<BannerHeadline> = Gson().fromJson(this, listType)
                val first = list.firstOrNull()
                first?.text to (first?.bold ?: false)
            }

            // A bare string is taken as non-bold text. Numbers, booleans and JSON null fall to the
            // last branch and give "" rather than null.
            this.isJsonPrimitive && this.asJsonPrimitive.isString -> this.asString to false
            else -> "" to false
        }
    }

    /**
     * Maps the service's Hotspot models to the domain's Hotspot, replacing gaps with defaults.
     * type becomes "unknown", name becomes "" and each missing coordinate becomes 0. description
     * falls back from description to alt text to text. shouldRender is always false and ismTags is
     * always null. A null list maps to an empty list.
     */
    internal fun mapHotspots(hotspots: List<Hotspot>?): List<com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot> {
        return hotspots?.map { hotspot ->
            com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot(
                type = hotspot.type ?: "unknown",
                name = hotspot.name ?: "",
                coordinates = com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates(
                    x1 = hotspot.coordinates?.x1 ?: 0,
                    x2 = hotspot.coordinates?.x2 ?: 0,
                    y1 = hotspot.coordinates?.y1 ?: 0,
                    y2 = hotspot.coordinates?.y2 ?: 0
                ),
                url = hotspot.url,
                categoryId = hotspot.categoryId,
                productId = null,
                menu = mapMenu(hotspot.menu),
                description = hotspot.description ?: hotspot.accessibilityAltText
                ?: hotspot.text,
                accessibilityAltText = hotspot.accessibilityAltText,
                contentType = hotspot.type,
                trackingId = hotspot.trackingId,
                isExternalLink = false,
                division = null,
                deeplink = hotspot.deeplink,
                pemoleCode = hotspot.pemoleCode
            )
        } ?: emptyList()
    }

    /**
     * Keeps null as null, so a hotspot without a menu gets a null menu rather than an empty one.
     */
    private fun mapMenu(
        menu: List<MenuHotspot>?
    ): List<Menu>? = menu?.map { hotspot ->
        Menu(
            name = hotspot.name,
            categoryId = hotspot.categoryId,
        )
    }

    /**
     * Copies usage, width and height unchanged; a null list becomes empty.
     */
    private fun mapDimensions(dimensions: List<Dimension>?): List<Dimensions> {
        return dimensions?.map { dim ->
            Dimensions(
                usage = dim.usage,
                width = dim.width,
                height = dim.height
            )
        } ?: emptyList()
    }

    /**
     * Dimensions are taken from the first non-null source in this order: image-tabs image, item
     * image, first mobile-carousel image, then that image's nested image. Only the first carousel
     * entry is consulted.
     */
    private fun getDimensions(contentItem: ContentItem): List<Dimension>? {
        val carouselDimensions = contentItem.mobileCarousel?.firstOrNull()
        return contentItem.imageTabs?.image?.dimensions ?: contentItem.image?.dimensions
        ?: carouselDimensions?.image?.dimensions ?: carouselDimensions?.image?.image?.dimensions
    }

    /**
     * Expands one content item into its child tiles. Image tiles with both image tabs and an
     * image-tabs carousel are handled in the first branch. All other items are built from items
     * plus mobileCarousel.
     */
    private fun mapDiscoverItems(contentItem: ContentItem): List<Discover> {
        val categoryId = extractCategoryId(contentItem.linkTypeValue)

        // Both imageTabs and its mobileCarousel must be present; if either is missing, the item
        // goes through the generic mapping further down.
        if (contentItem.type == FeaturedContentType.ImageTile.type) {
            val imageTabs = contentItem.imageTabs
            val mobileCarousel =
                imageTabs?.mobileCarousel

            // Without image tabs carousel, image tiles fall through to the generic item mapping
            if (imageTabs != null && mobileCarousel != null) {
                // The image-tabs hotspots are attached to every tile built in this branch, not
                // only to the main image.
                val hotspots: List<Hotspot> = imageTabs.image?.hotspots ?: emptyList()
                // seenUrls.add returns false for a URL that was already added, so each URL yields
                // at most one tile. Example: the main image "a.jpg" followed by carousel images
                // "a.jpg" and "b.jpg" gives two tiles, "a.jpg" then "b.jpg". Entries without a URL
                // are skipped.
                val seenUrls = mutableSetOf<String>()
                val discoverList = mutableListOf<Discover>()

                // The image-tabs main image goes first, so it wins over a carousel entry with the
                // same URL.
                imageTabs.image?.let { img ->
                    img.url?.takeIf { seenUrls.add(it) }?.let { url ->
                        discoverList += Discover(
                            title = contentItem.title,
                            imageUrl = url,
                            link = contentItem.link,
                            linkType = contentItem.linkType,
                            name = null,
                            categoryId = categoryId ?: contentItem.categoryId,
                            linkTypeValue = contentItem.linkTypeValue ?: "",
                            dimensions = mapDimensions(img.dimensions),
                            trackingId = contentItem.trackingId ?: "",
                            type = FeaturedContentType.ImageTile.type,
                            displayPrice = contentItem.showPrice,
                            accessibilityAltText = getAccessibilityAltText(contentItem),
                            hotspots = mapHotspots(hotspots),
                            tags = contentItem.tags ?: emptyList(),
                            discoverItems = emptyList(),
                            description = null,
                            pemoleCode = contentItem.linkTypeValue ?: "",
                            timerDropDate = contentItem.timerDropDate,
                            timerFontColor = contentItem.timerFontColor,
                            video = contentItem.video,
                            styling = contentItem.styling
                        )
                    }
                }

                // Each carousel entry reuses the parent item's title, link, tracking and styling
                // and takes only its own URL and dimensions.
                mobileCarousel.forEach { mobileWrapper ->
                    mobileWrapper.mobileImage.url?.takeIf { seenUrls.add(it) }?.let { url ->
                        discoverList += Discover(
                            title = contentItem.title,
                            imageUrl = url,
                            link = contentItem.link,
                            linkType = contentItem.linkType,
                            name = null,
                            categoryId = categoryId ?: contentItem.categoryId,
                            linkTypeValue = contentItem.linkTypeValue ?: "",
                            dimensions = mapDimensions(mobileWrapper.mobileImage.dimensions),
                            trackingId = contentItem.trackingId ?: "",
                            type = FeaturedContentType.ImageTile.type,
                            displayPrice = contentItem.showPrice,
                            accessibilityAltText = getAccessibilityAltText(contentItem),
                            hotspots = mapHotspots(hotspots),
                            tags = contentItem.tags ?: emptyList(),
                            discoverItems = emptyList(),
                            description = null,
                            pemoleCode = contentItem.linkTypeValue ?: "",
                            timerDropDate = contentItem.timerDropDate,
                            timerFontColor = contentItem.timerFontColor,
                            video = contentItem.video,
                            styling = contentItem.styling
                        )
                    }
                }

                // Returns here even when no URL was found, so this branch can yield an empty list
                // without trying the generic mapping.
                return discoverList
            }
        }

        // Explicit items come first, followed by carousel entries; the two lists are not
        // deduplicated against each other.
        val carouselItems: List<CarouselItem> =
            contentItem.items.orEmpty() + contentItem.mobileCarousel.orEmpty()

        return carouselItems.mapNotNull { item ->
            when {
                // The type is matched case-insensitively, so "Video" and "VIDEO" also take this
                // branch.
                item.type.equals("video", ignoreCase = true) -> {
                    val videoUrl = item.video?.mobile?.video?.url
                    // The fallback image may be sent as a JSON array or as a single object. Both
                    // shapes are turned into a list, and any other shape gives null.
                    val fallbackImageList: List<FallbackImage>? =
                        item.video?.mobile?.fallbackImage?.let { fallback ->
                            when {
                                fallback.isJsonArray -> {
                                    Gson().fromJson<List<FallbackImage>>(
                                        fallback,
                                        object : TypeToken<List<FallbackImage>>() {}.type
                                    )
                                }

                                fallback.isJsonObject -> {
                                    listOf(Gson().fromJson(fallback, FallbackImage::class.java))
                                }

                                else -> null
                            }
                        }

                    val firstFallbackImage = fallbackImageList?.firstOrNull()

                    // A video tile is produced only when a non-empty video URL exists; otherwise
                    // mapNotNull drops the entry. The tile's image is the first fallback image,
                    // and displayPrice is always false.
                    if (!videoUrl.isNullOrEmpty()) {
                        Discover(
                            title = item.title,
                            imageUrl = firstFallbackImage?.url,
                            link = item.video?.mobile?.link,
                            linkType = item.video?.mobile?.link?.linkType,
                            name = null,
                            categoryId = categoryId ?: contentItem.categoryId,
                            linkTypeValue = "",
                            dimensions = mapDimensions(firstFallbackImage?.dimensions),
                            trackingId = item.trackingId ?: "",
                            type = FeaturedContentType.VideoTile.type,
                            displayPrice = false,
                            accessibilityAltText = item.video?.mobile?.altText ?: "",
                            hotspots = emptyList(),
                            tags = emptyList(),
                            discoverItems = emptyList(),
                            description = null,
                            pemoleCode = "",
                            timerDropDate = contentItem.timerDropDate,
                            timerFontColor = contentItem.timerFontColor,
                            video = item.video,
                            styling = contentItem.styling
                        )
                    } else {
                        null
                    }
                }

                else -> {
                    // Any non-video entry becomes an image tile. The URL is read from the nested
                    // image, then the entry's image, then "". Hotspots fall back to the parent's
                    // image-tabs hotspots when the entry has none.
                    Discover(
                        title = item.title,
                        imageUrl = item.image?.image?.url ?: item.image?.url ?: "",
                        link = contentItem.link,
                        linkType = item.linkType,
                        name = null,
                        categoryId = categoryId ?: contentItem.categoryId,
                        linkTypeValue = item.linkTypeValue ?: "",
                        dimensions = mapDimensions(
                            item.image?.image?.dimensions ?: item.image?.dimensions
                        ),
                        trackingId = item.trackingId ?: "",
                        type = FeaturedContentType.ImageTile.type,
                        displayPrice = false,
                        accessibilityAltText = item.accessibilityAltText ?: "",
                        hotspots = mapHotspots(
                            item.image?.image?.hotspots
                                ?: item.image?.hotspots
                                ?: contentItem.imageTabs?.image?.hotspots
                        ),
                        tags = emptyList(),
                        discoverItems = emptyList(),
                        description = null,
                        pemoleCode = item.linkTypeValue ?: "",
                        timerDropDate = contentItem.timerDropDate,
                        timerFontColor = contentItem.timerFontColor,
                        video = null,
                        styling = contentItem.styling
                    )
                }
            }
        }
    }

    /**
     * Returns the last path segment of a URI string. Example: "/browse/category/12345?cid=9" has
     * path "/browse/category/12345", which gives "12345". A path without '/' is returned whole,
     * and a trailing '/' gives "". A null input, an opaque URI with no path, or a string that
     * fails to parse gives null.
     */
    private fun extractCategoryId(url: String?): String? = try {
        url?.let { URI(it).path?.substringAfterLast("/") }
    } catch (_: Exception) {
        null
    }

    /**
     * Always returns a one-element list. Several ContentResponse fields repeat the same source:
     * title fills name and headerText, linkTypeValue fills the link value, click URL and CTA text,
     * and the first content image fills both image URLs.
     */
    fun mapISMResponseToContentResponse(ismItem: ISMItem): List<ContentResponse> {
        val title = ismItem.title
        val elementType = ismItem.elementType
        val displayImageUrl = getContentImage(ismItem.contentImage?.firstOrNull()?.image)
        val overlayAltText = ismItem.contentImage?.firstOrNull()?.altText
        val trackingId = ismItem.trackingId
        val linkType = ismItem.linkType
        val linkTypeValue = ismItem.linkTypeValue
        // Makes one usage entry per content image. The variation names are joined with the default
        // ", " separator, and a null variations list gives a null usageTag.
        val imagesUsage = ismItem.contentImage?.map { item ->
            AmsImagesUsageResponse(
                usage = item.variations?.joinToString { variation -> variation.variation },
                url = item.image.toString()
            )
        } ?: emptyList()
        val overlayImageUrl = getContentImage(ismItem.contentImage?.firstOrNull()?.image)
        val productImage = ismItem.contentImage?.firstOrNull()?.image
        val productMainImageResponse = AmsImageResponse(image = productImage?.toString())
        // A position that is missing or not numeric gives a tileCount of 0, for example "3" gives
        // 3 and "top" gives 0. The raw string is still passed on as topPosition and
        // headerTextPosition.
        val position = ismItem.position?.toIntOrNull() ?: 0
        val partnerCategories = emptyList<String>()
        return listOf(
            ContentResponse(
                text = title,
                elementType = elementType,
                image = displayImageUrl,
                accessibilityAltText = overlayAltText,
                trackingId = trackingId,
                linkType = linkType,
                url = linkTypeValue,
                imageUrl = overlayImageUrl,
                division = null,
                deeplink = null,
                categoryId = linkTypeValue,
                productId = linkTypeValue,
                images = imagesUsage,
                updated_at = null,
                created_at = null,
                imageNames = productMainImageResponse,
                order = position,
                subCategoryId = null,
                title = title,
                row = ismItem.position,
                position = ismItem.position,
                tags = partnerCategories
            )
        )
    }

    /**
     * Chooses the image URL in this order: the nested image of the first mobile-carousel entry,
     * then the image-tabs image, then the item image, and "" when none has a URL.
     */
    private fun getImageUrl(contentItem: ContentItem): String {
        val mobileCarouselUrl =
            contentItem.mobileCarousel?.firstOrNull()?.image?.image?.url

        val bestUrl = mobileCarouselUrl
            ?: contentItem.imageTabs?.image?.url
            ?: contentItem.image?.url
            ?: ""

        return bestUrl
    }

    /**
     * Alt text on the image tabs wins over the item's own alt text; "" when neither exists.
     */
    private fun getAccessibilityAltText(contentItem: ContentItem): String {
        return contentItem.imageTabs?.accessibilityAltText
            ?: contentItem.accessibilityAltText
            ?: ""
    }

    /**
     * Adds a leading '#' only when one is missing; "FF0000" becomes "#FF0000" and "#FF0000" is
     * left as is. The value is not otherwise checked.
     */
    private fun normalizeHexColor(value: String): String {
        return if (value.startsWith("#")) value else "#$value"
    }
}
