/*
 * Copies featured-shop domain models into their parcelable counterparts, and back again for
 * hotspots and their parts. toDiscoverParcelable is the entry point: it copies each field of a
 * Discover and sends nested dimensions, hotspots and child items through the other to* methods. It
 * recurses into items, so a whole tree converts in one call. The reverse methods cover only
 * Hotspot, Coordinates and Menu, matching the Hotspot type that PeldeToAdapter's click
 * callback takes. The class holds no state, so one instance can serve any number of calls.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.CoordinatesParcelable
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DimensionsParcelable
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.HotspotParcelable
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.MenuParcelable

class DiscoverParcelableMapper {

    /**
     * Null dimensions and null items stay null instead of becoming empty lists, while hotspots is
     * mapped directly. For example, a Discover with two items, each holding one hotspot, yields a
     * DiscoverParcelable whose items list has two entries, each carrying one HotspotParcelable.
     */
    fun toDiscoverParcelable(discover: Discover): DiscoverParcelable {
        return DiscoverParcelable(
            name = discover.name,
            image = discover.image,
            linkType = discover.linkType,
            productId = discover.productId,
            categoryId = discover.categoryId,
            url = discover.url,
            dimensions = discover.dimensions?.map { toDimensionsParcelable(it) },
            trackingId = discover.trackingId,
            type = discover.type,
            showPrice = discover.showPrice,
            accessibilityAltText = discover.accessibilityAltText,
            hotspots = discover.hotspots.map { toHotspotParcelable(it) },
            tags = discover.tags,
            items = discover.items?.map { toDiscoverParcelable(it) },
            text = discover.text
        )
    }

    fun toDimensionsParcelable(dimensions: Dimensions): DimensionsParcelable {
        return DimensionsParcelable(
            usage = dimensions.usage,
            width = dimensions.width,
            height = dimensions.height
        )
    }

    /**
     * coordinates is always converted, while a null menu stays null; other fields pass through
     * unchanged, and toHotspot mirrors this field for field, so a round trip keeps every value.
     */
    fun toHotspotParcelable(hotspot: Hotspot): HotspotParcelable {
        return HotspotParcelable(
            type = hotspot.type,
            name = hotspot.name,
            coordinates = toCoordinatesParcelable(hotspot.coordinates),
            url = hotspot.url,
            categoryId = hotspot.categoryId,
            productId = hotspot.productId,
            menu = hotspot.menu?.map { toMenuParcelable(it) },
            description = hotspot.description,
            accessibilityAltText = hotspot.accessibilityAltText,
            contentType = hotspot.contentType,
            trackingId = hotspot.trackingId,
            division = hotspot.division
        )
    }

    /**
     * Copies x1, x2, y1 and y2 by name without checking their order or range.
     */
    fun toCoordinatesParcelable(coordinates: Coordinates): CoordinatesParcelable {
        return CoordinatesParcelable(
            x1 = coordinates.x1,
            x2 = coordinates.x2,
            y1 = coordinates.y1,
            y2 = coordinates.y2,
        )
    }

    /**
     * Keeps only name and categoryId; toMenu reverses it.
     */
    fun toMenuParcelable(menu: Menu): MenuParcelable {
        return MenuParcelable(
            name = menu.name,
            categoryId = menu.categoryId,
        )
    }

    /**
     * Inverse of toHotspotParcelable, turning a parcelled hotspot back into the domain Hotspot.
     */
    fun toHotspot(hotspotParcelable: HotspotParcelable): Hotspot {
        return Hotspot(
            type = hotspotParcelable.type,
            name = hotspotParcelable.name,
            coordinates = toCoordinates(hotspotParcelable.coordinates),
            url = hotspotParcelable.url,
            categoryId = hotspotParcelable.categoryId,
            productId = hotspotParcelable.productId,
            menu = hotspotParcelable.menu?.map { toMenu(it) },
            description = hotspotParcelable.description,
            accessibilityAltText = hotspotParcelable.accessibilityAltText,
            contentType = hotspotParcelable.contentType,
            trackingId = hotspotParcelable.trackingId,
            division = hotspotParcelable.division
        )
    }

    /**
     * Reverses toCoordinatesParcelable, copying the four values by name.
     */
    fun toCoordinates(coordinatesParcelable: CoordinatesParcelable): Coordinates {
        return Coordinates(
            x1 = coordinatesParcelable.x1,
            x2 = coordinatesParcelable.x2,
            y1 = coordinatesParcelable.y1,
            y2 = coordinatesParcelable.y2
        )
    }

    fun toMenu(menuParcelable: MenuParcelable): Menu {
        return Menu(
            name = menuParcelable.name,
            categoryId = menuParcelable.categoryId
        )
    }
}
