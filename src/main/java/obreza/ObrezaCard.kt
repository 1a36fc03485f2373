/*
 * Renders an image card with tappable hotspots laid over it, a tooltip for at most one selected
 * hotspot, and a caption underneath. ObrezaCard keeps the selected index and places each hotspot
 * by scaling its x and y by the image box size. It then asks getTooltipPlacement where the
 * selected hotspot's tooltip goes. Placement measures the tooltip for each Direction through
 * PositionCalculator and keeps the first direction whose fit check passes with 4dp margins. It
 * then turns that direction into an offset from the hotspot's top-left corner.
 */
package obreza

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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import app.result.AuthError
import app.result.Result
import app.theme.ThemeColors
import app.ui.extensions.halve
import coil.compose.AsyncImage
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import kotlinx.coroutines.flow.Flow
import dortaren.ObrezaCardModel

/**
 * Side of the square hotspot in dp. The fit checks and offsets add this size, or half of it, to
 * the hotspot's top-left corner to reach the hotspot's far edge or its centre.
 */
private const val HOTSPOT_SIZE = 24
/**
 * These are the sides in dp of the square image box, also used as the caption width: 343 when
 * isTablet is true, 315 otherwise.
 */
private const val TOOLTIP_WIDTH_LINE = 343
private const val TOOLTIP_WIDTH_NO_LINE = 315

/**
 * Computed once, when the file's top-level values are initialised. Adding it to a hotspot's x
 * lines the tooltip's horizontal centre up with the hotspot's centre. For a 100dp-wide tooltip,
 * (24 - 100) halved is -38, so the tooltip starts 38dp left of the hotspot.
 */
private val edgeOffsetX = (HOTSPOT_SIZE - tooltipWidth()).halve()
/**
 * The vertical counterpart of edgeOffsetX: adding it to y centres the tooltip vertically on the
 * hotspot.
 */
private val edgeOffsetY = (HOTSPOT_SIZE - tooltipHeight()).halve()

@Composable
fun ObrezaCard(
    model: ObrezaCardModel,
    isTablet: Boolean = false,
    onClick: (String) -> Unit = {},
    onTooltipLoad: (Int, Int, String) -> Flow<Result<ProductDetailModel, AuthError>>
) {
    // Index of the hotspot whose tooltip is open, or -1 when none is. It survives recomposition
    // through remember, but is not saved across configuration changes.
    var selectedIndex by remember { mutableStateOf(-1) }
    val anchorState = remember { mutableStateListOf<Int>() }

    val width = if (isTablet) TOOLTIP_WIDTH_LINE.dp else TOOLTIP_WIDTH_NO_LINE.dp
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image and the overlay get the same square size. As long as the parent allows that
        // size, maxWidth and maxHeight below equal width, so hotspot positions map onto the image
        // area.
        Box(modifier = Modifier.size(width), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = model.url,
                contentDescription = "Content description",
                modifier = Modifier
                    .size(width),
                contentScale = ContentScale.FillWidth
            )

            BoxWithConstraints(modifier = Modifier.size(width)) {
                // Hotspots without a tooltip are skipped but still use up their index, so
                // selectedIndex always refers to a position in model.hotspots.
                model.hotspots.forEachIndexed { i, hotspot ->
                    hotspot.tooltip?.let {
                        // Tapping the open hotspot closes it; tapping any other one opens it and
                        // closes the previous one. For example, with 2 selected, tapping 2 gives
                        // -1 and tapping 0 gives 0.
                        CardHotspot(
                            id = i,
                            modifier = Modifier.offset(
                                x = maxWidth * hotspot.x,
                                y = maxHeight * hotspot.y
                            ),
                            isExpanded = i == selectedIndex,
                            onHotspotClicked = { index ->
                                selectedIndex =
                                    index.takeUnless { it == selectedIndex } ?: -1
                            }
                        )
                    }
                }

                // Render tooltip for the selected hotspot
                model.hotspots.forEachIndexed { index, hotspot ->
                    hotspot.tooltip?.let { tooltip ->
                        if (index == selectedIndex) {
                            // The tooltip is emitted in a separate pass after every hotspot, which
                            // makes it a later child of the box, so it is drawn on top of all the
                            // hotspots.
                            val tooltipPos = getTooltipPlacement(
                                maxWidth,
                                maxHeight,
                                x = maxWidth * hotspot.x,
                                y = maxHeight * hotspot.y,
                                hasImage = tooltip.hasImageUrl(),
                                titleIsLong = tooltip.isTitleLong()
                            )
                            // The first value is the chosen direction; the other two are the x and
                            // y offsets of the tooltip's top-left corner inside the box.
                            ObrezaTooltip(
                                tooltipPos.first,
                                Modifier.offset(x = tooltipPos.second, y = tooltipPos.third),
                                onClick,
                                tooltip
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        // The caption is limited to the box width and is cut with an ellipsis after three lines.
        Text(
            model.caption,
            modifier = Modifier
                .width(width)
                .wrapContentHeight(),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            color = ThemeColors.captionColor,
            fontSize = captionSize().sp,
            maxLines = 3
        )
    }
}

/**
 * Returns a fixed caption font size of 14, which the caption applies as sp.
 */
@Composable
private fun captionSize(): Int {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    return 14
}

@Composable
fun CardHotspot(
    id: Int,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true,
    onHotspotClicked: (Int) -> Unit
) {
    // Rotates the plus icon into a cross while the hotspot is expanded
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) -45f else 0f,
        animationSpec = tween(durationMillis = 350)
    )
    // A remembered interaction source combined with indication = null gives the hotspot no ripple
    // or press highlight when tapped.
    val interactionSource = remember { MutableInteractionSource() }

    // rotate comes last in the chain, so it turns what is drawn inside the box, the icon, while
    // the white circle is drawn before it.
    Box(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(50))
            .size(HOTSPOT_SIZE.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onHotspotClicked(id) }
            .rotate(rotation),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.Filled.Add,
            "Tooltip arrow",
            Modifier.size(14.dp)
        )
    }
}


