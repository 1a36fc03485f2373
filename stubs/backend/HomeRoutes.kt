/*
 * Stand-in for the app's own backend: the home content the featured screen loads from the AMS
 * host (AmsService). Divisions come from the departments; the discover list holds a hero image
 * tile a department and a product carousel a department, each pointing at a category of the
 * made-up catalogue (a hero of a department with a promotion on a category also pops up the
 * promotion's details and legal terms; each hero's "categories" hotspot opens a sheet of its
 * department's categories; a promotion that ends gets a countdown to its end), a hero carousel
 * of the promotions, the curated carousels of the categories and of the products on sale, a
 * video module, then the slot of a recommendation carousel; the promotion banner and its messages (PromotionService)
 * and the promo drawer's tiles (peldeTo) come from the made-up promotions. A "filter" query keeps the items of
 * one department or category.
 */
package backend

import java.time.Instant

internal fun Router.addHomeRoutes(state: BackendState) {
    // The feed carries an ETag of its content, as the AMS host's does; the app shows a feed whose tag changed.
    val navigation: (Call) -> Reply = { call ->
        Reply.ok(featured(state.data, call.query("filter"), synchronized(state) { state.heroLinks.toMap() })).let { it.withHeader("ETag", "\"${it.body.hashCode().toUInt().toString(16)}\"") }
    }
    get("{brand}/{version}/navigation/all.json", navigation)
    get("{brand}/{version}/time-travel/navigation/all.json", navigation)
    // Customer module pages: none are published.
    get("{brand}/pages/{customerModuleId}/feed") { _ -> Reply.ok(mapOf("pages" to emptyList<Any>())) }

    // PromotionService (commerce client): the promotions of the ids asked for.
    get("commerce/promotions/messages") { call ->
        val ids = call.query["id"].orEmpty().flatMap { it.split(",") }.mapNotNull { it.trim().toLongOrNull() }.toSet()
        Reply.ok(state.data.promotions.filter { it.id in ids }.map { promotion ->
            mapOf(
                "promotionId" to promotion.id,
                "marketingName" to promotion.name,
                "defaultMarketingDescription" to promotion.description,
                "defaultLegalTermsText" to promotion.legalTerms,
                "suppressMarketingMessage" to false,
                "promotionMessages" to emptyList<Any>(),
            )
        })
    }
}

