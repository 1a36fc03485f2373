/*
 * Turns a Discover tile into a FeaturedItem.RemoteImageItem whose layout size and clickable
 * hotspot overlays are worked out from the screen width and the tile's first dimensions entry.
 * createSharedImageTileItem picks one of three sizing paths. Featured and featuredCarousel parents
 * get a grid or linear width with a dp gap. Other tiles with dimensions span the passed
 * screenWidth. Tiles without dimensions become a square. Each path gathers a list of Hotspot
 * values, sometimes adding a synthetic hotspot for the tile itself, and hands them to
 * createHotspotViewItems. That function creates one View per hotspot and turns percentage
 * coordinates into pixel sizes and margins, so it must run with a live Context.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.common.mapper

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.HotspotMeasures
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

private const val CATEGORY = "category"
private const val DEEPLINK_SEARCH = "://products/search?cat="
private const val DIVISION = "division"
private const val EMPTY_STRING = ""
private const val FEATURED = "featured"
private const val FEATURED_CAROUSEL = "featuredCarousel"
/**
 * Spacing in dp; dpToPx converts it before it is subtracted from the display width.
 */
private const val GAP_BETWEEN_ITEMS = 16
private const val GRID_SIZE = 4
/**
 * Scales 0–100 percentage coordinates to a fraction of the image width or height in
 * createHotspotViewItems.
 */
private const val HUNDREDTH_PERCENT = 0.01
private const val ITEM_PERCENTAGE = 2f
private const val LINEAR_SPACE_MULTIPLIER = 2
private const val POINT_ONE_HUNDRED = 100
private const val POINT_ZERO = 0
/**
 * Share of the remaining width that one linear featured item takes, so part of the next item can
 * still show.
 */
private const val SPACE_PERCENT = 0.75f
private const val URL = "url"

/**
 * Creates a RemoteImageItem from a Discover item (common logic for featured and carousel components)
 * @param featuredItem: optional parent Discover item to check if it's featured or carousel (for special sizing)
 */