/**
 * Here width and height are the box size, and x and y are the hotspot's top-left corner inside
 * that box.
 */
fun getTooltipPlacement(
    width: Dp, height: Dp,
    x: Dp, y: Dp,
    hasImage: Boolean,
    titleIsLong: Boolean
): Triple<Direction, Dp, Dp> {

    return resolveTooltipPlacement(width, height, x, y, hasImage, titleIsLong)
}

/**
 * Picks the first direction in which the tooltip fits (LEFT if none does)
 * and returns it together with the tooltip offset.
 */
private fun resolveTooltipPlacement(
    width: Dp, height: Dp,
    x: Dp, y: Dp,
    hasImage: Boolean,
    titleIsLong: Boolean
): Triple<Direction, Dp, Dp> {

    // Try each direction in declaration order
    val directionResults = Direction.values().toList()
        .map { direction ->
            val (heightOffsets, widthOffsets) = Pair(
                PositionCalculator.getPopupOffsetWithLines(direction, hasImage, !titleIsLong),
                PositionCalculator.getPopupOffset(direction, hasImage)
            )

            // The measured size is passed as (height, width). Height comes from the line-aware
            // offsets and width from the plain offsets, each as second minus first; for example,
            // offsets (10, 130) give 120.
            direction to fitsInDirection(
                width, height, x, y,
                Pair(heightOffsets.second - heightOffsets.first, widthOffsets.second - widthOffsets.first),
                direction
            )
        }

    val true2 = directionResults.firstOrNull { it.second }

    // Use the best direction found, default to LEFT if none work
    val bestDirection = true2?.first ?: Direction.LEFT

    // Calculate final arrow position
    val (arrowX, arrowY) = calculateArrowPosition(x, y, bestDirection)

    return Triple(bestDirection, arrowX, arrowY)
}


/**
 * Check if tooltip fits in a specific direction with 4dp safe margins
 */
private fun fitsInDirection(
    width: Dp, height: Dp,
    x: Dp, y: Dp,
    tooltipDimensions: Pair<Int, Int>,
    direction: Direction
): Boolean {

    // The pair is read as (height, width), which matches how resolveTooltipPlacement builds it.
    val tooltipWidth = tooltipDimensions.second
    val tooltipHeight = tooltipDimensions.first

    val dimensions = when (direction) {
        Direction.LEFT -> fitsLeft(x, tooltipWidth, width, y, tooltipHeight, height)
        Direction.UP -> fitsUp(y, tooltipHeight, height, x, tooltipWidth, width)
        Direction.RIGHT -> fitsRight(x, tooltipWidth, y, tooltipHeight, height)
        Direction.DOWN -> fitsDown(y, tooltipHeight, x, tooltipWidth, width)
    }

    return dimensions
}

