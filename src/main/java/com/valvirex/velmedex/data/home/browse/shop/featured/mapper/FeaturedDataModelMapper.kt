/*
 * Converts a featured-content network response into its domain model, field by field, through one
 * public entry point that calls private per-type helpers. Discover entries, including promo drawer
 * entries and their nested items, go through one recursive helper, while hotspots, coordinates,
 * menus and dimensions are reached only from inside it. The class holds no state, so calls can
 * happen in any order and the same instance can be reused.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.mapper

import com.valvirex.velmedex.data.home.browse.shop.featured.model.CoordinatesResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.DimensionsResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.DiscoverResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.DisplayPagesResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.DivisionResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.HotspotResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.MarketingFlagOverrideResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.MenuResponse
import com.valvirex.velmedex.data.home.browse.shop.featured.model.PromoProminenceResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Categories
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Department
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DisplayPages
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Favourites
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Home
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PDP
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Shop

/**
 * Stateless mapper with only an empty constructor; every method depends solely on its argument.
 */
class FeaturedDataModelMapper() {

    /**
     * Top-level lists keep different absence rules: discover becomes an empty list when missing,
     * while division, peldeTo, marketingFlagOverride and promoProminence stay null. For
     * example, a response with both discover and division null yields an empty discover list and a
     * null division list. keyValuePairs and audiences pass through unchanged. Promo drawer entries
     * reuse the discover mapping, so both lists produce the same domain type.
     */
    fun mapFeaturedResponseToDomain(response: FeaturedModelResponse): FeaturedModel =
        FeaturedModel(
            response.division?.map { mapDivisionResponseToDomain(it) },
            response.discover?.map { mapDiscoverResponseToDomain(it) }.orEmpty(),
            response.keyValuePairs,
            response.peldeTo?.map { mapDiscoverResponseToDomain(it) },
            response.audiences,
            response.marketingFlagOverride?.map { mapMarketingFlagOverrideResponseToDomain(it) },
            response.promoProminence?.map{ mapPromoProminenceResponseToDomain(it) }
        )

    /**
     * Only id and name are defaulted, to empty strings; every other division field keeps its
     * nullability from the response.
     */
    private fun mapDivisionResponseToDomain(response: DivisionResponse): Division =
        Division(
            response.id ?: "",
            response.name ?: "",
            response.image,
            response.heroImage,
            response.heroCategory,
            response.categoryId,
            response.defaultDivision,
            response.divisionPreferenceId,
        )

    /**
     * Most scalar strings fall back to empty strings and showPrice to false. The exceptions are
     * link, which passes through as is, and dimensions, which stays null when absent. Hotspots,
     * tags and items become empty lists instead of null. Items are mapped by calling this same
     * function, so nesting depth in the result matches the response. For example, an entry with
     * two items, each holding one item, produces three levels of Discover objects.
     */
    private fun mapDiscoverResponseToDomainItem(response: DiscoverResponse): Discover =
        Discover(
            name = response.name ?: "",
            image = response.image ?: "",
            link = response.link,
            linkType = response.linkType ?: "",
            productId = response.productId ?: "",
            categoryId = response.categoryId ?: "",
            url = response.url ?: "",
            dimensions = response.dimensions?.map { mapDimensionsResponseToDomain(it) },
            trackingId = response.trackingId ?: "",
            type = response.type ?: "",
            showPrice = response.showPrice ?: false,
            accessibilityAltText = response.accessibilityAltText ?: "",
            hotspots = response.hotspots?.map { mapHotspotResponseToDomain(it) }.orEmpty(),
            tags = response.tags.orEmpty(),
            items = response.items?.map { mapDiscoverResponseToDomainItem(it) }.orEmpty(),
            text = response.text ?: "",
            deeplink = response.deeplink ?: "",
            timerDropDate = response.timerDropDate ?: "",
            timerFontColor = response.timerFontColor ?: ""
        )

    /**
     * Delegates to the item mapper, so top-level and nested discover entries are converted by
     * identical rules.
     */
    private fun mapDiscoverResponseToDomain(response: DiscoverResponse): Discover =
        mapDiscoverResponseToDomainItem(response)

    /**
     * Copies usage, width and height with no defaults or conversion.
     */
    private fun mapDimensionsResponseToDomain(response: DimensionsResponse): Dimensions =
        Dimensions(
            response.usage,
            response.width,
            response.height
        )

    /**
     * Unlike discover entries, a hotspot's fields receive no defaults and keep their nullability.
     * Coordinates are mapped without a null check, while the menu list is mapped only when present
     * and otherwise stays null.
     */
    private fun mapHotspotResponseToDomain(response: HotspotResponse): Hotspot =
        Hotspot(
            response.type,
            response.name,
            mapCoordinatesResponseToDomain(response.coordinates),
            response.url,
            response.categoryId,
            response.productId,
            response.menu?.map { mapMenuResponseToDomain(it) },
            response.description,
            response.accessibilityAltText,
            response.contentType,
            response.trackingId,
            response.isExternalLink,
            response.division,
            response.deeplink,
            response.pemoleCode
        )

    /**
     * Passes the four corner values through in the order x1, x2, y1, y2, which the domain
     * constructor receives positionally.
     */
    private fun mapCoordinatesResponseToDomain(response: CoordinatesResponse): Coordinates =
        Coordinates(
            response.x1,
            response.x2,
            response.y1,
            response.y2
        )

    /**
     * Keeps only the menu name and category id.
     */
    private fun mapMenuResponseToDomain(response: MenuResponse): Menu =
        Menu(
            response.name,
            response.categoryId
        )

    /**
     * Copies original and override flag values and labels, color and audiences without any
     * transformation.
     */
    private fun mapMarketingFlagOverrideResponseToDomain(response: MarketingFlagOverrideResponse): MarketingFlagOverride =
        MarketingFlagOverride(
            response.originalMarketingFlag,
            response.originalMarketingFlagLabel,
            response.overrideMarketingFlag,
            response.overrideMarketingFlagLabel,
            response.color,
            response.audiences
        )

    /**
     * All fields pass through unchanged except displayPages, which is converted only when present
     * and otherwise stays null.
     */
    private fun mapPromoProminenceResponseToDomain(response: PromoProminenceResponse): PromoProminence =
        PromoProminence(
            title = response.title,
            boldTitle = response.boldTitle,
            isHeadlineBold = response.boldHeadline,
            isSubHeadlineBold= response.boldSubHeadline,
            subtitle = response.subtitle,
            bannerColor = response.bannerColor,
            textColor = response.textColor,
            tracking_id = response.tracking_id,
            description = response.description,
            displayDescription = response.displayDescription,
            displayShopButton = response.displayShopButton,
            shopStyleText = response.shopStyleText,
            ctaLink = response.ctaLink,
            tags = response.tags,
            displayPages = response.displayPages?.mapDisplayPagesResponseToDomain(),
            os = response.os,
        )

    /**
     * Each page entry is wrapped only when present, so a missing page stays null rather than
     * becoming a default. Home, shop and favourites carry only their display value, while
     * department, categories and pdp also carry their ids.
     */
    private fun DisplayPagesResponse.mapDisplayPagesResponseToDomain(): DisplayPages =
        DisplayPages(
            home = home?.let { Home(it.display) },
            shop = shop?.let { Shop(it.display) },
            favourites = favourites?.let { Favourites(it.display) },
            department = department?.let { Department(it.display, it.ids) },
            categories = categories?.let { Categories(it.display, it.ids) },
            pdp = pdp?.let { PDP(it.display, it.ids) }
        )
}