fun createSharedImageTileItem(
    discoverItem: Discover,
    screenWidth: Int,
    onHotspotClick: (Hotspot) -> Unit,
    context: WeakReference<Context>,
    featuredItem: Discover? = null
): FeaturedItem.RemoteImageItem {

    // Only featuredCarousel sets this flag, but the branch below also accepts plain featured, so
    // both parent types share the special sizing.
    val isFeatured = featuredItem?.type == "featuredCarousel"
    // With a null featuredItem both checks are false, and the default full-width sizing applies.
    return if (isFeatured || featuredItem?.type == "featured") {
        // Special handling for featured and featuredCarousel items
        val gapInPixels = dpToPx(GAP_BETWEEN_ITEMS)

        // Only the first dimensions entry is used to get the aspect ratio. A null or empty list
        // falls through to the zero-sized item in the run block below.
        discoverItem.dimensions?.firstOrNull()?.let { dimensions ->
            val imageWidth =
                if (featuredItem?.items?.size == GRID_SIZE) {
                    // This local width shadows the screenWidth parameter, so featured sizing
                    // always follows the system display width. Four children give a two-column
                    // grid: at density 2.625 the gap is 42 px, so a 1080 px display gives (1080 -
                    // 42) / 2 = 519 px. Any other count uses the linear formula: (1080 - 84) *
                    // 0.75 = 747 px.
                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                    val availableSpace = screenWidth - gapInPixels
                    (availableSpace / ITEM_PERCENTAGE).roundToInt()
                } else {
                    ((Resources.getSystem().displayMetrics.widthPixels -
                            (gapInPixels * LINEAR_SPACE_MULTIPLIER)) * SPACE_PERCENT).roundToInt()
                }
            // Keeps the source aspect ratio. For example, width 519 with dimensions 600 by 800
            // gives 519 / 600 * 800 = 692, truncated by toInt.
            val imageHeight =
                (imageWidth.toFloat() / dimensions.width * dimensions.height).toInt()

            val layoutParams =
                ConstraintLayout.LayoutParams(
                    imageWidth,
                    imageHeight
                )

            // Hotspots from the item take priority. A scanner URL without hotspots gets one
            // synthetic hotspot built from the tile's own fields, and anything else gets none.
            val hotspotViewItems =
                if (discoverItem.hotspots.isNotEmpty()) {
                    createHotspotViewItems(
                        discoverItem.hotspots,
                        imageHeight,
                        onHotspotClick,
                        imageWidth,
                        context
                    )
                } else if (discoverItem.url?.contains("products/scanner") == true) {
                    // The synthetic hotspot copies the tile's link, ids, tracking and
                    // accessibility text. Its coordinates are built only from the 0 and 100
                    // percent constants, and isExternalLink is set when the URL contains the
                    // external-link tag.
                    val scannerHotspot =
                        Hotspot(
                            type = discoverItem.linkType ?: "",
                            name = discoverItem.name ?: "",
                            coordinates =
                            Coordinates(
                                POINT_ZERO,
                                POINT_ONE_HUNDRED,
                                POINT_ZERO,
                                POINT_ONE_HUNDRED
                            ),
                            url = discoverItem.url,
                            categoryId = discoverItem.categoryId,
                            productId = discoverItem.productId,
                            null,
                            accessibilityAltText = discoverItem.accessibilityAltText,
                            description = discoverItem.accessibilityAltText,
                            contentType = discoverItem.type ?: "",
                            trackingId = discoverItem.trackingId ?: "",
                            isExternalLink = discoverItem.url?.contains(
                                context.getStringOrEmpty(R.string.tag_external_link),
                                ignoreCase = true
                            ) == true
                        )
                    // The single-item list goes through the same pixel conversion as real
                    // hotspots, using the computed featured image size.
                    createHotspotViewItems(
                        mutableListOf(scannerHotspot),
                        imageHeight,
                        onHotspotClick,
                        imageWidth,
                        context
                    )
                } else {
                    // Without hotspots or a scanner URL, the image is shown with no clickable
                    // overlay.
                    emptyList()
                }

            // contentDescription falls back from the alt text to the item name, and the image URL
            // defaults to an empty string.
            FeaturedItem.RemoteImageItem(
                imageUrl = discoverItem.image ?: "",
                accessibilityText = discoverItem.accessibilityAltText
                    ?: discoverItem.name,
                layoutParams = layoutParams,
                hotspots = hotspotViewItems,
                categoryId = discoverItem.categoryId,
                url = discoverItem.url
            )
        } ?: run {
            // Missing dimensions in a featured parent produce a 0 by 0 item with no image URL, no
            // hotspots and no id.
            FeaturedItem.RemoteImageItem(
                imageUrl = "",
                accessibilityText = "",
                layoutParams = ConstraintLayout.LayoutParams(0, 0),
                hotspots = emptyList(),
                categoryId = null,
                url = null
            )
        }
    } else {
        // Default handling for other items
        discoverItem.dimensions?.firstOrNull()?.let { dimensions ->
            val imageHeight =
                (screenWidth.toFloat() / dimensions.width * dimensions.height).toInt()

            // Non-featured tiles fill the passed screenWidth, and their height comes from the same
            // aspect-ratio formula as the featured path.
            val layoutParams =
                ConstraintLayout.LayoutParams(
                    screenWidth,
                    imageHeight
                )

            // Same priority as the featured path: real hotspots first, then the scanner fallback,
            // then nothing, but with screenWidth as the width.
            val hotspotViewItems =
                if (discoverItem.hotspots.isNotEmpty()) {
                    createHotspotViewItems(
                        discoverItem.hotspots,
                        imageHeight,
                        onHotspotClick,
                        screenWidth,
                        context
                    )
                } else if (discoverItem.url?.contains("products/scanner") == true) {
                    // Built the same way as the featured scanner hotspot. Only the width passed to
                    // createHotspotViewItems differs.
                    val scannerHotspot =
                        Hotspot(
                            type = discoverItem.linkType ?: "",
                            name = discoverItem.name ?: "",
                            coordinates =
                            Coordinates(
                                POINT_ZERO,
                                POINT_ONE_HUNDRED,
                                POINT_ZERO,
                                POINT_ONE_HUNDRED
                            ),
                            url = discoverItem.url,
                            categoryId = discoverItem.categoryId,
                            productId = discoverItem.productId,
                            null,
                            accessibilityAltText = discoverItem.accessibilityAltText,
                            description = discoverItem.accessibilityAltText,
                            contentType = discoverItem.type ?: "",
                            trackingId = discoverItem.trackingId ?: "",
                            isExternalLink = discoverItem.url?.contains(
                                context.getStringOrEmpty(R.string.tag_external_link),
                                ignoreCase = true
                            ) == true
                        )
                    createHotspotViewItems(
                        mutableListOf(scannerHotspot),
                        imageHeight,
                        onHotspotClick,
                        screenWidth,
                        context
                    )
                } else {
                    emptyList()
                }

            // Same field mapping as the featured result, but with full-width layout params.
            FeaturedItem.RemoteImageItem(
                imageUrl = discoverItem.image ?: "",
                accessibilityText = discoverItem.accessibilityAltText
                    ?: discoverItem.name,
                layoutParams = layoutParams,
                hotspots = hotspotViewItems,
                categoryId = discoverItem.categoryId,
                url = discoverItem.url
            )
        } ?: run {
            // Without dimensions there is no aspect ratio, so the tile is drawn as a square with
            // the screen width as its side.
            val squareSize = screenWidth
            val layoutParams =
                ConstraintLayout.LayoutParams(
                    squareSize,
                    squareSize
                )
            // linkType chooses which hotspots the square tile gets. A null linkType uses only the
            // item's own hotspots.
            val allHotspots: List<Hotspot> =
                discoverItem.linkType?.let {
                    when (it) {
                        // Division tiles use their child hotspots as they are, with no tile-level
                        // hotspot added.
                        DIVISION -> {
                            discoverItem.hotspots
                        }

                        // Category tiles put a tile-level hotspot first, then the children. That
                        // hotspot gets a search deeplink when categoryId is non-empty and an empty
                        // string otherwise.
                        CATEGORY -> {
                            val categoryHotspots =
                                mutableListOf(
                                    Hotspot(
                                        type = discoverItem.linkType ?: "",
                                        name = discoverItem.name ?: "",
                                        coordinates =
                                        Coordinates(
                                            POINT_ZERO,
                                            POINT_ONE_HUNDRED,
                                            POINT_ZERO,
                                            POINT_ONE_HUNDRED
                                        ),
                                        url = discoverItem.url,
                                        categoryId = discoverItem.categoryId,
                                        productId = discoverItem.productId,
                                        null,
                                        accessibilityAltText = discoverItem.accessibilityAltText,
                                        description = discoverItem.accessibilityAltText,
                                        contentType = discoverItem.type ?: "",
                                        trackingId = discoverItem.trackingId ?: "",
                                        deeplink = if (!discoverItem.categoryId.isNullOrEmpty()) {
                                            // categoryId is non-null at this point, so toString
                                            // just passes the value through.
                                            buildDeepLinkCategories(discoverItem.categoryId.toString())
                                        } else {
                                            EMPTY_STRING
                                        }
                                    )
                                )
                            // Only the child hotspots get their deeplink rebuilt from their own category
                            if (discoverItem.hotspots.isNotEmpty()) {
                                // This writes into Hotspot objects owned by discoverItem, so the
                                // change persists on the domain model. A child with a null
                                // categoryId has its deeplink overwritten with null.
                                discoverItem.hotspots.forEach { hotspot ->
                                    hotspot.deeplink = hotspot.categoryId?.let { id ->
                                        buildDeepLinkCategories(id)
                                    }
                                }
                            }
                            // Children are appended after the tile-level hotspot, so the full-tile
                            // hotspot comes first in the list.
                            categoryHotspots.addAll(discoverItem.hotspots)
                            categoryHotspots
                        }

                        else -> {
                            // Any other link type gets a tile-level hotspot with the external-link
                            // check, followed by the item's own hotspots.
                            listOf(
                                Hotspot(
                                    type = discoverItem.linkType ?: "",
                                    name = discoverItem.name ?: "",
                                    coordinates =
                                    Coordinates(
                                        POINT_ZERO,
                                        POINT_ONE_HUNDRED,
                                        POINT_ZERO,
                                        POINT_ONE_HUNDRED
                                    ),
                                    url = discoverItem.url,
                                    categoryId = discoverItem.categoryId,
                                    productId = discoverItem.productId,
                                    null,
                                    accessibilityAltText = discoverItem.accessibilityAltText,
                                    description = discoverItem.accessibilityAltText,
                                    contentType = discoverItem.type ?: "",
                                    trackingId = discoverItem.trackingId ?: "",
                                    isExternalLink = discoverItem.url?.contains(
                                        context.getStringOrEmpty(R.string.tag_external_link),
                                        ignoreCase = true
                                    ) == true
                                )
                            ) + discoverItem.hotspots
                        }
                    }
                } ?: discoverItem.hotspots

            // An empty list skips view creation, for example a division tile with no children.
            val hotspotViewItems =
                if (allHotspots.isNotEmpty()) {
                    createHotspotViewItems(
                        allHotspots,
                        squareSize,
                        onHotspotClick,
                        squareSize,
                        context
                    )
                } else {
                    emptyList()
                }

            // Square tiles keep the same field mapping, so the image URL and id still come from
            // the item.
            FeaturedItem.RemoteImageItem(
                imageUrl = discoverItem.image ?: "",
                accessibilityText = discoverItem.accessibilityAltText
                    ?: discoverItem.name,
                layoutParams = layoutParams,
                hotspots = hotspotViewItems,
                categoryId = discoverItem.categoryId,
                url = discoverItem.url
            )
        }
    }
}