/**
 * Passes when the tooltip fits above the hotspot with at least 4dp to spare, and when, centred on
 * the hotspot, it stays more than 4dp from both sides. For example, x = 150 and width 100 put the
 * edges at 112 and 212, which fit a 315dp box.
 */
private fun fitsDown(y: Dp, tooltipHeight: Int, x: Dp, tooltipWidth: Int, width: Dp): Boolean {
    val dimensions = y - (tooltipHeight).dp >= 4.dp &&
            x + (HOTSPOT_SIZE + tooltipWidth).halve().dp < width - 4.dp &&
            x + (HOTSPOT_SIZE - tooltipWidth).halve().dp > 4.dp
    return dimensions
}

/**
 * Passes when the tooltip fits to the right of the hotspot and ends at least 4dp inside the right
 * edge. Centred vertically on the hotspot, it must also stay more than 4dp from the top and
 * bottom. The main axis allows equality (<=), while the centred axis is strict.
 */
private fun fitsLeft(x: Dp, tooltipWidth: Int, width: Dp, y: Dp, tooltipHeight: Int, height: Dp): Boolean {
    val dimensions = x + HOTSPOT_SIZE.dp + tooltipWidth.dp <= width - 4.dp &&
            y + (HOTSPOT_SIZE + tooltipHeight).halve().dp < height - 4.dp &&
            y + (HOTSPOT_SIZE - tooltipHeight).halve().dp > 4.dp
    return dimensions
}

/**
 * Passes when the tooltip, placed to the left of the hotspot, ends with at least 4dp before the
 * left edge, under the same vertical centring rule as fitsLeft.
 */
private fun fitsRight(x: Dp, tooltipWidth: Int, y: Dp, tooltipHeight: Int, height: Dp): Boolean {
    val dimensions = x - (tooltipWidth).dp >= 4.dp &&
            y + (HOTSPOT_SIZE + tooltipHeight).halve().dp < height - 4.dp &&
            y + (HOTSPOT_SIZE - tooltipHeight).halve().dp > 4.dp
    return dimensions
}

/**
 * Passes when the tooltip fits below the hotspot and ends at least 4dp above the bottom. It must
 * also stay horizontally centred within the margins, as in fitsDown.
 */
private fun fitsUp(y: Dp, tooltipHeight: Int, height: Dp, x: Dp, tooltipWidth: Int, width: Dp): Boolean {
    val dimensions = y + HOTSPOT_SIZE.dp + tooltipHeight.dp <= height - 4.dp &&
            x + (HOTSPOT_SIZE + tooltipWidth).halve().dp < width - 4.dp &&
            x + (HOTSPOT_SIZE - tooltipWidth).halve().dp > 4.dp
    return dimensions
}

/**
 * Calculate final arrow position
 */
private fun calculateArrowPosition(x: Dp, y: Dp, direction: Direction): Pair<Dp, Dp> {
    // Results are the tooltip's top-left corner. LEFT puts the tooltip against the hotspot's right
    // side and RIGHT ends it at the hotspot's left edge; UP puts it below the hotspot and DOWN
    // above it. On the other axis it is centred on the hotspot. The offsets use tooltipWidth() and
    // tooltipHeight(), not the per-direction sizes checked in fitsInDirection.
    val arrowX = when (direction) {
        Direction.LEFT -> x + (HOTSPOT_SIZE).dp
        Direction.UP -> x + edgeOffsetX.dp
        Direction.RIGHT -> x - tooltipWidth().dp
        Direction.DOWN -> x + edgeOffsetX.dp
    }

    val arrowY = when (direction) {
        Direction.LEFT -> y + edgeOffsetY.dp
        Direction.UP -> y + (HOTSPOT_SIZE).dp
        Direction.RIGHT -> y + edgeOffsetY.dp
        Direction.DOWN -> y - tooltipHeight().dp
    }

    return Pair(arrowX, arrowY)
}
