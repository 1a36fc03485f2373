/*
 * Renders a product image card with tappable hotspot markers and at most one open tooltip,
 * followed by a caption of up to three lines. ObrezaCard keeps the selected hotspot index in
 * state; CardHotspot reports taps back, and ObrezaCard toggles that index. For the selected
 * hotspot, getDirectionAndPosition asks each fit check whether a tooltip fits inside the image in
 * each TooltipDirection. It then turns the chosen direction into the tooltip's offset through
 * getPosition.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaCardModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util.CardConstant
import com.valvirex.velmedex.presentation.utils.extensions.inHalf

/**
 * Side of the square image when the card is shown alone; otherwise IMAGE_SIZE_DP applies.
 */
private const val SINGLE_IMAGE_SIZE_DP = 343

const val IMAGE_SIZE_DP = 315
/**
 * Hotspot offsets mark the circle's top-left corner, so the fit checks and getPosition add this
 * diameter to reach its far edge.
 */
const val HOTSPOT_DIAMETER_DP = 24

/**
 * Horizontal shift that puts a CANVAS_WIDTH-wide tooltip centred on the hotspot, used for UP and
 * DOWN placement.
 */
private val TOOLTIP_X_OFFSET = (HOTSPOT_DIAMETER_DP - CANVAS_WIDTH).inHalf()
private val TOOLTIP_Y_OFFSET = (HOTSPOT_DIAMETER_DP - CANVAS_HEIGHT).inHalf()

private const val HOTSPOT_MARK_DP = 14
/**
 * Gap the fit checks keep between a tooltip and every image edge.
 */
private const val TOOLTIP_EDGE_MARGIN = 4
private const val CARD_IMAGE_CAPTION_SPACING = 8
private const val CARD_CAPTION_MAX_LINES = 3