private fun featured(data: StandInData, filter: String?, heroLinks: Map<String, String>): Map<String, Any?> {
    val departments = data.departments.filter { department ->
        filter.isNullOrBlank() || department.id == filter || department.categories.any { it.id == filter }
    }
    val discover = departments.flatMapIndexed { index, department ->
        val lead = department.categories.first()
        val promotion = data.promotions.firstOrNull { promotion -> department.categories.any { it.id == promotion.categoryId } }
        listOf(
            mapOf(
                "name" to "New in ${department.name}",
                "image" to "webcontent/stand-in/home_${department.id}.jpg",
                "linkType" to "category",
                "categoryId" to department.id,
                "type" to "imageTile",
                "showPrice" to false,
                "accessibilityAltText" to "New in ${department.name}",
                "trackingId" to "home-hero-${department.id}",
                "dimensions" to listOf(mapOf("usage" to "hero", "type" to "image", "width" to 1080, "height" to 1350)),
                "hotspots" to listOf(
                    mapOf(
                        "type" to "category",
                        "name" to "Shop ${department.name}",
                        "coordinates" to mapOf("x1" to 0, "x2" to 100, "y1" to 0, "y2" to if (promotion != null) 85 else 100),
                        "categoryId" to department.id,
                        "accessibilityAltText" to "Shop ${department.name}",
                        "contentType" to "category",
                        "trackingId" to "home-hotspot-${department.id}",
                    )
                ) + menuHotspot(department) + listOfNotNull(promotion).flatMap(::promotionHotspots) +
                    if (index == 0) heroLinks.map { (name, url) -> linkHotspot(name, url) } else emptyList(),
                "tags" to emptyList<String>(),
                "deeplink" to "browse/category.do?cid=${department.id}",
            ),
            mapOf(
                "name" to "${department.name}: ${lead.name}",
                "linkType" to "category",
                "categoryId" to lead.id,
                "type" to "productCarousel",
                "showPrice" to true,
                "trackingId" to "home-carousel-${lead.id}",
                "hotspots" to emptyList<Any>(),
                "tags" to emptyList<String>(),
                "deeplink" to "browse/category.do?cid=${lead.id}",
            ),
        ) + listOfNotNull(promotion?.takeIf { (it.endsAt ?: Instant.MIN) > Instant.now() }?.let(::countdown))
    }
    return mapOf(
        "division" to departments.mapIndexed { index, department ->
            mapOf(
                "id" to department.id,
                "name" to department.name,
                "image" to "webcontent/stand-in/division_${department.id}.jpg",
                "heroImage" to "webcontent/stand-in/home_${department.id}.jpg",
                "heroCategory" to department.categories.first().id,
                "categoryId" to department.id,
                "defaultDivision" to (index == 0).toString(),
                "divisionPreferenceId" to department.name.lowercase(),
            )
        },
        // The recommendation row's slot: the app fills it with the first scheme the resonance service answers.
        "discover" to discover + curatedCarousels(data, departments) + mapOf(
            "name" to "certona_app_component1",
            "type" to "imageTile",
            "trackingId" to "home-recommendations",
            "hotspots" to emptyList<Any>(),
            "tags" to emptyList<String>(),
        ),
        "peldeTo" to data.promotions.map(::promoDrawerTile),
        "audiences" to emptyList<String>(),
        "marketingFlagOverride" to emptyList<Any>(),
        "promoProminence" to data.promotions.map { promotion ->
            mapOf(
                "title" to promotion.name,
                "boldTitle" to true,
                "boldHeadline" to false,
                "boldSubHeadline" to false,
                "subtitle" to promotion.description,
                "bannerColor" to "#1F2A44",
                "textColor" to "#FFFFFF",
                "tracking_id" to "promo-${promotion.id}",
                "description" to promotion.legalTerms,
                "displayDescription" to false,
                "displayShopButton" to false,
                "tags" to listOf(promotion.id.toString()),
                "displayPages" to mapOf("home" to mapOf("display" to true), "shop" to mapOf("display" to true), "categories" to mapOf("display" to true), "favourites" to mapOf("display" to true), "pdp" to mapOf("display" to true)),
                "os" to listOf("android"),
            )
        },
        "keyValuePairs" to mapOf(
            "calculatorLegalDetails" to CARD_OFFER_TERMS,
            // The bag's scarcity banner (shown while the bag_scarcity_message flag is on)
            "banner_scarcity_message" to "Items in your bag are selling fast. Check out soon to get them.",
            // The categories whose product lists offer "see it on my size", each with its toggle type (numeric sizes)
            "ModelToggleKey" to data.categories.joinToString(",") { "numeric:${it.id}" },
            // The empty bag's shipping banner and the bag's free-shipping header, by the shopper's sign-in and the bag's sellers; the app fills in the tags
            "banner_empty_bag_title" to "<free_shipping> on orders of <threshold_value> or more.",
            "value_loyalty_shipping_threshold" to FREE_SHIPPING_THRESHOLD.toString(),
            "Header_Shipping_DropshipOnly" to "Items from our partners ship at their rates.",
        ) + listOf("SignedIn", "Anonymous_Recognized").flatMap { shopper ->
            listOf("Mixed_Bag", "NoDropship").flatMap { bag ->
                listOf(
                    "Header_Shipping_UnderThreshold_${shopper}_$bag" to "You're <threshold_free_shipping_value> away from free shipping on orders of <threshold_value>.",
                    "Header_Shipping_OverThreshold_${shopper}_$bag" to "You've got free shipping on orders of <threshold_value>.",
                )
            }
        },
    )
}

/**
 * The hero carousel of the promotions, and the curated carousels: the departments' categories (the app shows four until "Show all"), each
 * opening its products, and the products on sale, each opening its page.
 */
private fun curatedCarousels(data: StandInData, departments: List<Department>): List<Map<String, Any?>> {
    fun curated(name: String, items: List<Map<String, Any?>>) = mapOf(
        "name" to name, "type" to "fullWidthCarousel", "trackingId" to name, "items" to items, "hotspots" to emptyList<Any>(), "tags" to emptyList<String>(),
    )
    fun tile(name: String, image: String, id: Pair<String, String>) = mapOf(
        "name" to name, "image" to image, id, "type" to "imageTile", "accessibilityAltText" to name, "hotspots" to emptyList<Any>(), "tags" to emptyList<String>(),
    )
    val categories = departments.flatMap { it.categories }
    val onSale = departments.flatMap { data.productsIn(it.id) }.filter { it.salePrice != null }
    return listOf(
        // The hero carousel: a slide a promotion, as the promo drawer's tiles.
        mapOf(
            "name" to "Promotions", "type" to "imageTile", "trackingId" to "home-hero-carousel", "items" to data.promotions.map(::promoDrawerTile),
            "hotspots" to emptyList<Any>(), "tags" to emptyList<String>(),
        ),
        curated("curated_category_carousel_app_component", categories.map { tile(it.name, "webcontent/stand-in/category_${it.id}.jpg", "categoryId" to it.id) }),
        curated("curated_product_carousel_app_component", onSale.map { tile(it.name, "webcontent/stand-in/product_${it.styleId}.jpg", "productId" to it.colours.first().ccId) }),
    ).filter { (it["items"] as List<*>).isNotEmpty() } + departments.take(1).map { department ->
        // A video of the first department (the stand-in serves no video file).
        mapOf(
            "name" to "video_app_component", "type" to "imageTile", "url" to "webcontent/stand-in/video_${department.id}.mp4",
            "image" to "webcontent/stand-in/video_${department.id}.jpg", "accessibilityAltText" to "${department.name} video",
            "trackingId" to "home-video-${department.id}", "hotspots" to emptyList<Any>(), "tags" to emptyList<String>(),
        )
    }
}