/**
 * Converts dp to pixels
 */
private fun dpToPx(dp: Int): Int {
    // Uses the system display metrics, not a view's Context, so the result follows the device
    // density. For example, 16 dp at density 2.625 gives 42 px.
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).roundToInt()
}

/**
 * Joins the current brand's deep link scheme, the search path and the category id. The result
 * depends on which brand BrandManager holds when this is called.
 */
private fun buildDeepLinkCategories(categoryId: String): String {
    val deepLinkScheme = BrandManager.INSTANCE.currentBrand.deepLinkScheme
    return "$deepLinkScheme$DEEPLINK_SEARCH$categoryId"
}

private fun createHotspotViewItems(
    hotspots: List<Hotspot>,
    imageHeight: Int,
    onHotspotClick: (Hotspot) -> Unit,
    screenWidth: Int,
    context: WeakReference<Context>
): List<HotspotViewItem> {
    // If the weak Context has been collected, no hotspots are made at all, so the image shows
    // without click areas.
    val binderContext = context.get() ?: return emptyList()
    // Each hotspot's isExternalLink is recomputed from its URL and stored on the Hotspot,
    // replacing any value set earlier.
    return hotspots.map { hotspot ->
        hotspot.isExternalLink =
            hotspot.url?.contains(
                context.getStringOrEmpty(R.string.tag_external_link),
                ignoreCase = true
            ) == true
        val hotspotView =
            View(binderContext).apply {
                // A generated id lets the bound layout place each overlay view with
                // ConstraintLayout constraints.
                id = ViewCompat.generateViewId()
                // The click handler captures this exact Hotspot, including any deeplink or
                // external flag set above.
                debounceClick { onHotspotClick(hotspot) }
                contentDescription = hotspot.accessibilityAltText ?: ""
            }
        // Coordinates are percentages of the image. For example, x1 10 and x2 60 on a 519 px width
        // give a width of 50 * 519 * 0.01 = 259 and a start margin of 10 * 519 * 0.01 = 51, both
        // truncated toward zero.
        val hotspotMeasures =
            HotspotMeasures(
                width = ((hotspot.coordinates.x2 - hotspot.coordinates.x1) *
                        screenWidth * HUNDREDTH_PERCENT).toInt(),
                height = ((hotspot.coordinates.y2 - hotspot.coordinates.y1) *
                        imageHeight * HUNDREDTH_PERCENT).toInt(),
                startMargin = ((hotspot.coordinates.x1 * screenWidth) * HUNDREDTH_PERCENT).toInt(),
                bottomMargin = ((hotspot.coordinates.y1 * imageHeight) * HUNDREDTH_PERCENT).toInt()
            )
        // The view, its source hotspot and its pixel measures stay together so the binder can add
        // and position the view over the image.
        HotspotViewItem(
            view = hotspotView,
            hotspot = hotspot,
            constraintMeasures = hotspotMeasures
        )
    }
}