@Composable
fun ObrezaCard(
    model: ObrezaCardModel,
    isSingleImage: Boolean = false,
    onTooltipAction: (String) -> Unit = {}
) {
    val imageSize = if (isSingleImage) SINGLE_IMAGE_SIZE_DP else IMAGE_SIZE_DP
    // -1 means nothing is selected; storing a single index is what limits the card to one open
    // tooltip.
    val selectedHotspot = remember { mutableStateOf(-1) }
    val showTooltip = remember { mutableStateMapOf<Int, Boolean>() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(imageSize.dp),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = model.url,
                contentDescription = "Content description",
                modifier = Modifier.size(imageSize.dp),
                contentScale = ContentScale.Crop,
            )

            BoxWithConstraints(modifier = Modifier.size(imageSize.dp)) {
                // Hotspots without a tooltip get no marker, but index still counts every hotspot
                // so it matches the index used in the tooltip loop.
                for ((index, hotspot) in model.hotspots.withIndex()) {
                    hotspot.tooltip?.let {
                        // hotspot.x and hotspot.y scale the box size, so 0.5 places the marker's
                        // top-left corner at the middle.
                        val hotspotOffset = Modifier.offset(maxWidth * hotspot.x, minHeight * hotspot.y)

                        CardHotspot(
                            index = index,
                            modifier = hotspotOffset,
                            isSelected = index == selectedHotspot.value,
                            onHotspotClicked = remember {
                                { clicked: Int ->
                                    selectedHotspot.value = if (clicked == selectedHotspot.value) -1 else clicked
                                }
                            }
                        )
                    }
                }

                // Tooltips are emitted in a second pass after all markers, so the open tooltip
                // draws above every marker rather than under later ones.
                for ((index, hotspot) in model.hotspots.withIndex()) {

                    hotspot.tooltip?.let {
                        if (index == selectedHotspot.value) {
                            // The hotspot's top-left corner goes in; the chosen direction and the
                            // tooltip's top-left offset come out.
                            val (direction, tooltipX, tooltipY) = getDirectionAndPosition(
                                maxWidth,
                                maxHeight,
                                maxWidth * hotspot.x,
                                maxHeight * hotspot.y,
                                it.hasImage(),
                                it.titleIsLong()
                            )

                            ObrezaTooltip(
                                direction,
                                modifier = Modifier.offset(tooltipX, tooltipY),
                                onTooltipAction,
                                it
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(CARD_IMAGE_CAPTION_SPACING.dp))
        // Same width as the image; longer captions are cut with an ellipsis after
        // CARD_CAPTION_MAX_LINES lines.
        Text(
            model.caption,
            modifier = Modifier.width(imageSize.dp)
                .wrapContentHeight(),
            color = CardConstant.CAPTION_COLOR,
            fontSize = captionSize().sp,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.displaySmall,
            maxLines = CARD_CAPTION_MAX_LINES
        )
    } // end column
}

/**
 * The result is 14 for every screen width.
 */
@Composable
private fun captionSize(): Int {
    LocalConfiguration.current.screenWidthDp
    return 14
}

@Composable
fun CardHotspot(
    index: Int,
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    onHotspotClicked: (Int) -> Unit
) {

    // Rotating the plus by -45° turns it into a cross while selected; both ways animate over 350
    // ms.
    val rotation by animateFloatAsState(
        if (isSelected) -45f else 0f,
        animationSpec = tween(350)
    )

    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on index and callback so the click lambda is rebuilt only when one of them changes.
    val onHotspotClick = remember(index, onHotspotClicked) { { onHotspotClicked.invoke(index) } }

    Box(
        modifier
            .background(color = Color.White, shape = RoundedCornerShape(50))
            .size(HOTSPOT_DIAMETER_DP.dp)
            .clickable(
                interactionSource,
                indication = null,
                onClick = onHotspotClick
            )
            .rotate(rotation),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.Default.Add,
            "Tooltip arrow",
            modifier = Modifier
                .size(HOTSPOT_MARK_DP.dp)
        )
    }
}


// Picks the first direction in which the tooltip fits inside the image, falling back to LEFT.
private fun getDirectionAndPosition(
    maxWidth: Dp,
    maxHeight: Dp,
    x: Dp,
    y: Dp,
    hasImage: Boolean,
    titleIsLong: Boolean
): Triple<TooltipDirection, Dp, Dp> {

    // Every direction is evaluated, in the enum's declaration order, which sets the priority for
    // the choice below.
    val directionFits = TooltipDirection.values().map { direction ->
        val (verticalStart, verticalEnd) = TooltipDimensions.verticalDimensions(
            direction,
            hasImage,
            !titleIsLong
        )
        // Each size is an end minus a start, giving the tooltip's height and width in whole dp for
        // this direction.
        val (horizontalStart, horizontalEnd) = TooltipDimensions.horizontalDimensions(direction, hasImage)
        direction to getDirectionOnDimensions(
            maxWidth,
            maxHeight,
            x,
            y,
            Pair(verticalEnd - verticalStart, horizontalEnd - horizontalStart),
            direction
        )
    }

    // When no direction fits, LEFT is used even though the tooltip will cross an edge.
    val retDirection = directionFits.firstOrNull { it.second }?.first ?: TooltipDirection.LEFT
    val (x, y) = getPosition(x, y, retDirection)

    return Triple(retDirection, x, y)
}

private fun getDirectionOnDimensions(
    maxWidth: Dp,
    maxHeight: Dp,
    x: Dp,
    y: Dp,
    tooltipDimensions: Pair<Int, Int>,
    direction: TooltipDirection
): Boolean {
    val tooltipHeight = tooltipDimensions.first
    val tooltipWidth = tooltipDimensions.second

    return when (direction) {
        TooltipDirection.LEFT -> fitsLeft(x, tooltipWidth, maxWidth, y, tooltipHeight, maxHeight)

        TooltipDirection.UP -> fitsUp(y, tooltipHeight, maxHeight, x, tooltipWidth, maxWidth)

        TooltipDirection.RIGHT -> fitsRight(x, tooltipWidth, y, tooltipHeight, maxHeight)

        TooltipDirection.DOWN -> fitsDown(y, tooltipHeight, x, tooltipWidth, maxWidth)
    }
}

/**
 * LEFT puts the tooltip to the right of the hotspot: its right edge must stay within the margin
 * and its vertical span, centred on the hotspot, inside the image. Example: x = 200, width 100 and
 * maxWidth 315 give 324 > 311, so it fails.
 */
private fun fitsLeft(
    x: Dp,
    tooltipWidth: Int,
    maxWidth: Dp,
    y: Dp,
    tooltipHeight: Int,
    maxHeight: Dp
) = x + HOTSPOT_DIAMETER_DP.dp + tooltipWidth.dp <= maxWidth - TOOLTIP_EDGE_MARGIN.dp &&
    y + (HOTSPOT_DIAMETER_DP + tooltipHeight).inHalf().dp < maxHeight - TOOLTIP_EDGE_MARGIN.dp &&
    y + (HOTSPOT_DIAMETER_DP - tooltipHeight).inHalf().dp > TOOLTIP_EDGE_MARGIN.dp

/**
 * UP puts the tooltip below the hotspot: its bottom edge must stay within the margin and its
 * horizontal span, centred on the hotspot, inside the image. The main axis allows touching the
 * margin and the cross axis does not.
 */
private fun fitsUp(
    y: Dp,
    tooltipHeight: Int,
    maxHeight: Dp,
    x: Dp,
    tooltipWidth: Int,
    maxWidth: Dp
) = y + HOTSPOT_DIAMETER_DP.dp + tooltipHeight.dp <= maxHeight - TOOLTIP_EDGE_MARGIN.dp &&
    x + (HOTSPOT_DIAMETER_DP + tooltipWidth).inHalf().dp < maxWidth - TOOLTIP_EDGE_MARGIN.dp &&
    x + (HOTSPOT_DIAMETER_DP - tooltipWidth).inHalf().dp > TOOLTIP_EDGE_MARGIN.dp

/**
 * RIGHT puts the tooltip to the left of the hotspot, so only its left edge is checked against the
 * margin. Example: x = 100 and width 90 leave 10 ≥ 4, which fits.
 */
private fun fitsRight(
    x: Dp,
    tooltipWidth: Int,
    y: Dp,
    tooltipHeight: Int,
    maxHeight: Dp
) = x - tooltipWidth.dp >= TOOLTIP_EDGE_MARGIN.dp &&
    y + (HOTSPOT_DIAMETER_DP + tooltipHeight).inHalf().dp < maxHeight - TOOLTIP_EDGE_MARGIN.dp &&
    y + (HOTSPOT_DIAMETER_DP - tooltipHeight).inHalf().dp > TOOLTIP_EDGE_MARGIN.dp

/**
 * DOWN puts the tooltip above the hotspot, so its top edge must stay at least the margin from the
 * image top. The horizontal span is checked as in fitsUp.
 */
private fun fitsDown(
    y: Dp,
    tooltipHeight: Int,
    x: Dp,
    tooltipWidth: Int,
    maxWidth: Dp
) = y - tooltipHeight.dp >= TOOLTIP_EDGE_MARGIN.dp &&
    x + (HOTSPOT_DIAMETER_DP + tooltipWidth).inHalf().dp < maxWidth - TOOLTIP_EDGE_MARGIN.dp &&
    x + (HOTSPOT_DIAMETER_DP - tooltipWidth).inHalf().dp > TOOLTIP_EDGE_MARGIN.dp

/**
 * Positions use the fixed CANVAS_WIDTH and CANVAS_HEIGHT, while the fit checks used per-direction
 * TooltipDimensions, so the two sizes are separate inputs. LEFT and UP start the canvas at the
 * hotspot's far edge. RIGHT and DOWN end it at the hotspot's top-left corner, and the other axis
 * is centred with the TOOLTIP offsets.
 */
private fun getPosition(x: Dp, y: Dp, direction: TooltipDirection): Pair<Dp, Dp> {
    val xPosition = when (direction) {
        TooltipDirection.LEFT -> x + HOTSPOT_DIAMETER_DP.dp
        TooltipDirection.UP -> x + TOOLTIP_X_OFFSET.dp
        TooltipDirection.RIGHT -> x - CANVAS_WIDTH.dp
        TooltipDirection.DOWN -> x + TOOLTIP_X_OFFSET.dp
    }

    val yPosition = when (direction) {
        TooltipDirection.LEFT -> y + TOOLTIP_Y_OFFSET.dp
        TooltipDirection.UP -> y + HOTSPOT_DIAMETER_DP.dp
        TooltipDirection.RIGHT -> y + TOOLTIP_Y_OFFSET.dp
        TooltipDirection.DOWN -> y - CANVAS_HEIGHT.dp
    }

    return Pair(xPosition, yPosition)
}