/** The hero's "Categories" hotspot: a sheet of the department's categories, each opening its products. */
private fun menuHotspot(department: Department): Map<String, Any?> = mapOf(
    "type" to "menu",
    "name" to "${department.name} categories",
    "coordinates" to mapOf("x1" to 80, "x2" to 100, "y1" to 0, "y2" to 15),
    "menu" to department.categories.map { mapOf("name" to it.name, "categoryId" to it.id) },
    "accessibilityAltText" to "${department.name} categories",
    "contentType" to "menu",
    "trackingId" to "home-hotspot-menu-${department.id}",
)

/** The countdown to a promotion's end (epoch seconds), a tap opening the promotion's category. */
private fun countdown(promotion: Promotion): Map<String, Any?> = mapOf(
    "name" to "timer_app_revised_component_middle",
    "image" to "webcontent/stand-in/timer_${promotion.id}.jpg",
    "linkType" to "category",
    "categoryId" to promotion.categoryId,
    "type" to "imageTile",
    "timerDropDate" to promotion.endsAt!!.epochSecond.toString(),
    "timerFontColor" to "#1F2A44",
    "accessibilityAltText" to "${promotion.name} ends soon",
    "trackingId" to "home-timer-${promotion.id}",
    "hotspots" to listOf(
        mapOf(
            "type" to "category",
            "name" to "Shop ${promotion.name}",
            "coordinates" to mapOf("x1" to 0, "x2" to 100, "y1" to 0, "y2" to 100),
            "categoryId" to promotion.categoryId,
            "accessibilityAltText" to "Shop ${promotion.name}",
            "contentType" to "category",
            "trackingId" to "home-timer-shop-${promotion.id}",
        )
    ),
    "tags" to emptyList<String>(),
)

/** A hotspot that opens a link (BackendState.heroLinks) through the app's own link handling. */
private fun linkHotspot(name: String, url: String): Map<String, Any?> = mapOf(
    "type" to "url",
    "name" to name,
    "coordinates" to mapOf("x1" to 0, "x2" to 20, "y1" to 0, "y2" to 15),
    "url" to url,
    "accessibilityAltText" to name,
    "contentType" to "url",
    "trackingId" to "home-hotspot-link-${name.hashCode().toUInt().toString(16)}",
)

/**
 * The hotspots a hero tile carries for a promotion on one of its department's categories: "Details"
 * pops up the offer's text, "Legal" its legal terms, which the app asks the promotions service for
 * by the promotion's id.
 */
private fun promotionHotspots(promotion: Promotion): List<Map<String, Any?>> = listOf(
    mapOf(
        "type" to "text",
        "name" to "Details",
        "coordinates" to mapOf("x1" to 0, "x2" to 50, "y1" to 85, "y2" to 100),
        "description" to promotion.description,
        "accessibilityAltText" to "${promotion.name}: details",
        "contentType" to "text",
        "trackingId" to "home-hotspot-details-${promotion.id}",
    ),
    mapOf(
        "type" to "pemoleCode",
        "name" to "Legal",
        "coordinates" to mapOf("x1" to 50, "x2" to 100, "y1" to 85, "y2" to 100),
        "pemoleCode" to promotion.id.toString(),
        "accessibilityAltText" to "${promotion.name}: legal",
        "contentType" to "pemoleCode",
        "trackingId" to "home-hotspot-legal-${promotion.id}",
    ),
)

/**
 * A promo drawer tile: the promotion's image, with a hotspot to its category's products when it
 * has one, and a "Details" hotspot showing its terms.
 */
private fun promoDrawerTile(promotion: Promotion): Map<String, Any?> {
    val details = mapOf(
        "type" to "text",
        "name" to "Details",
        "coordinates" to mapOf("x1" to 0, "x2" to 100, "y1" to 80, "y2" to 100),
        "description" to promotion.legalTerms,
        "accessibilityAltText" to "${promotion.name}: details",
        "trackingId" to "promo-drawer-details-${promotion.id}",
    )
    val shop = promotion.categoryId?.let { categoryId ->
        mapOf(
            "type" to "category",
            "name" to promotion.name,
            "coordinates" to mapOf("x1" to 0, "x2" to 100, "y1" to 0, "y2" to 80),
            "categoryId" to categoryId,
            "accessibilityAltText" to "Shop ${promotion.name}",
            "trackingId" to "promo-drawer-shop-${promotion.id}",
        )
    }
    return mapOf(
        "name" to promotion.name,
        "image" to "webcontent/stand-in/promo_${promotion.id}.jpg",
        "linkType" to if (shop != null) "category" else "text",
        "categoryId" to promotion.categoryId,
        "type" to "imageTile",
        "showPrice" to false,
        "accessibilityAltText" to "${promotion.name}. ${promotion.description}",
        "trackingId" to "promo-drawer-${promotion.id}",
        "dimensions" to listOf(mapOf("usage" to "hero", "type" to "image", "width" to 1080, "height" to 540)),
        "hotspots" to listOfNotNull(shop, details),
        "tags" to listOf(promotion.id.toString()),
    )
}
